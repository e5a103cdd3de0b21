/*
 * Checks the splash screen's startup. It applies the saved language, resets counts_home in the
 * data preferences, and finally opens the language list and finishes. Online it moves on within
 * setup, while offline it waits about three seconds, measured here by advancing the paused main
 * looper with idleFor. Tapping the version label skips the wait. The default locale goes back to
 * US after each test so an applied fr does not carry over.
 */
package com.elvora.stracker.bodydiary.ui.start

import android.content.Context
import android.os.Looper
import com.elvora.stracker.bodydiary.Phone
import com.elvora.stracker.bodydiary.ui.language.LanguageActivity
import com.elvora.stracker.bodydiary.ui.splash.SplashActivity
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Before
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
class SplashActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun startLikeAPhone() {
        Phone.installProviders()
    }

    @After
    fun restoreLocale() {
        Locale.setDefault(Locale.US)
    }

    @Test
    fun appliesTheSavedLanguageResetsTheHomeCounterAndOpensTheLanguageList() {
        context.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE).edit().putString("KEY_LANGUAGE", "fr").commit()
        // Seeded with 4 so the reset is visible. Reading with -1 as the default below tells a
        // missing key apart from one reset to 0.
        context.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putInt("counts_home", 4).commit()
        goOnline(context)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // configuration.locale is deprecated but still shows the language the screen applied.
        assertEquals("fr", splash.resources.configuration.locale.language)
        assertEquals(0, context.getSharedPreferences("data", Context.MODE_PRIVATE).getInt("counts_home", -1))
        assertEquals(LanguageActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun offlineItWaitsThreeSecondsBeforeTheLanguageList() {
        goOffline(context)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // At 2900 ms nothing has started, and 200 ms more passes 3000 ms, so the delay is pinned
        // between 2.9 and 3.1 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(LanguageActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun tappingTheVersionLabelSkipsAhead() {
        goOffline(context)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // The click must start the next screen at once, without idling the looper.
        splash.mDataBinding.versionText.performClick()

        assertEquals(LanguageActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun theLoadingLabelFollowsTheProgressBar() {
        goOffline(context)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // Half a second into the offline wait the bar has moved above zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val progress = splash.mDataBinding.progressSeekBar.progress
        assertTrue(progress > 0)
        // The label is built from the same progress value; for example, a progress of 16 reads
        // Loading (16%)...
        assertEquals("Loading ($progress%)...", splash.mDataBinding.subtitleText.text.toString())
    }
}
