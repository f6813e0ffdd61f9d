package com.example.download.plugin.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.example.download.plugin.PluginApp
import com.example.download.plugin.down.DownloadNotificationHelper
import com.example.download.plugin.down.SerialDownloadHub
import com.example.download.plugin.fragment.pauseTask
import kotlinx.coroutines.launch

/** The notification's pause and continue actions. */
class DownloadNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Without a task id the extra is -1, and that value is passed on unchanged to requestStart
        // or getById.
        val id = intent.getIntExtra(DownloadNotificationHelper.EXTRA_TASK_ID, -1)
        when (intent.action) {
            DownloadNotificationHelper.ACTION_CONTINUE -> SerialDownloadHub.requestStart(id)
            // Any other action is ignored. The lookup and pause run in PluginApp.appScope, so they
            // may finish after onReceive has returned.
            DownloadNotificationHelper.ACTION_PAUSE -> PluginApp.appScope.launch {
                // As the cloud screen pauses: keep the bytes on disk, stop the work, free the slot.
                pauseTask(context, PluginApp.db.taskDao().getById(id) ?: return@launch)
                // This is reached only when a task row exists for the id. An unknown id returns
                // first, so its notification stays.
                DownloadNotificationHelper.cancel(context, id)
            }
        }
    }
}
