package com.example.util

import android.content.pm.PackageManager
import com.blankj.utilcode.util.Utils

/** The app's distribution channel, from the manifest's UMENG_CHANNEL meta-data ("" without one). */
object ChannelUtils {
    @JvmStatic
    fun getChannel(): String = Utils.getApp().let {
        // The package manager is queried on every access; the result is not cached.
        it.packageManager.getApplicationInfo(it.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("UMENG_CHANNEL")?.toString() ?: ""
    }

    /**
     * Without this, the property getter's JVM name would clash with the function getChannel().
     */
    @get:JvmName("channel")
    val channel: String get() = getChannel()
}
