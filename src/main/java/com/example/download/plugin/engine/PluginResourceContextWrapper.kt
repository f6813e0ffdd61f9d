package com.example.download.plugin.engine

import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetManager
import android.content.res.Resources

/**
 * 插件资源上下文包装器。
 *
 * 通过 ContextWrapper 劫持 getResources() 和 getAssets()，
 * 使用插件 APK 的资源；未提供插件 AssetManager 时回退到宿主的。
 */
class PluginResourceContextWrapper(
    base: Context,
    private val pluginResources: Resources,
    private val pluginAssetManager: AssetManager?
) : ContextWrapper(base) {

    override fun getResources(): Resources = pluginResources

    /**
     * When no plugin AssetManager is given, assets come from the host even though resources come
     * from the plugin.
     */
    override fun getAssets(): AssetManager = pluginAssetManager ?: super.getAssets()
}
