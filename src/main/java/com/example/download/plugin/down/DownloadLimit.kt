package com.example.download.plugin.down

import android.content.Context
import com.example.download.plugin.PluginApp

/**
 * The non-VIP limit and the traffic counters. A non-VIP task runs at full speed for TRIAL_MS from
 * its real start (TrialHelper), then at LIMIT_BYTES_PER_SECOND. Bytes of VIP tasks count as VIP
 * high-speed traffic (read against the VIP allowance), the others as currency traffic.
 */
object DownloadLimit {
    const val TRIAL_MS = 5_000L
    /**
     * This is 10 * 1024 = 10,240 bytes per second.
     */
    const val LIMIT_BYTES_PER_SECOND = 10L * 1024

    private val prefs get() = PluginApp.appContext.getSharedPreferences("download_limit", Context.MODE_PRIVATE)

    /**
     * Renamed for Java so this getter does not clash with the getVipHighSpeedBytes function below.
     */
    @get:JvmName("vipHighSpeed")
    val vipHighSpeedBytes: Long get() = prefs.getLong("vip_high_speed", 0L)

    fun getVipHighSpeedBytes() = vipHighSpeedBytes

    fun getCurrencyBytes() = prefs.getLong("currency", 0L)

    /**
     * Reading, adding and writing is not one step in the prefs, so the lock keeps concurrent
     * workers from losing each other's bytes.
     */
    @Synchronized
    fun add(isVip: Boolean, bytes: Long) {
        val key = if (isVip) "vip_high_speed" else "currency"
        prefs.edit().putLong(key, prefs.getLong(key, 0L) + bytes).apply()
    }
}
