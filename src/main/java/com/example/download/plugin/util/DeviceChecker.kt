/*
 * Treats the device as safe only when the Build values match none of the emulator patterns and
 * none of the listed su or Superuser paths exists.
 */
package com.example.download.plugin.util

import android.content.Context
import android.os.Build
import java.io.File

object DeviceChecker {

    /** A real, unrooted phone: no emulator build and no su binary. */
    fun isSafeDevice(context: Context): Boolean = !isEmulator() && !isRooted()

    /**
     * A single match in the fingerprint, model, hardware or product marks the device as an
     * emulator.
     */
    private fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for") || Build.HARDWARE.contains("goldfish") ||
            Build.HARDWARE.contains("ranchu") || Build.PRODUCT.contains("sdk")

    /**
     * This only checks whether a file exists at each fixed path.
     */
    private fun isRooted(): Boolean =
        listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk").any { File(it).exists() }
}
