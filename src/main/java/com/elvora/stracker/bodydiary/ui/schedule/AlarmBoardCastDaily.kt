/*
 * Shows a reminder notification when this receiver gets a broadcast. It then works out 9:00:00.000
 * on the next calendar day and passes that time to AlarmScheduler.instance.schedule. With a null
 * context, nothing is shown and nothing is scheduled.
 */
package com.elvora.stracker.bodydiary.ui.schedule

import alarm.AlarmScheduler
import android.Manifest
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.elvora.stracker.bodydiary.ui.main.MainActivity
import java.util.Calendar
import com.elvora.stracker.bodydiary.R

class AlarmBoardCastDaily : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        if (context != null) {
            showReminderNotification(context)
        }

        // reschedule next day
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 9)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // The hour is set before the day is added, so the result is always 9:00 tomorrow
            // whatever the current time: 00:10 and 23:50 on the 5th both give 9:00 on the 6th.
            add(Calendar.DAY_OF_MONTH, 1)
        }

        if (context != null) {
            AlarmScheduler.instance.schedule(calendar.timeInMillis, context)
        }
    }

    fun showReminderNotification(context: Context) {

        val rv = RemoteViews(context.packageName, R.layout.notification_layout)
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("FROM_NOTIFY_KEY", true)
        // NEW_TASK is set because the launch comes from a receiver's context rather than from a
        // running activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val pi = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(context, "CHANNEL_ID")
            .setSmallIcon(R.drawable.notification_icon)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCustomContentView(rv)
            .setContentIntent(pi)
            .build()

        val notificationManager = NotificationManagerCompat.from(context)

        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The fixed id means a new reminder replaces one still showing; nothing is posted
            // without the notification permission.
            notificationManager.notify(999, notification)
        }
    }
}
