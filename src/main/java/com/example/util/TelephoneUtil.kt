package com.example.util

import android.annotation.SuppressLint
import android.provider.Settings
import android.webkit.WebSettings
import com.blankj.utilcode.util.Utils

/** Device identifiers sent with the temporary login. */
object TelephoneUtil {
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(): String? = Settings.Secure.getString(Utils.getApp().contentResolver, Settings.Secure.ANDROID_ID)

    @JvmStatic
    fun getUa(): String = try {
        WebSettings.getDefaultUserAgent(Utils.getApp())
    } catch (e: Exception) {
        System.getProperty("http.agent") ?: ""
    }

    /** The OAID needs the device makers' identifier SDK, which this app does not carry: "". */
    @JvmStatic
    fun getOaid(): String = ""
}
