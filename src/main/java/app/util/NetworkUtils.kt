/*
 * Provides the WIFI-or-MOBILE connectivity check as a Context extension, with NetworkUtils only
 * forwarding to it.
 */
package app.util

import android.content.Context
import android.graphics.PointF
import android.net.ConnectivityManager

private val defaultMode = 0
private var currentMode = defaultMode
private val anchorPoint = PointF()
private val offsetPoint = PointF()
private var scaleFactor = 1.0f

fun Context.isNetworkConnected(): Boolean {

    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    var wifiAvailable = false
    var mobileDataAvailable = false
    // Only entries that are connected count, and the loop runs over all entries without stopping
    // early.
    connectivityManager.allNetworkInfo.forEach {

        if (it.typeName.equals("WIFI", true) && it.isConnected) {
            wifiAvailable = true
        } else if (it.typeName.equals("MOBILE", true) && it.isConnected) {
            mobileDataAvailable = true
        }
    }

    return mobileDataAvailable || wifiAvailable
}

object NetworkUtils {
    /**
     * Forwards to the extension, so both entry points give the same answer.
     */
    fun isNetworkConnected(context: Context): Boolean = context.isNetworkConnected()
}
