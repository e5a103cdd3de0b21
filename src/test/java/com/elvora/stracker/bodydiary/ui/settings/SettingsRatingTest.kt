/*
 * Checks the rating dialog opened by the settings screen's Rate Us row. It covers the face shown
 * for each star count, the toast and still-open dialog when no star is chosen, and the rated flag
 * and hidden row after a submit. Each test builds one settings activity lazily and reaches the
 * dialog through ShadowDialog. submit idles the main looper so that work posted by the click has
 * run before the asserts.
 */
package com.elvora.stracker.bodydiary.ui.settings

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.os.Looper
import app.rating.AppPreferences
import app.rating.RatingDialog
import com.elvora.stracker.bodydiary.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsRatingTest {

    /**
     * lazy keeps a single activity per test instance, so openRating and the asserts all touch the
     * same screen; JUnit makes a new instance for each test.
     */
    private val settings by lazy { Robolectric.buildActivity(SettingsActivity::class.java).setup().get() }

    private fun openRating(): RatingDialog {
        settings.mDataBinding.llRateUs.performClick()
        // The cast throws if the latest dialog is anything other than a RatingDialog.
        return ShadowDialog.getLatestDialog() as RatingDialog
    }

    private fun RatingDialog.rate(stars: Float) {
        // Setting the rating in code still reaches the bar's change listener, with fromUser false,
        // and that is what swaps the face.
        findViewById<RatingBar>(R.id.simpleRatingBar).rating = stars
    }

    private fun RatingDialog.submit() {
        findViewById<Button>(R.id.submitBtn).performClick()
        // Runs whatever the click posted to the main looper, such as the dismissal or the review
        // request's callbacks, before the checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pickingStarsShowsTheMatchingFace() {
        val dialog = openRating()
        val faces = listOf(R.drawable.emoji_angry, R.drawable.emoji_sad, R.drawable.emoji_normal,
            R.drawable.emoji_smile, R.drawable.emoji_happy)
        // Index i sets i + 1 stars, so the five faces are checked from one star up to five.
        faces.forEachIndexed { i, face ->
            dialog.rate(i + 1f)
            val shown = dialog.findViewById<ImageView>(R.id.emojiImageView).drawable
            // createdFromResId gives the drawable resource the image was loaded from, so faces are
            // compared by resource id rather than by pixels.
            assertEquals(face, shadowOf(shown).createdFromResId)
        }
    }

    @Test
    fun submitWithoutAStarAsksForOne() {
        val dialog = openRating()
        dialog.submit()
        assertEquals(settings.getString(R.string.choose_exactly_one_star), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        // With no star chosen, nothing is saved as rated.
        assertFalse(AppPreferences.isRated(settings))
    }

    @Test
    fun threeStarsMarkTheAppRatedAndHideRateUsForGood() {
        val dialog = openRating()
        dialog.rate(3f)
        dialog.submit()
        assertTrue(AppPreferences.isRated(settings))
        assertEquals(settings.getString(R.string.ratingThanks), ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
        assertEquals(View.GONE, settings.mDataBinding.llRateUs.visibility)

        // A fresh activity must hide the row as well, so the hiding comes from the saved flag and
        // not only from a view change on the first screen.
        val reopened = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals(View.GONE, reopened.mDataBinding.llRateUs.visibility)
    }

    @Test
    fun fiveStarsWhoseReviewFlowFailsAreNotMarkedRated() {
        // No Play Store here, so the in-app review request fails: the dialog closes and the row
        // hides, but the app is marked rated only when the review flow succeeds.
        val dialog = openRating()
        dialog.rate(5f)
        dialog.submit()
        // The dialog closes and the row hides even though the rated flag below stays false.
        assertFalse(dialog.isShowing)
        assertEquals(View.GONE, settings.mDataBinding.llRateUs.visibility)
        assertFalse(AppPreferences.isRated(settings))
    }
}
