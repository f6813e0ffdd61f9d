package com.example.download.plugin.engine

import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetManager
import android.content.res.Resources
import android.view.LayoutInflater

/**
 * 插件专用 Context 包装类。
 * 
 * 资源查找、AssetManager 和 LayoutInflater 创建都走插件资源。
 * 
 * 用法：
 * ```kotlin
 * val pluginContext = PluginContext(hostContext, pluginResources)
 * ```
 * 
 * 注意事项：
 * - 不覆盖 getClassLoader()、getApplicationContext()、getPackageManager()，沿用宿主的实现
 */
class PluginContext(
    base: Context,
    private val pluginResources: Resources
) : ContextWrapper(base) {

    private var pluginInflater: LayoutInflater? = null

    /**
     * 劫持 getResources()，返回插件的 Resources。
     */
    override fun getResources(): Resources = pluginResources

    /**
     * 劫持 getAssets()，返回插件的 AssetManager。
     */
    override fun getAssets(): AssetManager = pluginResources.assets

    /**
     * 劫持 getSystemService()，对 LAYOUT_INFLATER_SERVICE 返回以本 Context 克隆的 LayoutInflater，
     * 使 inflate 时使用插件资源。
     */
    override fun getSystemService(name: String): Any? {
        if (Context.LAYOUT_INFLATER_SERVICE == name) {
            // 缓存 inflater 实例，避免重复创建
            if (pluginInflater == null) {
                // The clone starts from the base context's inflater and is then bound to this
                // wrapper, so inflated views resolve resources through plugin resources.
                pluginInflater = LayoutInflater.from(baseContext).cloneInContext(this)
            }
            return pluginInflater
        }
        // Every other service name comes from the host context without change.
        return super.getSystemService(name)
    }
}
