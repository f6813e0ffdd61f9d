/*
 * Describes a plugin release; hasUpdate is true only when version strictly exceeds currentVersion.
 */
package com.example.download.plugin.engine

data class PluginInfo(
    val version: Int,
    val downloadUrl: String,
    val fileSize: Long,
    val md5: String,
    val forceUpdate: Boolean,
    val changelog: String = ""
) {
    fun hasUpdate(currentVersion: Int): Boolean = version > currentVersion
}
