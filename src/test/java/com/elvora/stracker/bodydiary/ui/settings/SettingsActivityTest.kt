/*
 * Drives the settings screen under Robolectric by clicking the rows in its data binding. Each test
 * then checks what follows: the activity started with its extras, the dialog shown, or that the
 * screen finishes. The weight table is emptied before every test through the shared database
 * singleton. Tests that need rows insert them before open builds the activity, because the
 * edit-first-weight row's visibility is checked straight after setup.
 */
package com.elvora.stracker.bodydiary.ui.settings

import android.content.Intent
import android.net.Uri
import android.view.View
import com.elvora.stracker.bodydiary.R
import com.elvora.stracker.bodydiary.database.AppDatabase
import com.elvora.stracker.bodydiary.ui.about.AboutActivity
import com.elvora.stracker.bodydiary.ui.add_weight_first.AddWeightFirstActivity
import com.elvora.stracker.bodydiary.ui.profile.ProfileActivity
import com.elvora.stracker.bodydiary.ui.splash.language_nav.LanguageNavActivity
import app.rating.RatingDialog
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

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    /**
     * A getter rather than a stored value, so each access asks Robolectric for the current test's
     * application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is also evaluated again on each use, and the !! fails the test at once if getInstance
     * returns null.
     */
    private val weights get() = AppDatabase.getInstance(app)!!.weightDao

    @Before
    fun noWeightRows() {
        // The database object outlives one test, so each test starts from an empty weight table.
        weights.all.forEach { weights.deleteById(it.id) }
    }

    /**
     * setup() takes the activity through create, start and resume, so the binding is live before
     * any click.
     */
    private fun open(): SettingsActivity =
        Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    /**
     * Only the next queued intent is read. If the click started nothing, there is no intent and
     * the test fails here or at its first use.
     */
    private fun clickAndGetStarted(activity: SettingsActivity, row: View): Intent {
        row.performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun languageRowOpensLanguageScreen() {
        val activity = open()
        val started = clickAndGetStarted(activity, activity.mDataBinding.llLanguage)
        assertEquals(LanguageNavActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun aboutRowOpensAboutScreen() {
        val activity = open()
        val started = clickAndGetStarted(activity, activity.mDataBinding.llAbout)
        assertEquals(AboutActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun editFirstWeightRowIsHiddenWithoutWeightRows() {
        // With noWeightRows having emptied the table, the row must be GONE rather than merely
        // disabled.
        assertEquals(View.GONE, open().mDataBinding.llEditFirstWeight.visibility)
    }

    @Test
    fun editFirstWeightRowOpensTheBaselineRowForEditing() {
        // Two rows are saved: this one passes 1 as the last argument and the later-dated one
        // passes 0. The test expects this row to be handed over, so neither the newer date nor the
        // second insert decides the pick.
        weights.insert(WeightRecord("Mar 5, 2021", 180.0, "cm", 90.0, "kg", 1.0, 2.0, 3.0, "cm", 75.0, "kg", 90.0, "kg", 1))
        weights.insert(WeightRecord("Mar 9, 2021", 180.0, "cm", 90.0, "kg", 1.0, 2.0, 3.0, "cm", 75.0, "kg", 88.0, "kg", 0))
        val activity = open()
        // Visibility is checked before clicking, since the rows now make the edit row appear.
        assertEquals(View.VISIBLE, activity.mDataBinding.llEditFirstWeight.visibility)

        val started = clickAndGetStarted(activity, activity.mDataBinding.llEditFirstWeight)
        assertEquals(AddWeightFirstActivity::class.java.name, started.component!!.className)
        // Extras are read by literal keys and values, so renaming any of them in the activity
        // breaks these asserts.
        assertEquals("edit weight", started.getStringExtra("action first weight"))
        val baseline = started.getParcelableExtra<WeightRecord>("model edit weight")!!
        // Comparing date and checkFirst as one list reports both values in a single failure
        // message.
        assertEquals(listOf("Mar 5, 2021", 1), listOf(baseline.date, baseline.checkFirst))
    }

    @Test
    fun rateUsRowShowsTheRatingDialog() {
        val activity = open()
        activity.mDataBinding.llRateUs.performClick()
        // getLatestDialog returns the last dialog Robolectric saw, so this also fails if the click
        // showed some other dialog.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is RatingDialog && dialog.isShowing)
    }

    @Test
    fun shareRowSendsTheAppTextAndStoreLinkThroughAChooser() {
        val activity = open()
        // The started intent is the chooser wrapper, and the send intent sits inside it under
        // EXTRA_INTENT.
        val chooser = clickAndGetStarted(activity, activity.mDataBinding.llShare)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain"), listOf(share.action, share.type))
        assertEquals(app.getString(R.string.shareText), share.getStringExtra(Intent.EXTRA_SUBJECT))
        // Only the start and end of the text are pinned, so whatever joins the share text to the
        // link may change.
        assertTrue(text.startsWith(app.getString(R.string.shareText)))
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=com.elvora.stracker.bodydiary"))
    }

    @Test
    fun privacyPolicyRowOpensThePolicyLink() {
        val activity = open()
        val started = clickAndGetStarted(activity, activity.mDataBinding.llPrivacyPolicy)
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("https://publisher.example/policy"), started.data)
    }

    @Test
    fun profileRowOpensTheProfileFromSettings() {
        val activity = open()
        val started = clickAndGetStarted(activity, activity.mDataBinding.llProfile)
        assertEquals(ProfileActivity::class.java.name, started.component!!.className)
        // The open extra tells the profile screen where it was opened from; the key and value here
        // must match the activity's literals.
        assertEquals("setting", started.getStringExtra("open"))
    }

    @Test
    fun backClosesSettings() {
        val activity = open()
        activity.mDataBinding.ivBack.performClick()
        // isFinishing turns true once finish() is called, even though the controller never
        // destroys the activity.
        assertTrue(activity.isFinishing)
    }
}
