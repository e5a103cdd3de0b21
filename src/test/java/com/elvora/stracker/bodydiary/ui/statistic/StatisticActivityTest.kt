/*
 * Drives the statistics screen, a pager with a BMI page tagged f0 and a weight page tagged f1.
 * Rows are written straight into the shared database, which setUp clears along with the
 * openWeightTab flag. Each test opens the activity and idles the main looper for two seconds so
 * loading and chart layout finish. It then reads the page bindings through the fragment manager.
 * The filter popup switches the bar charts between one bar per row and one bar per month. Native
 * graphics mode lets a chart be drawn and tapped so that a tapped bar's details reach the labels.
 */
package com.elvora.stracker.bodydiary.ui.statistic

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FragmentBmiBinding
import app.binding.FragmentWeightBinding
import app.util.AppFlags
import app.weightchart.WeightChartFragment
import com.elvora.stracker.bodydiary.Phone
import com.elvora.stracker.bodydiary.R
import com.elvora.stracker.bodydiary.database.AppDatabase
import com.github.mikephil.charting.charts.BarChart
import model.BmiRecord
import model.WeightRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import ui.bmi.BmiChartFragment
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StatisticActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * lazy opens the database on first use inside a test, once Robolectric has set up the
     * application.
     */
    private val db by lazy { AppDatabase.getInstance(app)!! }
    /**
     * Set by open and read by the page and filter helpers, so those helpers work only after open
     * has run.
     */
    private lateinit var controller: ActivityController<StatisticActivity>

    @Before
    fun setUp() {
        Phone.installProviders()
        // The database instance outlives a test, so its tables are emptied first. The flag is
        // reset because one test sets it and it would otherwise carry over.
        db.clearAllTables()
        AppFlags.openWeightTab = false
    }

    /**
     * Three BMI rows (not saved in date order) and three weight rows (the first is the profile's
     * row) over two months.
     */
    private fun addRows() {
        val kg = app.getString(R.string.weightUnitKg)
        val cm = app.getString(R.string.unitMetric)
        db.bmiDao.insert(BmiRecord("Male", 30, "Feb 3, 2024", 170.0, "cm", 80.0, kg))
        // Saved second but dated earliest, so the chart must order its bars by date rather than by
        // id; this row becomes the leftmost bar.
        db.bmiDao.insert(BmiRecord("Male", 30, "Jan 5, 2024", 170.0, "cm", 65.0, kg))
        db.bmiDao.insert(BmiRecord("Male", 30, "Jan 20, 2024", 170.0, "cm", 70.0, kg))
        // The only weight row with 1 as its last argument. The other two carry just a date and a
        // weight, 88 and 86.
        db.weightDao.insert(WeightRecord("Jan 5, 2024", 170.0, cm, 90.0, kg, 0.0, 0.0, 0.0, cm, 75.0, kg, 90.0, kg, 1))
        db.weightDao.insert(WeightRecord("Jan 25, 2024", 0.0, cm, 0.0, kg, 0.0, 0.0, 0.0, cm, 0.0, kg, 88.0, kg, 0))
        db.weightDao.insert(WeightRecord("Feb 10, 2024", 0.0, cm, 0.0, kg, 0.0, 0.0, 0.0, cm, 0.0, kg, 86.0, kg, 0))
    }

    private fun open(): StatisticActivity {
        controller = Robolectric.buildActivity(StatisticActivity::class.java).setup()
        settle()
        return controller.get()
    }

    /**
     * Two seconds covers work posted after setup; tests settle again after every tab or filter
     * change.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * FragmentStateAdapter tags its fragments f plus the item id, so f0 is page 0. The cast fails
     * if that page has not been created yet.
     */
    private fun bmiPage() = (controller.get().supportFragmentManager.findFragmentByTag("f0") as BmiChartFragment).dataBinding as FragmentBmiBinding

    private fun weightPage() = (controller.get().supportFragmentManager.findFragmentByTag("f1") as WeightChartFragment).dataBinding as FragmentWeightBinding

    /**
     * Counts the entries of the first data set, or returns 0 when the chart has no data.
     */
    private fun bars(chart: BarChart) = chart.barData?.dataSets?.get(0)?.entryCount ?: 0

    /**
     * Opens the filter popup from the toolbar icon, clicks the item with the given id, then
     * settles so the chart is rebuilt before bars are counted.
     */
    private fun filter(item: Int) {
        controller.get().mDataBinding.ivShowFilter.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(item).performClick()
        settle()
    }

    @Test
    fun opensOnTheBmiPageOrTheWeightPageWhenAskedAndTheTabsAndBackWork() {
        val activity = open()
        assertEquals(0, activity.mDataBinding.pager.currentItem)

        activity.mDataBinding.llWeight.performClick()
        settle()
        assertEquals(1, activity.mDataBinding.pager.currentItem)
        activity.mDataBinding.llBmi.performClick()
        settle()
        assertEquals(0, activity.mDataBinding.pager.currentItem)

        activity.mDataBinding.ivBack.performClick()
        assertTrue(activity.isFinishing)

        AppFlags.openWeightTab = true
        val second = open()
        assertEquals(1, second.mDataBinding.pager.currentItem)
        controller.pause().stop()
        assertEquals(false, AppFlags.openWeightTab)
    }

    @Test
    fun theFilterShowsOneBarPerRowOrOnePerMonthOnEachPage() {
        addRows()
        val activity = open()
        // Three BMI rows give three bars per row. Per month, the two January rows merge, which
        // leaves two bars.
        assertEquals(3, bars(bmiPage().barchartBmi))
        filter(R.id.filter_second)
        assertEquals(2, bars(bmiPage().barchartBmi))
        filter(R.id.filter_first)
        assertEquals(3, bars(bmiPage().barchartBmi))

        // The page's view made again (back from the back stack) keeps one bar per row or month.
        val fragments = activity.supportFragmentManager
        val bmiFragment = fragments.findFragmentByTag("f0")!!
        // Detach and attach destroy and recreate the page's view while keeping the fragment, so
        // the bars are built again from scratch.
        fragments.beginTransaction().detach(bmiFragment).commitNow()
        fragments.beginTransaction().attach(bmiFragment).commitNow()
        assertEquals(3, bars(bmiPage().barchartBmi))
        filter(R.id.filter_second)
        assertEquals(2, bars(bmiPage().barchartBmi))

        activity.mDataBinding.llWeight.performClick()
        settle()
        // The weight rows fall on Jan 5, Jan 25 and Feb 10, so again there are three bars per row
        // and two per month.
        assertEquals(3, bars(weightPage().barchartWeight))
        filter(R.id.filter_second)
        assertEquals(2, bars(weightPage().barchartWeight))
        filter(R.id.filter_first)
        assertEquals(3, bars(weightPage().barchartWeight))
    }

    @Test
    fun theBmiPageShowsTheLatestRowAndATappedBarShowsItsRow() {
        addRows()
        open()
        val page = bmiPage()
        val rows = db.bmiDao.getAll()
        // The expected row is rows[2], the last one saved (Jan 20, 70 kg), not the latest-dated
        // one. Its BMI is 70 / 1.7² = 70 / 2.89 = 24.221…, shown as 24.23, so the value is rounded
        // up at the second decimal.
        assertEquals(listOf("24.23", app.getString(R.string.normal), rows[2].id.toString(), "70.0", "170.0"),
            listOf(page.minLabel, page.totalLabel, page.idLabel, page.averageLabel, page.maxLabel).map { it.text.toString() })
        // rightPanel is the panel shown when there are no rows, and it is hidden once rows exist.
        assertEquals(View.GONE, page.rightPanel.visibility)

        // Tap across the chart until a bar answers: the leftmost bar is the earliest row, saved second.
        val chart = page.barchartBmi
        // The chart is drawn once on an offscreen bitmap so that the taps below hit a laid-out,
        // rendered chart.
        chart.draw(Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)))
        var x = 0f
        // Steps across in 2 px moves until a tap changes idLabel away from rows[2]. The chart's
        // width bounds the loop if no bar answers, and the assert below then fails.
        while (x < chart.width && page.idLabel.text.toString() == rows[2].id.toString()) {
            tap(chart, x)
            x += 2f
        }
        // rows[1] is Jan 5 with 65 kg, and 65 / 2.89 = 22.491… reads 22.5 after rounding up.
        assertEquals(listOf(rows[1].id.toString(), "22.5", "65.0"),
            listOf(page.idLabel, page.minLabel, page.averageLabel).map { it.text.toString() })

        // Per month the bars are January's last row and February's row, which a tap reaches.
        filter(R.id.filter_second)
        chart.draw(Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)))
        x = 0f
        // This loop stops only once idLabel shows rows[0], the Feb 3 row.
        while (x < chart.width && page.idLabel.text.toString() != rows[0].id.toString()) {
            tap(chart, x)
            x += 2f
        }
        // 80 / 2.89 = 27.681… reads 27.69.
        assertEquals(listOf(rows[0].id.toString(), "27.69"), listOf(page.idLabel, page.minLabel).map { it.text.toString() })
    }

    @Test
    fun perMonthEachBarKeepsItsMonthWhenAnEarlierMonthHoldsTheReplacedValue() {
        val kg = app.getString(R.string.weightUnitKg)
        val cm = app.getString(R.string.unitMetric)
        // January has 65 kg, February 80, and March 65 then 70. The March bar must take its last
        // row, 70, even though an earlier month already holds 65.
        for ((date, weight) in listOf("Jan 5, 2024" to 65.0, "Feb 5, 2024" to 80.0, "Mar 5, 2024" to 65.0, "Mar 20, 2024" to 70.0)) {
            db.bmiDao.insert(BmiRecord("Male", 30, date, 170.0, "cm", weight, kg))
            db.weightDao.insert(WeightRecord(date, 170.0, cm, 90.0, kg, 0.0, 0.0, 0.0, cm, 75.0, kg, weight, kg, 0))
        }
        val activity = open()
        filter(R.id.filter_second)
        // Floats are compared exactly, so each entry must hold the BMI already rounded: 22.5,
        // 27.69 and 24.23.
        assertEquals(listOf(22.5f, 27.69f, 24.23f), values(bmiPage().barchartBmi))
        activity.mDataBinding.llWeight.performClick()
        settle()
        filter(R.id.filter_second)
        assertEquals(listOf(65f, 80f, 70f), values(weightPage().barchartWeight))
    }

    /**
     * Reads the y value of every entry in the first data set in order, and fails if the chart has
     * no data.
     */
    private fun values(chart: BarChart) = chart.barData!!.dataSets[0].let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } }

    @Test
    fun sixtyRowsJustUnderOverweightAllFitOnTheAxisAndReadNormal() {
        val kg = app.getString(R.string.weightUnitKg)
        // Calendar months start at 0, so the dates run for 60 days from Jan 1, 2024 through Feb
        // 29.
        val day = Calendar.getInstance().apply { set(2024, 0, 1) }
        repeat(60) {
            // Dates use the same MMM d, yyyy English form as the hand-written rows. 99.8 kg at
            // 2.00 m gives 99.8 / 4 = 24.95, just below 25.
            db.bmiDao.insert(BmiRecord("Male", 30, SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH).format(day.time), 200.0, "cm", 99.8, kg))
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        open()
        val page = bmiPage()
        assertEquals(listOf("24.95", app.getString(R.string.normal)), listOf(page.minLabel, page.totalLabel).map { it.text.toString() })
        assertEquals(60, bars(page.barchartBmi))
        // The x axis must reach index 59, the sixtieth bar, so that no bar is cut off.
        assertTrue(page.barchartBmi.xAxis.axisMaximum >= 59f)
    }

    /**
     * A down and an up at the same point, 10 ms apart and at half the view's height, which the
     * chart takes as a tap.
     */
    private fun tap(view: View, x: Float) {
        val time = SystemClock.uptimeMillis()
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun theWeightPageShowsTheFiguresOfTheFirstLatestAndTargetWeight() {
        addRows()
        AppFlags.openWeightTab = true
        open()
        val page = weightPage()
        // Current 86 is the Feb 10 row and start 90 is the first row. The change -4.0 is 86 - 90,
        // and the goal difference -11.0 is 75 - 86.
        assertEquals(listOf("86.0", "90.0", "75.0", "-11.0", "170.0", "80.5", "-4.0"),
            listOf(page.tvCurrentWeight, page.tvStartWeight, page.tvGoalWeight, page.tvGoalDifference,
                page.tvHeight, page.tvAverageWeight, page.tvChangeWeight).map { it.text.toString() })
        assertEquals(View.VISIBLE, page.ivGoalMarker.visibility)
        // The marker's bias must be 75 / 210 ≈ 0.357, within 0.0001.
        assertEquals(75f / 210, (page.ivGoalMarker.layoutParams as ConstraintLayout.LayoutParams).horizontalBias, 1e-4f)
        assertEquals(View.VISIBLE, page.layoutGauge.visibility)
        // 86 / 110 * 100 = 78.18…, which toInt truncates to 78.
        assertEquals((86.0 / 110 * 100).toInt(), page.colorSeekBar.progress)
        assertEquals(View.GONE, page.layoutEmpty.visibility)
    }

    @Test
    fun withNoRowsEachPageShowsItsEmptyState() {
        // With an empty database the BMI page shows rightPanel, keeps the BMI label's space as
        // INVISIBLE, and leaves the chart with no data.
        val activity = open()
        val bmi = bmiPage()
        assertEquals(View.VISIBLE, bmi.rightPanel.visibility)
        assertEquals(View.INVISIBLE, bmi.minLabel.visibility)
        assertNull(bmi.barchartBmi.barData)

        activity.mDataBinding.llWeight.performClick()
        settle()
        val weight = weightPage()
        // The weight page likewise shows layoutEmpty, hides its figures as INVISIBLE rather than
        // GONE, and its chart has no data.
        assertEquals(View.VISIBLE, weight.layoutEmpty.visibility)
        assertEquals(View.INVISIBLE, weight.layoutStats.visibility)
        assertEquals(View.INVISIBLE, weight.tvCurrentWeight.visibility)
        assertNull(weight.barchartWeight.barData)
    }
}
