/*
 * Cancels the task's unique WorkManager job, whose name is built from the task id, then deletes
 * the task's row from the local database.
 */
package com.example.download.plugin.fragment

import androidx.work.WorkManager
import com.example.download.plugin.PluginApp
import com.example.download.plugin.down.DownloadTask

internal fun CloudFragment.deleteTaskAndWork(task: DownloadTask) {
    WorkManager.getInstance(requireContext()).cancelUniqueWork("download_" + task.id)
    PluginApp.db.taskDao().deleteById(task.id)
}
