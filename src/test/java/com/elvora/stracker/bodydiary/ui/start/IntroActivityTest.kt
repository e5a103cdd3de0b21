/*
 * Walks the four intro pages by clicking the view bound as skipButton and checks where the final
 * click leads. The destination depends on saved preferences and on the shadow network state set by
 * goOnline or goOffline. With no profile marked, the flow ends at the profile screen. With a
 * profile and a network it ends at the main screen, and with a profile and no network it ends at
 * the permission screen.
 */
package com.elvora.stracker.bodydiary.ui.start

import android.content.Context
import android.os.Looper
import android.widget.TextView
import app.rating.AppPreferences
import com.elvora.stracker.bodydiary.R
import com.elvora.stracker.bodydiary.ui.intro.IntroActivity
import com.elvora.stracker.bodydiary.ui.main.MainActivity
import com.elvora.stracker.bodydiary.ui.permission.PermissionActivity
import com.elvora.stracker.bodydiary.ui.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** Taps Next until the last page, checking each page on the way, then once more. */
    private fun goThroughThePages(): IntroActivity {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val pager = intro.mDataBinding.pager
        // The loop below clicks exactly four times, so this pins the page count it relies on.
        assertEquals(4, pager.adapter!!.itemCount)
        // Idles so the first page's views exist before titleView is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(intro.getString(R.string.intro_bmi_title), intro.findViewById<TextView>(R.id.titleView).text.toString())
        for (page in 0..3) {
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(page, pager.currentItem)
            // No screen may start before the last page; the clicks on pages 0 to 2 only move the
            // pager.
            assertNull(shadowOf(intro).nextStartedActivity)
            // The fourth click, made on page 3, is the one expected to leave the intro.
            intro.mDataBinding.skipButton.performClick()
        }
        return intro
    }

    /**
     * Takes the next started intent; the !! fails if the last click started nothing.
     */
    private fun nextScreen(intro: IntroActivity) = shadowOf(intro).nextStartedActivity.component!!.className

    @Test
    fun nextGoesThroughThePagesThenOpensTheProfileOnFirstRun() {
        val intro = goThroughThePages()

        assertEquals(ProfileActivity::class.java.name, nextScreen(intro))
        assertTrue(intro.isFinishing)
    }

    @Test
    fun onceTheProfileExistsTheLastPageOpensTheMainScreen() {
        // Preferences and network are set before goThroughThePages builds the activity, so both
        // are in place for the final click.
        AppPreferences.markFirstOpenProfile(context)
        goOnline(context)

        assertEquals(MainActivity::class.java.name, nextScreen(goThroughThePages()))
    }

    @Test
    fun offlineWithoutNotificationPermissionTheLastPageOpensThePermissionScreen() {
        AppPreferences.markFirstOpenProfile(context)
        goOffline(context)

        assertEquals(PermissionActivity::class.java.name, nextScreen(goThroughThePages()))
    }
}
