/*
 * Runs the BMI calculator screen end to end under Robolectric. Each test builds the activity, sets
 * its bound seek bars, text fields and unit buttons, and clicks the calculate control. It then
 * inspects the latest database row, the started result intent or the latest toast. In these tests
 * a valid input gives one new row plus a result intent, and an invalid one gives neither. The open
 * helper settles the first-run guide through AppPreferences before the activity is created, so the
 * screen starts in the wanted state.
 */
package com.elvora.stracker.bodydiary.ui.calculate_bmi

import android.os.Looper
import android.view.View
import android.widget.GridView
import app.rating.AppPreferences
import com.elvora.stracker.bodydiary.R
import com.elvora.stracker.bodydiary.database.AppDatabase
import com.elvora.stracker.bodydiary.ui.result_bmi.ResultBMIActivity
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CalculateBmiActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each use asks AppDatabase for its instance again instead of holding
     * one.
     */
    private val bmiDao get() = AppDatabase.getInstance(context)!!.bmiDao

    private fun open(guideSeen: Boolean = true): CalculateBmiActivity {
        // Marks the guide as seen before the activity is built; passing false leaves the guide to
        // appear, which the last test relies on.
        if (guideSeen) AppPreferences.markIntroductionShown(context)
        return Robolectric.buildActivity(CalculateBmiActivity::class.java).setup().get()
    }

    @Test
    fun metricPersonSavesOneRowAndOpensTheResult() {
        val activity = open()
        val b = activity.mDataBinding
        b.sbHeight.progress = 175
        b.sbWeight.progress = 70
        // The row count is taken before the click and compared after it, so the assertion holds
        // whatever rows earlier tests left behind.
        val rows = bmiDao.getAll().size

        b.llCalculate.performClick()

        val saved = bmiDao.getLatest()
        assertEquals(rows + 1, bmiDao.getAll().size)
        assertEquals(listOf(175.0, "cm", 70.0, "kg"), listOf(saved.height, saved.typeHeight, saved.weight, saved.typeWeight))
        val extras = shadowOf(activity).nextStartedActivity.extras!!
        // 70 / 1.75² = 22.857, shown rounded to 22.86; a delta of 0.0 demands that exact double.
        assertEquals(22.86, extras.getDouble("result bmi"), 0.0)
        assertEquals(4, extras.getInt("type bmi"))
        assertEquals(1, AppPreferences.getCountsCalculateBmi(context))
    }

    @Test
    fun imperialPersonConvertsTheFieldsAndSavesOneRow() {
        val activity = open()
        val b = activity.mDataBinding
        b.edtHeight.text = "170"
        // Switching to feet converts the typed value: 170 / 30.48 ≈ 5.577, shown as 5.58.
        b.tvFeet.performClick()
        assertEquals("5.58", b.edtHeight.text.toString())
        b.sbWeight.progress = 95
        b.tvLb.performClick()
        val rows = bmiDao.getAll().size

        b.llCalculate.performClick()

        val saved = bmiDao.getLatest()
        assertEquals(rows + 1, bmiDao.getAll().size)
        assertEquals(listOf(5.58, "ft-in", "lb"), listOf(saved.height, saved.typeHeight, saved.typeWeight))
        val extras = shadowOf(activity).nextStartedActivity.extras!!
        // The expected 32.85 differs from the direct 95 / 1.70² ≈ 32.87, so any change in how the
        // ft and lb values are turned back into a BMI breaks this assertion.
        assertEquals(32.85, extras.getDouble("result bmi"), 0.0)
        assertEquals(6, extras.getInt("type bmi"))
    }

    @Test
    fun aUnitButtonOnAnEmptyFieldOnlySwitchesTheUnit() {
        val b = open().mDataBinding
        // With empty fields, the unit buttons only switch the unit labels; the fields must stay
        // empty rather than become a converted number.
        b.edtHeight.text = ""
        b.tvFeet.performClick()
        b.edtWeight.text = ""
        b.tvLb.performClick()
        assertEquals(listOf("ft-in", "", "lb", ""),
            listOf(b.tvHeightUnit, b.edtHeight, b.tvWeightUnit, b.edtWeight).map { it.text.toString() })
        // The button of the selected unit is disabled and the other is enabled. After both
        // switches, cm and kg are clickable and ft and lb are not.
        assertEquals(listOf(true, false, true, false), listOf(b.tvCm, b.tvFeet, b.tvKg, b.tvLb).map { it.isEnabled })
    }

    @Test
    fun emptyOrOutOfRangeFieldShowsTheMessageAndSavesNothing() {
        val activity = open()
        val b = activity.mDataBinding
        val rows = bmiDao.getAll().size
        val message = context.getString(R.string.str_mess_bmi_val)

        b.edtWeight.text = ""
        b.llCalculate.performClick()
        assertEquals(message, ShadowToast.getTextOfLatestToast())

        // The reset keeps the second assertion from passing on the toast left by the first click.
        ShadowToast.reset()
        b.edtWeight.text = "70"
        // A height of 30 cm is refused as out of range, with the same message as an empty weight.
        b.edtHeight.text = "30"
        b.llCalculate.performClick()
        assertEquals(message, ShadowToast.getTextOfLatestToast())

        assertEquals(rows, bmiDao.getAll().size)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun savedProfileIsWhatGetsSaved() {
        // Once the first profile is marked, the calculator fills itself from the saved values;
        // gender 1 is stored in the row as the female label.
        AppPreferences.markFirstProfile(context)
        AppPreferences.setDataGender(context, 1)
        AppPreferences.setDataAge(context, 30)
        AppPreferences.setDataHeight(context, "160")
        AppPreferences.setDataWeight(context, "55")
        val b = open().mDataBinding
        assertEquals("160", b.edtHeight.text.toString())
        assertEquals(30, b.npAge.value)

        b.llCalculate.performClick()

        val saved = bmiDao.getLatest()
        assertEquals(listOf(context.getString(R.string.female), 30, 160.0, 55.0),
            listOf(saved.gender, saved.age, saved.height, saved.weight))
    }

    @Test
    fun datePickerPutsThePickedDayInTheDateField() {
        val activity = open()
        activity.mDataBinding.ivSelectDate.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val grid = dialog.findViewById<GridView>(R.id.calendarGrid)!!
        val first = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }

        // Picks day 1 by grid index DAY_OF_WEEK - 1, which assumes the grid starts on Sunday; a
        // month beginning on a Wednesday (4) puts day 1 at index 3.
        grid.performItemClick(null, first.get(Calendar.DAY_OF_WEEK) - 1, 0)

        val expected = SimpleDateFormat("MMM d, yyyy", Locale("en")).format(first.time)
        assertEquals(expected, activity.mDataBinding.tvDate.text.toString())
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun firstRunGuideIsShownOnceAndClosedByATap() {
        val activity = open(guideSeen = false)
        assertEquals(View.GONE, activity.mDataBinding.frAds.visibility)
        // The main looper is advanced 200 ms so the guide container exists before it is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        activity.window.decorView.findViewById<View>(R.id.containerGuide)!!.performClick()

        // Tapping the guide records it as shown and brings back the ad frame, which stayed hidden
        // while the guide was up.
        assertTrue(AppPreferences.isShowIntroduction(context))
        assertEquals(View.VISIBLE, activity.mDataBinding.frAds.visibility)
    }
}
