/*
 * Calls the daily reminder receiver directly and checks its effects. With notification permission
 * granted, it posts the reminder and re-arms the alarm for the next day; with the permission
 * denied, it posts nothing.
 */
package com.elvora.stracker.bodydiary.ui.schedule

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import com.elvora.stracker.bodydiary.R
import com.elvora.stracker.bodydiary.ui.main.MainActivity
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlarmBoardCastDailyTest {

    private val app = RuntimeEnvironment.getApplication()
    private val notifications = app.getSystemService(NotificationManager::class.java)!!

    @Test
    fun postsTheReminderAndArmsTomorrow9am() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AlarmBoardCastDaily().onReceive(app, Intent(app, AlarmBoardCastDaily::class.java))

        // The reminder is posted under id 999, and its channel must already be registered with
        // NotificationManager.
        val notification = shadowOf(notifications).getNotification(999)
        assertEquals("CHANNEL_ID", notification.channelId)
        assertNotNull(notifications.getNotificationChannel(notification.channelId))
        assertEquals(R.layout.notification_layout, notification.contentView.layoutId)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        // Tapping the reminder opens the main screen with FROM_NOTIFY_KEY set to true.
        assertTrue(tap.getBooleanExtra("FROM_NOTIFY_KEY", false))

        val tomorrow9am = Calendar.getInstance().apply {
            // The next alarm is always tomorrow at 9:00, whatever the current time, unlike the
            // first-run alarm on the main screen.
            add(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 9)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        assertEquals(tomorrow9am.timeInMillis, alarm.triggerAtMs)
    }

    @Test
    fun withoutThePermissionNothingIsPosted() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AlarmBoardCastDaily().onReceive(app, Intent(app, AlarmBoardCastDaily::class.java))
        // With the permission denied nothing is posted; this test does not check the alarm.
        assertEquals(0, shadowOf(notifications).allNotifications.size)
    }
}
