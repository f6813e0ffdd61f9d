package com.example.download.plugin.util

import android.content.Context
import com.example.download.plugin.PluginApp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** True in the first process the app runs on a given day. */
object FirstLaunchDaily {
    /**
     * The answer is fixed once per process. The first read also stores today, so a second process
     * started the same day gets false.
     */
    val isFirstToday: Boolean by lazy {
        val prefs = PluginApp.appContext.getSharedPreferences("first_launch_daily", Context.MODE_PRIVATE)
        // The date is the device's local day. Locale.US keeps the digits ASCII, so the stored
        // string compares equal across launches.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        (prefs.getString("day", null) != today).also { prefs.edit().putString("day", today).apply() }
    }
}
