/*
 * Base activity that lets a subclass swap in another Resources object. Once `pluginResources` is
 * set, getResources returns it instead of the activity's own resources.
 */
package com.example.download.plugin.base

import android.content.res.Resources
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

open class PluginBaseActivity : AppCompatActivity() {
    var pluginResources: Resources? = null

    override fun getResources(): Resources {
        val res: Resources?
        res = if (pluginResources == null) {
            super.getResources()
        } else {
            pluginResources
        }
        return res!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
