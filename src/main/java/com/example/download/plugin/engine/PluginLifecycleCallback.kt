package com.example.download.plugin.engine

/**
 * Host-to-plug-in lifecycle calls. The plug-in registers one (PluginBridge, as a proxy) through
 * PluginEngine.registerPluginCallback; MyApplication calls it.
 */
interface PluginLifecycleCallback {
    /** The app came to the foreground. */
    fun onAppForeground()

    /** The app went to the background at the given time (ms). */
    fun onAppBackground(timestamp: Long)

    fun checkAndResumeTasks()

    fun resumePipeline()

    /** Clears notifications of tasks that are no longer downloading. */
    fun cleanupNotifications()
}
