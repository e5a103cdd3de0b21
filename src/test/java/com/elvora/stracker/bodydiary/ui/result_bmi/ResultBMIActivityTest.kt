/*
 * Covers the BMI result screen, which reads the value, the category and the row id from its intent
 * extras. Some tests build the screen from hand-made extras. calculateAndOpenResult instead runs a
 * real calculation first, so a matching database row exists and the rating prompt for the first
 * calculation appears.
 */
package com.elvora.stracker.bodydiary.ui.result_bmi

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import app.rating.AppPreferences
import app.rating.RatingDialog
import com.elvora.stracker.bodydiary.R
import com.elvora.stracker.bodydiary.database.AppDatabase
import com.elvora.stracker.bodydiary.ui.calculate_bmi.CalculateBmiActivity
import com.elvora.stracker.bodydiary.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ResultBMIActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    private val bmiDao get() = AppDatabase.getInstance(context)!!.bmiDao

    /** Calculates through the calculate screen and opens the result with the intent it sent. */
    private fun calculateAndOpenResult(): ResultBMIActivity {
        // The guide is marked as seen so the calculate screen starts without its first-run guide.
        AppPreferences.markIntroductionShown(context)
        val calculate = Robolectric.buildActivity(CalculateBmiActivity::class.java).setup().get()
        // Calculating with the default field values is enough to save a row and send the result
        // intent.
        calculate.mDataBinding.llCalculate.performClick()
        val intent = shadowOf(calculate).nextStartedActivity
        return Robolectric.buildActivity(ResultBMIActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsValueCategoryColourAndMarkerFromTheExtras() {
        val intent = Intent(context, ResultBMIActivity::class.java)
            .putExtra("result bmi", 32.88).putExtra("type bmi", 6).putExtra("id delete", 3)
        val b = Robolectric.buildActivity(ResultBMIActivity::class.java, intent).setup().get().mDataBinding

        assertEquals("32.88", b.unitText.text.toString())
        assertEquals(context.getString(R.string.bmi_type_6_label), b.subtitleText.text.toString())
        assertEquals(context.getColor(R.color.bmi_type_6_color), b.subtitleText.currentTextColor)
        // The marker takes the whole part of the BMI, so 32.88 sets progress to 32.
        assertEquals(32, b.progressBar.progress)
    }

    @Test
    fun discardAsksThenDeletesTheRowJustSaved() {
        val result = calculateAndOpenResult()
        val rows = bmiDao.getAll().size
        // The saved row's id reaches the result under "id delete", and discard must remove exactly
        // that row.
        val savedId = bmiDao.getLatestId()

        result.mDataBinding.llDiscard.performClick()
        // valueText is the dialog button that confirms the delete; after it, the screen starts the
        // main screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.valueText)!!.performClick()

        assertEquals(rows - 1, bmiDao.getAll().size)
        assertFalse(bmiDao.getAll().any { it.id == savedId })
        assertEquals(MainActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
    }

    @Test
    fun firstCalculationAsksForARatingAndFiveStarsTryThePlayReview() {
        val result = calculateAndOpenResult()
        val dialog = ShadowDialog.getLatestDialog() as RatingDialog
        // The content frame is hidden while the rating dialog is up and is shown again once the
        // dialog closes.
        assertEquals(View.GONE, result.mDataBinding.contentFrame.visibility)

        dialog.findViewById<RatingBar>(R.id.simpleRatingBar)!!.rating = 5f
        dialog.findViewById<View>(R.id.submitBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // No Play Store here: the review request fails, the dialog closes, nothing is marked rated.
        assertFalse(dialog.isShowing)
        assertFalse(AppPreferences.isRated(context))
        assertEquals(View.VISIBLE, result.mDataBinding.contentFrame.visibility)
    }

    @Test
    fun homeAndRecalculateLeaveTheScreen() {
        // Only an id of -1 is passed, so both navigation buttons are checked with no saved row
        // behind the screen.
        val intent = Intent(context, ResultBMIActivity::class.java).putExtra("id delete", -1)
        val result = Robolectric.buildActivity(ResultBMIActivity::class.java, intent).setup().get()

        result.mDataBinding.llRecalculate.performClick()
        assertEquals(CalculateBmiActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
        result.mDataBinding.ivHome.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
        // Going home finishes the result screen; recalculate is checked only for the intent it
        // starts.
        assertTrue(result.isFinishing)
    }
}
