/*
 * Queues a copy of a task behind all stored tasks and asks the serial hub to start it.
 */
package com.example.download.plugin.fragment

import com.example.download.plugin.PluginApp
import com.example.download.plugin.down.DownloadTask
import com.example.download.plugin.down.SerialDownloadHub

/** 串行安排新任务并触发 hub 启动。 */
internal fun CloudFragment.startSerialDownload(original: DownloadTask) {
    // With a current maximum of 3, the copy gets 4.
    val maxSerial = PluginApp.db.taskDao().maxSerial() + 1
    val newTask = original.copy(serialNo = maxSerial)
    PluginApp.db.taskDao().insert(newTask)
    SerialDownloadHub.requestStart(newTask.id)
}
