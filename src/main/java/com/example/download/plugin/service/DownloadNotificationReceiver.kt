package com.example.download.plugin.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.WorkManager
import com.example.download.plugin.PluginApp
import com.example.download.plugin.down.DownloadNotificationHelper
import com.example.download.plugin.down.SerialDownloadHub
import java.io.File
import kotlinx.coroutines.launch

/** The notification's pause and continue actions. */
class DownloadNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getIntExtra(DownloadNotificationHelper.EXTRA_TASK_ID, -1)
        when (intent.action) {
            DownloadNotificationHelper.ACTION_CONTINUE -> SerialDownloadHub.requestStart(id)
            DownloadNotificationHelper.ACTION_PAUSE -> PluginApp.appScope.launch {
                // As the cloud screen pauses: keep the bytes on disk, stop the work, free the slot.
                val dao = PluginApp.db.taskDao()
                val task = dao.getById(id) ?: return@launch
                dao.updateProgress(id, File(task.localPath).length(), task.totalBytes)
                WorkManager.getInstance(context).cancelUniqueWork("download_$id")
                dao.updateStatus(id, 4)
                SerialDownloadHub.markFinished(id)
                DownloadNotificationHelper.cancel(context, id)
            }
        }
    }
}
