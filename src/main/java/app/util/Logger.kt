/*
 * Writes debug messages to the Android log under the tag BodyDiary.
 */
package app.util

import android.util.Log

object Logger {
    fun log(message: String) {
        Log.d("BodyDiary", message)
    }
}
