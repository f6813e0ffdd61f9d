package com.example.download.plugin.engine

/**
 * 插件本地版本信息
 */
data class PluginLocalInfo(
    val installedVersion: Int = 0,
    val pluginPath: String = "",
    val lastWorkingVersion: Int = 0,
    val backupPath: String = ""
)
