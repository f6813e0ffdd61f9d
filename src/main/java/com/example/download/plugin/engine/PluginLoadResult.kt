/*
 * Plugin load outcome: loaded version, already current, or failure whose recoverable flag defaults
 * true.
 */
package com.example.download.plugin.engine

/**
 * 插件加载结果
 */
sealed class PluginLoadResult {
    data class Success(val version: Int) : PluginLoadResult()
    data object UpToDate : PluginLoadResult()
    data class Failure(val message: String, val recoverable: Boolean = true) : PluginLoadResult()
}
