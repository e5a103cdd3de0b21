/*
 * Builds the About screen under Robolectric and checks three things: the caption holds the BMI
 * explanation, tapping the caption fires a view intent for the reference page, and the top icon
 * finishes the activity.
 */
package com.elvora.stracker.bodydiary.ui.about

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    /**
     * The activity is built lazily, so each test creates and fully sets up one instance on first
     * use, and binding always reads from that same instance.
     */
    private val about by lazy { Robolectric.buildActivity(AboutActivity::class.java).setup().get() }
    private val binding get() = about.mDataBinding

    @Test
    fun captionShowsTheAboutTextAndOpensTheReferencePage() {
        assertTrue(binding.captionView.text.toString().startsWith("Body mass index (BMI) is"))
        binding.captionView.performClick()
        val started = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("https://www.ncbi.nlm.nih.gov/books/NBK1997/"), started.data)
    }

    @Test
    fun backClosesAbout() {
        binding.iconTop.performClick()
        assertTrue(about.isFinishing)
    }
}
