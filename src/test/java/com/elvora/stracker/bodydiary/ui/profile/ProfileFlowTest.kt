/*
 * Walks through the profile flow under Robolectric. The user sets height, weight, age and gender
 * and saves; the review screen is built from the intent that save sent; the confirm dialog then
 * ends onboarding. openProfile starts the profile screen with an optional "open" extra.
 * saveAndOpenReview clicks save, checks that the review was started and builds the review from
 * that intent. Values are compared both as the review text shows them and as AppPreferences stores
 * them.
 */
package com.elvora.stracker.bodydiary.ui.profile

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.ProfileSaveDlgBinding
import app.dialog.ads.NativeAdDialog
import app.rating.AppPreferences
import com.elvora.stracker.bodydiary.R
import com.elvora.stracker.bodydiary.ui.main.MainActivity
import com.elvora.stracker.bodydiary.ui.permission.PermissionActivity
import com.elvora.stracker.bodydiary.ui.profile.review.ReviewProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class ProfileFlowTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun openProfile(open: String? = null): ProfileActivity {
        // open is null by default; with "setting" the screen loads the saved profile and closes on
        // save instead of moving to the review.
        val intent = Intent(app, ProfileActivity::class.java).putExtra("open", open)
        return Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
    }

    private fun saveAndOpenReview(profile: ProfileActivity): ReviewProfileActivity {
        profile.mDataBinding.saveButton.performClick()
        val next = shadowOf(profile).nextStartedActivity
        assertEquals(ReviewProfileActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(ReviewProfileActivity::class.java, next).setup().get()
    }

    private fun ReviewProfileActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun profileSavedInCmAndKgShowsOnTheReviewWithItsUnits() {
        val profile = openProfile()
        profile.mDataBinding.seekBarOne.progress = 170
        profile.mDataBinding.seekBarTwo.progress = 70

        val review = saveAndOpenReview(profile)

        assertEquals(listOf("170.0", app.getString(R.string.cm), "70.0", app.getString(R.string.kg)),
            listOf(R.id.phoneText, R.id.emailText, R.id.joinedText, R.id.locationText).map { review.text(it) })
        // Saving stores the age chosen on the number picker, and the review shows that same value.
        assertEquals(profile.mDataBinding.numberPicker.value, AppPreferences.getDataAge(app))
        assertEquals(AppPreferences.getDataAge(app).toString(), review.text(R.id.followersText))
        val avatar = review.findViewById<ImageView>(R.id.avatarImage).drawable
        // With the gender left at its default, the avatar is the male drawable.
        assertEquals(R.drawable.ic_gender_male, shadowOf(avatar).createdFromResId)
    }

    @Test
    fun profileSavedInFtAndLbAsFemaleShowsOnTheReviewWithItsUnits() {
        val profile = openProfile()
        with(profile.mDataBinding) {
            // Height is set before its unit is switched, so 170 cm is converted: 170 / 30.48 ≈
            // 5.577, shown as 5.58. The review's avatar shows that iconThree selects female.
            iconThree.performClick()
            seekBarOne.progress = 170
            subtitleText.performClick()
            seekBarTwo.progress = 70
            valueText.performClick()
            assertEquals("5.58" to "154.7", labelOne.text.toString() to labelTwo.text.toString())
        }

        val review = saveAndOpenReview(profile)

        assertEquals(app.getString(R.string.ft) to app.getString(R.string.lb),
            review.text(R.id.emailText) to review.text(R.id.locationText))
        // The review text starts with 5.57, not the label's 5.58, so the stored height keeps more
        // than the rounded digits; only the prefix is compared.
        assertTrue(review.text(R.id.phoneText).startsWith("5.57"))
        assertTrue(review.text(R.id.joinedText).startsWith("154.7"))
        val avatar = review.findViewById<ImageView>(R.id.avatarImage).drawable
        assertEquals(R.drawable.ic_gender_female, shadowOf(avatar).createdFromResId)
    }

    @Test
    fun saveWithWeightZeroShowsTheMessageAndSavesNothing() {
        val profile = openProfile()
        // The weight bar is untouched and still at zero, so save refuses it.
        profile.mDataBinding.saveButton.performClick()

        assertEquals(app.getString(R.string.pleaseEnterValue), ShadowToast.getTextOfLatestToast())
        // None of the profile keys may exist in the "data" preferences file after a refused save.
        val keys = app.getSharedPreferences("data", 0).all.keys
        assertEquals(emptySet<String>(), keys.intersect(setOf("dataFirstProfile", "dataGender", "dataAge",
            "dataHeight", "dataWeight", "typeDataHeight", "typeDataWeight")))
        assertNull(shadowOf(profile).nextStartedActivity)
    }

    @Test
    fun profileFromSettingsIsFilledFromTheSavedOneAndSaveClosesIt() {
        AppPreferences.setDataGender(app, 1)
        AppPreferences.setDataAge(app, 30)
        // Type 1 here goes with ft for height and lb for weight, which matches the labels asserted
        // below.
        AppPreferences.setTypeDataHeight(app, 1)
        AppPreferences.setDataHeight(app, "5.1")
        AppPreferences.setTypeDataWeight(app, 1)
        AppPreferences.setDataWeight(app, "154.7")
        // Marking the first profile lets the screen fill itself from these saved values.
        AppPreferences.markFirstProfile(app)

        val profile = openProfile("setting")
        with(profile.mDataBinding) {
            assertEquals(View.VISIBLE, iconFive.visibility)
            assertEquals(30, numberPicker.value)
            assertEquals(listOf("5.1", app.getString(R.string.ft), "154.7", app.getString(R.string.lb)),
                listOf(labelOne, labelFour, labelTwo, labelFive).map { it.text.toString() })
            // 154.7 lb puts the weight bar at 69, not 70, so any change in how lb maps back onto
            // the bar breaks this assertion.
            assertEquals(69, seekBarTwo.progress)
            saveButton.performClick()
        }

        // Saving from settings finishes the screen without starting the review, and the values
        // stay stored as the same strings.
        assertTrue(profile.isFinishing)
        assertNull(shadowOf(profile).nextStartedActivity)
        assertEquals("5.1" to "154.7", AppPreferences.getDataHeight(app) to AppPreferences.getDataWeight(app))
    }

    @Test
    fun skipMarksTheProfileSeenAndOpensMain() {
        val profile = openProfile()
        profile.mDataBinding.tvSkip.performClick()

        // Skip marks the profile as seen even though nothing was saved.
        assertTrue(AppPreferences.isFirstOpenProfile(app))
        assertEquals(MainActivity::class.java.name, shadowOf(profile).nextStartedActivity.component?.className)
        assertTrue(profile.isFinishing)
    }

    @Test
    fun withNoAdTheReviewKeepsTheAdSlotHiddenWhenItGainsFocus() {
        val controller = Robolectric.buildActivity(ReviewProfileActivity::class.java).setup()
        // Focus is lost and then regained so the screen's focus handling runs; with no ad loaded,
        // the native layout must stay GONE.
        controller.windowFocusChanged(false).windowFocusChanged(true)
        assertEquals(View.GONE, controller.get().findViewById<View>(R.id.layoutNative).visibility)
    }

    @Test
    fun reviewBackReturnsToTheProfile() {
        val review = Robolectric.buildActivity(ReviewProfileActivity::class.java).setup().get()
        review.findViewById<View>(R.id.ivReviewProfileBack).performClick()

        assertTrue(review.isFinishing)
        assertNull(shadowOf(review).nextStartedActivity)
    }

    @Test
    fun okOnTheConfirmDialogMarksTheProfileSeenAndOpensThePermissionScreen() {
        val review = Robolectric.buildActivity(ReviewProfileActivity::class.java).setup().get()
        review.findViewById<View>(R.id.tvReviewProfileOk).performClick()
        val dialog = ShadowDialog.getLatestDialog() as NativeAdDialog
        // The flag is still unset while the confirm dialog is showing; only the dialog's button
        // sets it.
        assertFalse(AppPreferences.isFirstOpenProfile(app))

        (dialog.mDataBinding as ProfileSaveDlgBinding).tvProfileAddTargetWeight.performClick()

        assertTrue(AppPreferences.isFirstOpenProfile(app))
        // The tests run on API 35, where the permission screen comes before the main one.
        assertEquals(PermissionActivity::class.java.name, shadowOf(review).nextStartedActivity.component?.className)
    }
}
