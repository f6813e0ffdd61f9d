/*
 * Base activity that, before super.onCreate, takes Resources from an already-created PluginEngine
 * and returns them from getResources, falling back to the host's when none were obtained.
 */
package com.example.download.plugin.engine

import android.content.res.Resources
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

/**
 * 使用插件资源的 Activity 基类。
 *
 * onCreate 前从已创建的 PluginEngine 取插件 Resources，取不到时回退宿主资源。
 */
open class PluginBaseActivity : AppCompatActivity() {

    private var pluginRes: Resources? = null

    private fun injectPluginResources() {
        // Any exception is swallowed, which leaves pluginRes null so getResources stays on the
        // host path.
        try {
            val engine = PluginEngine.getInstanceIfCreated(this)
            if (engine != null) {
                pluginRes = engine.getPluginResources()
            }
        } catch (_: Exception) { }
    }

    override fun getResources(): Resources {
        return pluginRes ?: super.getResources()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectPluginResources()
        // Injection precedes super.onCreate so lookups made during creation already see plugin
        // resources; calls made earlier still get host resources.
        super.onCreate(savedInstanceState)
    }
}
