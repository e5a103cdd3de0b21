/*
 * Reports whether the device has a connected network whose type name is WIFI or MOBILE. It scans
 * every entry the connectivity service returns, and entries with any other type name never count.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager

class ConnectivityChecker(private var context: Context) {
    fun isNetworkConnected(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        var wifiAvailable = false
        var mobileDataAvailable = false
        // The loop visits every entry; one connected match of either type is enough for true.
        connectivityManager.allNetworkInfo.forEach {
            if (it.typeName.equals("WIFI", true) && it.isConnected) {
                wifiAvailable = true
            } else if (it.typeName.equals("MOBILE", true) && it.isConnected) {
                mobileDataAvailable = true
            }
        }
        return mobileDataAvailable || wifiAvailable
    }
}
