/*
 * Tests the two language pickers, the first-run LanguageActivity and the LanguageNavActivity
 * reached from settings. Both must store the pick under KEY_LANGUAGE in the MY_PRE preferences
 * file and then start the intro. The tests read and seed that file directly, so its name and key
 * here must match the app's. The default locale is put back to US after each test so that a test
 * that changed it does not leak into later ones.
 */
package com.elvora.stracker.bodydiary.ui.start

import android.content.Context
import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import com.elvora.stracker.bodydiary.R
import com.elvora.stracker.bodydiary.ui.intro.IntroActivity
import com.elvora.stracker.bodydiary.ui.language.LanguageActivity
import com.elvora.stracker.bodydiary.ui.splash.language_nav.LanguageNavActivity
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.recyclerview.widget.RecyclerView

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun restoreLocale() {
        Locale.setDefault(Locale.US)
    }

    /**
     * findViewHolderForAdapterPosition only returns rows already laid out. The looper is idled
     * before each call, and a row that is off screen fails the !!.
     */
    private fun row(list: RecyclerView, position: Int) =
        list.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Returns null when no language has been saved.
     */
    private fun savedLanguage() =
        context.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE).getString("KEY_LANGUAGE", null)

    @Test
    fun pickingALanguageEnablesDoneWhichSavesItAndOpensTheIntro() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.mDataBinding.recyclerView
        val done = activity.mDataBinding.emptyIcon
        // Twelve languages are listed, and Done stays disabled until a row is picked.
        assertEquals(12, list.adapter!!.itemCount)
        assertFalse(done.isEnabled)

        // Position 1 is expected to be Spanish in the default order, which the title check after
        // the click confirms.
        row(list, 1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Spanish", row(list, 1).findViewById<TextView>(R.id.languageTitle).text.toString())
        assertTrue(row(list, 1).findViewById<RadioButton>(R.id.languageRadio).isChecked)
        assertFalse(row(list, 0).findViewById<RadioButton>(R.id.languageRadio).isChecked)
        assertTrue(done.isEnabled)

        done.performClick()

        // The code es is saved, not the displayed name.
        assertEquals("es", savedLanguage())
        assertEquals(IntroActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fromSettingsTheSavedLanguageComesFirstAndDoneSavesTheNewPick() {
        // commit writes synchronously, so the saved language is in place before setup reads it.
        context.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE).edit().putString("KEY_LANGUAGE", "fr").commit()
        val activity = Robolectric.buildActivity(LanguageNavActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.mDataBinding.nestedRecycler

        // The saved language is moved to the top of the list and shown as already checked.
        assertEquals("French", row(list, 0).findViewById<TextView>(R.id.languageTitle).text.toString())
        assertTrue(row(list, 0).findViewById<RadioButton>(R.id.languageRadio).isChecked)

        // Clicking the radio button itself, not the row, must also change the pick. Row 4 is
        // expected to be German, since de is what ends up saved.
        row(list, 4).findViewById<RadioButton>(R.id.languageRadio).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only one radio stays checked once the new pick is made.
        assertFalse(row(list, 0).findViewById<RadioButton>(R.id.languageRadio).isChecked)
        activity.mDataBinding.iconEnd.performClick()

        assertEquals("de", savedLanguage())
        assertEquals(IntroActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    @Config(qualifiers = "ja")
    fun withTheNativeLanguageFlagDoneWithoutAPickKeepsTheSavedLanguage() {
        context.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE).edit()
            .putString("KEY_LANGUAGE", "fr").putBoolean("nativeLanguage", true).commit()
        val activity = Robolectric.buildActivity(LanguageNavActivity::class.java).setup().get()
        // Done is pressed with no pick, and the saved code must stay fr.
        activity.mDataBinding.iconEnd.performClick()
        assertEquals("fr", savedLanguage())
    }
}
