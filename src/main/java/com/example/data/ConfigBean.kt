/*
 * Holds version, download_url, file_size, md5 and force_update as read-only values.
 */
package com.example.data

data class ConfigBean(
    val version: Int,
    val download_url: String,
    val file_size: Int,
    val md5: String,
    val force_update: Boolean
)
