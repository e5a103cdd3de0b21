/*
 * Runs the weight screens in Robolectric against the real AppDatabase, emptied before each test.
 * Each test types into data-binding views, clicks the confirm or navigation view and then checks
 * the rows the weight DAO holds. It also checks the activity the screen asked to start, read from
 * its shadow rather than actually opened. firstRow() and entry() seed rows shaped like the ones
 * the screens write. Unit labels come from the app's string resources, so the checks follow those
 * strings.
 */
package com.elvora.stracker.bodydiary.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import com.elvora.stracker.bodydiary.R
import com.elvora.stracker.bodydiary.database.AppDatabase
import com.elvora.stracker.bodydiary.ui.about_information_bmi.add_weight.AddWeightActivity
import com.elvora.stracker.bodydiary.ui.add_weight_first.AddWeightFirstActivity
import com.elvora.stracker.bodydiary.ui.history.weight.edit_weight.EditWeightActivity
import com.elvora.stracker.bodydiary.ui.main.MainActivity
import com.elvora.stracker.bodydiary.ui.result_weight.ResultWeightActivity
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WeightEntriesTest {
    /**
     * Getters re-read on each use, so they always reflect the current test's application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val dao get() = AppDatabase.getInstance(app)!!.weightDao
    private val kg get() = app.getString(R.string.unitKg)
    private val lb get() = app.getString(R.string.unitLb)
    private val cm get() = app.getString(R.string.unitMetric)

    @Before
    fun emptyDatabase() {
        // Rows from another test would otherwise change counts such as getAll().size.
        AppDatabase.getInstance(app)!!.clearAllTables()
    }

    /** The first row as the first weight screen writes it: 170 cm, from 80 kg to 70 kg. */
    private fun firstRow() =
        WeightRecord("Mar 1, 2024", 170.0, cm, 80.0, kg, 0.0, 0.0, 0.0, cm, 70.0, kg, 80.0, kg, 1)

    /** An entry as add weight writes it. */
    private fun entry(weight: Double, unit: String) =
        WeightRecord("Mar 9, 2024", 0.0, cm, 0.0, "kg", 0.0, 0.0, 0.0, cm, 70.0, kg, weight, unit, 0)

    @Test
    fun firstWeightAndTargetAreSavedAsTheFirstRow() {
        val intent = Intent(app, AddWeightFirstActivity::class.java)
            .putExtra("action first weight", "add weight")
        val screen = Robolectric.buildActivity(AddWeightFirstActivity::class.java, intent).setup().get()
        // label1 is height, label3 the start weight and label6 the target.
        screen.mDataBinding.label1.text = "170"
        screen.mDataBinding.label3.text = "80"
        screen.mDataBinding.label6.text = "70"
        screen.mDataBinding.buttonRow.performClick()

        val first = dao.getFirstChecked()
        // A new first row starts with its current weight equal to its start weight, 80.
        assertEquals(listOf(170.0, 80.0, 70.0, 80.0), listOf(first.height, first.startWeight, first.targetWeight, first.currentWeight))
        assertEquals(listOf(cm, kg, kg), listOf(first.typeHeight, first.typeStartWeight, first.typeTargetWeight))
        assertEquals(1, dao.getAll().size)
        assertEquals(ResultWeightActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun addWeightSavesOneRowPerEntryInKgAndInLb() {
        // Add weight reads the target from an existing first row, so one is seeded.
        dao.insert(firstRow())
        val inKg = Robolectric.buildActivity(AddWeightActivity::class.java).setup().get()
        inKg.mDataBinding.label3.text = "78"
        inKg.mDataBinding.llAddWeight.performClick()

        val inLb = Robolectric.buildActivity(AddWeightActivity::class.java).setup().get()
        inLb.mDataBinding.label3.text = "78"
        inLb.mDataBinding.countView.performClick()
        // Switching to lb converts the typed weight: 78 × 2.21 = 172.38.
        assertEquals("172.38", inLb.mDataBinding.label3.text.toString())
        inLb.mDataBinding.label3.text = "165"
        // The 165 typed after switching is saved as 165 lb, not converted back to kg.
        inLb.mDataBinding.llAddWeight.performClick()

        val entries = dao.getAll().filter { it.checkFirst == 0 }
        assertEquals(listOf(78.0 to kg, 165.0 to lb), entries.map { it.currentWeight to it.typeCurrentWeight })
        // Each entry copies the first row's target of 70.
        assertTrue(entries.all { it.targetWeight == 70.0 })
        assertEquals(ResultWeightActivity::class.java.name, shadowOf(inLb).nextStartedActivity.component!!.className)
    }

    @Test
    fun addWeightStartsWithItsUnitButtonsOffAndSwitchesUnitsOfEmptyFields() {
        val b = Robolectric.buildActivity(AddWeightActivity::class.java).setup().get().mDataBinding
        // Order is date, count, title, subtitle: only count and subtitle start enabled.
        assertEquals(listOf(false, true, false, true), listOf(b.dateView, b.countView, b.titleView, b.subtitleView).map { it.isEnabled })
        b.countView.performClick()
        // Switching units with an empty field leaves it empty and shows lb as the unit.
        assertEquals(lb to "", b.label11.text.toString() to b.label3.text.toString())
        // A comma decimal is rejected with the invalid-input toast.
        b.label3.text = "70,5"
        b.llAddWeight.performClick()
        assertEquals(app.getString(R.string.toastInvalidInput), ShadowToast.getTextOfLatestToast())
        b.seekBarRed.progress = 170
        b.subtitleView.performClick()
        // After the height seek bar is set to 170 and the subtitle switch is clicked, label6 shows
        // "5.1" and the other two fields "0.0".
        assertEquals(listOf("5.1", "0.0", "0.0"), listOf(b.label6, b.label7, b.label8).map { it.text.toString() })
        // Nothing was saved, since the only confirm was rejected.
        assertEquals(0, dao.getAll().size)
    }

    @Test
    fun confirmWithoutAWeightShowsTheMessageAndSavesNothing() {
        val screen = Robolectric.buildActivity(AddWeightActivity::class.java).setup().get()
        // Confirming with the weight field empty must not write a row.
        screen.mDataBinding.llAddWeight.performClick()

        assertEquals(app.getString(R.string.toastInvalidInput), ShadowToast.getTextOfLatestToast())
        assertEquals(0, dao.getAll().size)
    }

    @Test
    fun editingTheFirstWeightFromAddWeightChangesThatRow() {
        dao.insert(firstRow())
        dao.insert(entry(78.0, kg))
        val add = Robolectric.buildActivity(AddWeightActivity::class.java).setup().get()
        // label4 shows the first row's target even with a later entry present.
        assertEquals("70.0", add.mDataBinding.label4.text.toString())
        add.mDataBinding.label1.performClick()
        // The first weight screen is opened for a result, in edit mode because a first row exists.
        val open = shadowOf(add).nextStartedActivityForResult.intent
        assertEquals("edit weight", open.getStringExtra("action first weight"))

        val edit = Robolectric.buildActivity(AddWeightFirstActivity::class.java, open).setup().get()
        assertEquals("80.0", edit.mDataBinding.label3.text.toString())
        edit.mDataBinding.label6.text = "65"
        edit.mDataBinding.buttonRow.performClick()
        // In edit mode, confirming finishes the screen instead of starting another.
        assertTrue(edit.isFinishing)
        // The result is delivered by hand as RESULT_CANCELED with no data, yet label4 still
        // refreshes, so the refresh does not depend on the result code.
        shadowOf(add).receiveResult(open, Activity.RESULT_CANCELED, null)

        assertEquals("65.0", add.mDataBinding.label4.text.toString())
        // Only the first row's target changes; the entry keeps 70.
        assertEquals(listOf(65.0, 70.0), dao.getAll().map { it.targetWeight })
    }

    @Test
    fun resultShowsTheFirstLatestAndTargetWeights() {
        dao.insert(firstRow())
        dao.insert(entry(78.0, kg))
        dao.insert(entry(165.0, lb))
        val screen = Robolectric.buildActivity(ResultWeightActivity::class.java).setup().get()

        // In kg: the lb entry is 165 / 2.21.
        assertEquals("80.0", screen.mDataBinding.infoText8.text.toString())
        // infoText13 shows the latest entry, the lb one, rather than the kg entry before it.
        assertEquals("74.67", screen.mDataBinding.infoText13.text.toString())
        assertEquals("70.0", screen.mDataBinding.infoText14.text.toString())
        assertEquals("170.0", screen.mDataBinding.infoText11.text.toString())
        // With rows present the empty-state layout is gone.
        assertEquals(View.GONE, screen.mDataBinding.secondLinearLayout.visibility)
    }

    @Test
    fun resultWithoutEntriesShowsTheEmptyState() {
        val screen = Robolectric.buildActivity(ResultWeightActivity::class.java).setup().get()

        // With no rows the empty-state layout shows, and the first weight text stays invisible
        // rather than gone.
        assertEquals(View.VISIBLE, screen.mDataBinding.secondLinearLayout.visibility)
        assertEquals(View.INVISIBLE, screen.mDataBinding.infoText8.visibility)
    }

    @Test
    fun resultOpensTheFirstWeightForEditingAndGoesHome() {
        dao.insert(firstRow())
        val first = dao.getFirstChecked()
        val screen = Robolectric.buildActivity(ResultWeightActivity::class.java).setup().get()

        screen.mDataBinding.infoText10.performClick()
        val edit = shadowOf(screen).nextStartedActivity
        assertEquals(EditWeightActivity::class.java.name, edit.component!!.className)
        // The edit screen gets the first row's id and the row itself, parcelled under "model
        // weight".
        assertEquals(first.id, edit.getIntExtra("id weight", -1))
        assertEquals(80.0, edit.getParcelableExtra<WeightRecord>("model weight")!!.currentWeight, 0.0)

        screen.mDataBinding.firstButton.performClick()
        // The home button starts MainActivity and finishes the result screen.
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aWeightBeforeAnyFirstWeightStillLetsTheFirstWeightBeSet() {
        val add = Robolectric.buildActivity(AddWeightActivity::class.java).setup().get()
        add.mDataBinding.label3.text = "72"
        // The entry is saved and the result screen opened even though no first row exists yet.
        add.mDataBinding.llAddWeight.performClick()
        assertEquals(ResultWeightActivity::class.java.name, shadowOf(add).nextStartedActivity.component!!.className)
        val result = Robolectric.buildActivity(ResultWeightActivity::class.java).setup().get()
        result.mDataBinding.infoText10.performClick()
        // With no first row, the first weight text starts nothing.
        assertNull(shadowOf(result).nextStartedActivity)

        val again = Robolectric.buildActivity(AddWeightActivity::class.java).setup().get()
        again.mDataBinding.label1.performClick()
        val open = shadowOf(again).nextStartedActivityForResult.intent
        // Still create mode, since no row is marked first.
        assertEquals("add weight", open.getStringExtra("action first weight"))
        val first = Robolectric.buildActivity(AddWeightFirstActivity::class.java, open).setup().get()
        first.mDataBinding.label1.text = "170"
        first.mDataBinding.label3.text = "70"
        first.mDataBinding.label6.text = "65"
        first.mDataBinding.buttonRow.performClick()

        // The earlier entry keeps checkFirst 0, and the new first row is added after it with 1.
        assertEquals(listOf(72.0 to 0, 70.0 to 1), dao.getAll().map { it.currentWeight to it.checkFirst })
        // getFirstChecked finds the marked row even though it was not inserted first.
        assertEquals(65.0, dao.getFirstChecked().targetWeight, 0.0)
    }
}
