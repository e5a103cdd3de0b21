/*
 * Tests the history screen and the weight editor it opens, against a database that is emptied
 * before each test. saveRows seeds two BMI rows and three weight rows. history builds the screen
 * on its BMI page, and weightPage switches to the weight page and drains the main looper so that
 * list is laid out. rows reads the laid-out children of a list, texts pulls the strings of chosen
 * views in one row, and edit starts the editor from the intent a row tap sent. The tests cover
 * list contents, the change shown between rows, edits, deletes and the sample cards on empty
 * pages.
 */
package com.elvora.stracker.bodydiary.ui.history

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvora.stracker.bodydiary.R
import com.elvora.stracker.bodydiary.database.AppDatabase
import com.elvora.stracker.bodydiary.ui.history.weight.edit_weight.EditWeightActivity
import com.elvora.stracker.bodydiary.ui.main.MainActivity
import com.elvora.stracker.bodydiary.ui.result_bmi.ResultBMIActivity
import model.BmiRecord
import model.WeightRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Seeding and assertions share one database instance; clearAllTables runs before every test,
     * so rows and their order come only from what that test inserts.
     */
    private val db = AppDatabase.getInstance(app)!!
    private val kg = app.getString(R.string.unitKg)

    @Before
    fun clearDatabase() = db.clearAllTables()

    /** Two BMI rows (BMI 20.0, then 20.5) and three weight rows, the first the baseline. */
    private fun saveRows() {
        db.bmiDao.insert(BmiRecord("Male", 30, "Mar 5, 2024", 200.0, "cm", 80.0, kg))
        db.bmiDao.insert(BmiRecord("Male", 30, "Mar 9, 2024", 200.0, "cm", 82.0, kg))
        // first is 1 only for the Mar 1 row, which makes it the baseline. It also lowers that
        // row's first measure to 90.0 - 1 = 89.0, so the baseline can be told apart in the list.
        for ((date, current, first) in listOf(Triple("Mar 1, 2024", 80.0, 1), Triple("Mar 8, 2024", 78.5, 0), Triple("Mar 15, 2024", 79.0, 0))) {
            db.weightDao.insert(WeightRecord(date, 175.0, "cm", 80.0, kg, 90.0 - first, 100.0, 95.0,
                app.getString(R.string.unitCm), 70.0, kg, current, kg, first))
        }
    }

    private fun history() = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()

    private fun weightPage() = history().apply {
        mDataBinding.rightPanel.performClick()
        // Idling runs pending main-looper work, so the weight list has children before it is read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun rows(activity: Activity, listId: Int): List<View> =
        activity.requireViewById<RecyclerView>(listId).let { list -> (0 until list.childCount).map(list::getChildAt) }

    private fun View.texts(vararg ids: Int) = ids.map { requireViewById<TextView>(it).text.toString() }

    private fun edit(intent: Intent) = Robolectric.buildActivity(EditWeightActivity::class.java, intent).setup().get()

    @Test
    fun bothPagesListTheSavedRowsWithTheirChanges() {
        saveRows()
        val activity = history()
        val bmiIds = intArrayOf(R.id.readerTitleText, R.id.cardTitleText, R.id.timeText, R.id.previewText)
        // Rows are newest first. 82 / 2.0² = 20.5 against 80 / 2.0² = 20.0 gives (+0.5); the
        // oldest row has nothing before it and shows (+00.0).
        assertEquals(listOf(listOf("BMI: 20.5", "Normal", "Mar 9, 2024", "(+0.5)"), listOf("BMI: 20.0", "Normal", "Mar 5, 2024", "(+00.0)")),
            rows(activity, R.id.itemList).map { it.texts(*bmiIds) })
        rows(activity, R.id.itemList)[0].performClick()
        val result = shadowOf(activity).nextStartedActivity
        assertEquals(ResultBMIActivity::class.java.name, result.component!!.className)
        // The tapped row passes its own database id under "id delete", here the latest row.
        assertEquals(db.bmiDao.getLatest().id, result.getIntExtra("id delete", 0))

        activity.mDataBinding.rightPanel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val weightIds = intArrayOf(R.id.actionText, R.id.cardDateText, R.id.timeText, R.id.cardTitleText)
        // Each change compares a weight with the older row below it: 79.0 - 78.5 = +0.5 and 78.5 -
        // 80.0 = -1.5, while the baseline shows no change.
        assertEquals(listOf(
            listOf("79.0$kg", "1st: 90.0 | 2nd: 100.0 | 3nd: 95.0", "Mar 15, 2024", "(+0.5)"),
            listOf("78.5$kg", "1st: 90.0 | 2nd: 100.0 | 3nd: 95.0", "Mar 8, 2024", "(-1.5)"),
            listOf("80.0$kg", "1st: 89.0 | 2nd: 100.0 | 3nd: 95.0", "Mar 1, 2024", "")),
            rows(activity, R.id.itemListSimple).map { it.texts(*weightIds) })
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aBmiJustUnderTheNextBandKeepsItsOwnCategory() {
        db.bmiDao.insert(BmiRecord("Male", 30, "Mar 5, 2024", 200.0, "cm", 99.8, kg))
        // 99.8 / 2.0² = 24.95, which must still show Normal and not the next category.
        assertEquals(listOf(listOf("BMI: 24.95", "Normal")),
            rows(history(), R.id.itemList).map { it.texts(R.id.readerTitleText, R.id.cardTitleText) })
    }

    @Test
    fun emptyPagesShowTheirSampleCardWithItsMessage() {
        val activity = history()
        // With no rows, each page shows a sample card, and tapping the card shows a toast.
        activity.requireViewById<View>(R.id.recyclerRoot).performClick()
        assertEquals(app.getString(R.string.sampleClickMessage), ShadowToast.getTextOfLatestToast())
        activity.mDataBinding.rightPanel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sample = activity.requireViewById<View>(R.id.simpleRoot)
        assertEquals(View.VISIBLE, sample.visibility)
        sample.performClick()
        assertEquals(app.getString(R.string.sample_weight_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRowEditedFromTheListShowsItsNewValue() {
        saveRows()
        val list = weightPage()
        // Index 1 is the Mar 8 row at 78.5 kg, between the newer Mar 15 row and the baseline.
        rows(list, R.id.itemListSimple)[1].performClick()
        val edit = edit(shadowOf(list).nextStartedActivity)
        assertEquals("78.5", edit.mDataBinding.edtWeight.text.toString())
        edit.mDataBinding.edtWeight.text = ""
        edit.mDataBinding.llSaveEdit.performClick()
        // An empty weight is refused with a toast, and the second save below runs on the same
        // editor.
        assertEquals(app.getString(R.string.enterWeight), ShadowToast.getTextOfLatestToast())
        edit.mDataBinding.edtWeight.text = "77.0"
        edit.mDataBinding.llSaveEdit.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(edit).nextStartedActivity.component!!.className)
        // A fresh weight page shows the edited value in place, and the other rows are unchanged.
        assertEquals(listOf("79.0$kg", "77.0$kg", "80.0$kg"), rows(weightPage(), R.id.itemListSimple).map { it.texts(R.id.actionText)[0] })
    }

    @Test
    fun aRowWithoutMeasuresOrAnUnreadableWeightIsEditedWithoutACrash() {
        // All three measures are 0.0 and the units are cm and kg, which is the case the editor
        // must handle without failing.
        db.weightDao.insert(WeightRecord("Mar 1, 2024", 175.0, "cm", 80.0, kg, 0.0, 0.0, 0.0,
            app.getString(R.string.unitCm), 70.0, kg, 80.0, kg, 1))
        val list = weightPage()
        rows(list, R.id.itemListSimple)[0].performClick()
        val b = edit(shadowOf(list).nextStartedActivity).mDataBinding
        // The height unit in use (cm) has its button disabled, so only ft can be pressed.
        assertEquals(false to true, b.btnUnitCm.isEnabled to b.btnUnitFt.isEnabled)
        b.btnUnitFt.performClick()
        // Zero measures convert to zero and are still printed as 0.0.
        assertEquals(listOf("0.0", "0.0", "0.0"), listOf(b.tvFirstMeasure, b.tvSecondMeasure, b.tvThirdMeasure).map { it.text.toString() })
        // "." cannot be read as a number. Switching to lb and saving must end in the invalid-input
        // toast, and the stored weight stays 80.0.
        b.edtWeight.text = "."
        b.btnUnitLb.performClick()
        b.llSaveEdit.performClick()
        assertEquals(app.getString(R.string.toastInvalidInput), ShadowToast.getTextOfLatestToast())
        assertEquals(80.0, db.weightDao.getFirstChecked().currentWeight, 0.0)
    }

    @Test
    fun theLastRowShowsNoChangeAfterScrolling() {
        // Fourteen rows, Mar 1 to Mar 14, with weights from 79.0 down to 66.0; only day 1 is the
        // baseline.
        for (day in 1..14) db.weightDao.insert(WeightRecord("Mar $day, 2024", 175.0, "cm", 80.0, kg, 0.0, 0.0, 0.0,
            app.getString(R.string.unitCm), 70.0, kg, 80.0 - day, kg, if (day == 1) 1 else 0))
        val list = weightPage().requireViewById<RecyclerView>(R.id.itemListSimple)
        // Sixty steps of 40 px move the list far past its first rows, so the last rows are bound
        // as the user scrolls.
        repeat(60) { list.scrollBy(0, 40) }
        // Position 13 is the oldest row, Mar 1, which is the baseline; its change text must stay
        // empty after scrolling.
        val last = list.findViewHolderForAdapterPosition(13)!!.itemView
        assertEquals("", last.texts(R.id.cardTitleText)[0])
    }

    @Test
    fun aDeletedRowIsGone() {
        saveRows()
        val list = weightPage()
        rows(list, R.id.itemListSimple)[1].performClick()
        val edit = edit(shadowOf(list).nextStartedActivity)
        edit.mDataBinding.llDeleteWeight.performClick()
        // valueText is the dialog button that carries out the delete.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.valueText).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(edit).nextStartedActivity.component!!.className)
        // After Mar 8 is deleted, only Mar 15 and the baseline remain.
        assertEquals(listOf("79.0$kg", "80.0$kg"), rows(weightPage(), R.id.itemListSimple).map { it.texts(R.id.actionText)[0] })
    }

    @Test
    fun theBaselineRowOffersNoDelete() {
        saveRows()
        val list = weightPage()
        // Index 2 is the baseline, and its editor hides the delete control.
        rows(list, R.id.itemListSimple)[2].performClick()
        assertEquals(View.GONE, edit(shadowOf(list).nextStartedActivity).mDataBinding.llDeleteWeight.visibility)
    }
}
