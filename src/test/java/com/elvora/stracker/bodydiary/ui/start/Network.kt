package com.elvora.stracker.bodydiary.ui.start

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers

/**
 * The app counts a connected network only by its type name (WIFI or MOBILE), and Robolectric's
 * default networks have none, so a test starts offline unless it calls goOnline.
 */
fun goOnline(context: Context) {
    val wifi = ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
    )
    ReflectionHelpers.setField(wifi, "mTypeName", "WIFI")
    shadowOf(context.getSystemService(ConnectivityManager::class.java)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi)
}

fun goOffline(context: Context) {
    shadowOf(context.getSystemService(ConnectivityManager::class.java)).clearAllNetworks()
}
