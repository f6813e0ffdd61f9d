/*
 * Plugin update record whose defaults let any field be left out when constructing.
 */
package com.example.data

data class PluginVersionBean (
    val version: Int = 0,
    val download_url: String = "",
    val file_size: Long = 0L,
    val md5: String = "",
    val force_update: Boolean = false,
    val changelog: String = "",
)
