/*
 * Checks the home screen's navigation and its first-run reminder under Robolectric. Each entry
 * test clicks a view and reads the next started intent from the activity's shadow. The view is
 * either on the main binding or on the bottom bar, whose binding is fetched with DataBindingUtil
 * from the bottomNav view. The reminder tests read AlarmManager through its shadow, and
 * AppPreferences, to see whether an alarm was armed.
 */
package com.elvora.stracker.bodydiary.ui.main

import android.app.AlarmManager
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.LayoutBottomNavMainBindingImpl
import app.rating.AppPreferences
import app.util.AppFlags
import com.elvora.stracker.bodydiary.R
import com.elvora.stracker.bodydiary.ui.about_information_bmi.add_weight.AddWeightActivity
import com.elvora.stracker.bodydiary.ui.calculate_bmi.CalculateBmiActivity
import com.elvora.stracker.bodydiary.ui.history.HistoryActivity
import com.elvora.stracker.bodydiary.ui.schedule.AlarmBoardCastDaily
import com.elvora.stracker.bodydiary.ui.settings.SettingsActivity
import com.elvora.stracker.bodydiary.ui.statistic.StatisticActivity
import java.util.Calendar
import org.junit.After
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
class MainActivityTest {

    private fun startMain() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @After
    fun clearFlag() {
        // openWeightTab is a global flag that the chart entry sets; clearing it after each test
        // keeps it from carrying into the next one.
        AppFlags.openWeightTab = false
    }

    @Test
    fun entriesOpenTheirScreensFromHome() {
        val activity = startMain()
        // The bottom bar's binding is looked up on the bottomNav view, not taken from the activity
        // binding.
        val bottomBar = DataBindingUtil.getBinding<LayoutBottomNavMainBindingImpl>(activity.findViewById<View>(R.id.bottomNav)!!)!!
        val entries = listOf(
            activity.mDataBinding.positiveButton to CalculateBmiActivity::class.java,
            activity.mDataBinding.negativeButton to AddWeightActivity::class.java,
            bottomBar.cellLayout3 to HistoryActivity::class.java,
            bottomBar.cellLayout4 to SettingsActivity::class.java
        )
        // Every entry must start its screen with the extra open set to "home".
        for ((view, screen) in entries) {
            view.performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, started.component?.className)
            assertEquals("home", started.getStringExtra("open"))
        }
    }

    @Test
    fun weightChartOpensStatisticsOnTheWeightTab() {
        val activity = startMain()
        activity.mDataBinding.closeButton.performClick()
        assertEquals(StatisticActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The weight tab is requested through this global flag, not through an intent extra.
        assertTrue(AppFlags.openWeightTab)
    }

    @Test
    fun firstRunArmsTheReminderForTheNext9am() {
        val activity = startMain()
        val alarm = shadowOf(activity.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        val next9am = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 9)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // If 9:00 today is now or already past, the expected time moves to 9:00 tomorrow; at
            // 10:15, for example, the alarm is for the next morning.
            if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_MONTH, 1)
        }
        assertEquals(next9am.timeInMillis, alarm.triggerAtMs)
        assertEquals(AlarmBoardCastDaily::class.java.name, shadowOf(alarm.operation).savedIntent.component?.className)
        // Arming is recorded in preferences, and the next test shows that a recorded schedule
        // stops a second arming.
        assertTrue(AppPreferences.isSchedule(activity))
    }

    @Test
    fun laterRunsDoNotArmItAgain() {
        // With the schedule already marked, setup must leave AlarmManager with no alarm.
        AppPreferences.markSchedule(RuntimeEnvironment.getApplication())
        val activity = startMain()
        assertNull(shadowOf(activity.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm())
    }
}
