/*
 * Checks the notification permission screen. The switch icon and the enabled state of the continue
 * view must follow whether POST_NOTIFICATIONS is granted. The row opens a dialog whose positive
 * button leads to this app's details page in system settings. The first test grants the permission
 * on the shadow application and then pauses and resumes the activity, since the screen is expected
 * to re-read the permission on resume.
 */
package com.elvora.stracker.bodydiary.ui.start

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.elvora.stracker.bodydiary.R
import com.elvora.stracker.bodydiary.ui.main.MainActivity
import com.elvora.stracker.bodydiary.ui.permission.PermissionActivity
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
class PermissionActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Compares the drawable by the resource it was created from, so the on and off states are told
     * apart without pixels.
     */
    private fun switchIcon(activity: PermissionActivity) =
        shadowOf(activity.findViewById<ImageView>(R.id.image_end).drawable).createdFromResId

    @Test
    fun showsWhetherNotificationsAreAllowedAndContinueOpensTheMainScreen() {
        val controller = Robolectric.buildActivity(PermissionActivity::class.java).setup()
        val activity = controller.get()
        // The continue control is the TextView with id subtitle_text.
        val continueButton = activity.findViewById<TextView>(R.id.subtitle_text)
        assertEquals(R.drawable.ic_switch_off, switchIcon(activity))
        // Before any grant, continuing is blocked.
        assertFalse(continueButton.isEnabled)

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // This pause and resume is the step the test relies on for the screen to pick up the new
        // grant.
        controller.pause().resume()
        assertEquals(R.drawable.ic_switch_on, switchIcon(activity))
        assertTrue(continueButton.isEnabled)

        continueButton.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theRowOpensTheAppSettings() {
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()

        activity.findViewById<LinearLayout>(R.id.linear_layout).performClick()
        // The row first shows an AlertDialog; the cast fails if some other dialog is the latest.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles the looper so anything the positive button posts has run before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle()

        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The data is a package: URI naming this app's package, which selects the app's own
        // details page.
        assertEquals("package:${app.packageName}", settings.data.toString())
    }
}
