package alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.elvora.stracker.bodydiary.ui.schedule.AlarmBoardCastDaily

/**
 * Arms the daily reminder: one alarm that delivers to AlarmBoardCastDaily at the given time.
 * The same request code is used each time, so a new time replaces the pending alarm.
 */
class AlarmScheduler private constructor() {

    fun schedule(timeMillis: Long, context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmBoardCastDaily::class.java)
        val pi = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.set(AlarmManager.RTC_WAKEUP, timeMillis, pi)
    }

    companion object {
        val instance: AlarmScheduler by lazy { AlarmScheduler() }
    }
}
