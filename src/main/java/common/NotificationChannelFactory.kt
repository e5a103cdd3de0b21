/*
 * Builds a NotificationChannel from an id, name and importance; callable on API 26 and up.
 */
package common

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi

object NotificationChannelFactory {
    @RequiresApi(Build.VERSION_CODES.O)
    fun create(id: String, name: CharSequence, importance: Int): NotificationChannel =
        NotificationChannel(id, name, importance)
}
