/*
 * Reports whether the active network is Wi-Fi, using the deprecated NetworkInfo API; with no
 * active network the answer is false.
 */
package com.example.download.plugin.util

import android.content.Context
import android.net.ConnectivityManager

object Util {
    @Suppress("DEPRECATION")
    fun isWifiConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
    }
}
