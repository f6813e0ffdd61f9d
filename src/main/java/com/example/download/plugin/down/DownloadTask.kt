/*
 * One row of the task table, holding a download's URLs, local path, status, byte counts and
 * timing. Only progress and currentBytes can be changed in place; other changes need copy.
 * forceNoLimit's column default of 0 matches the value the migration adds.
 */
package com.example.download.plugin.down

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "task")
data class DownloadTask(
    @PrimaryKey val id: Int,
    val name: String,
    val type: Int,
    val url: String,
    val urlVip: String,
    val urlNormal: String,
    val localPath: String,
    val status: Int = 0,
    var progress: Int = 0,
    var currentBytes: Long = 0,
    val totalBytes: Long = 0,
    val speedBps: Long = 0,
    val logo: String = "",
    val lastActiveTime: Long = 0,
    val startTime: Long = 0,
    val payDialogShown: Boolean = false,
    val isVip: Boolean = false,
    val serialNo: Long = 0 ,
    @ColumnInfo(defaultValue = "0")
    val forceNoLimit: Boolean = false
)
