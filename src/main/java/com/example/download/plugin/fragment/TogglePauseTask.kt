/*
 * Switches a download task between running and paused. Statuses 0, 3 and 4 start the task, status
 * 1 pauses it, and other values do nothing. Before starting, the database count of active
 * downloads is checked against the hub's limit. When the limit is reached, a toast is shown, with
 * a membership hint for non-VIP users. Pausing saves progress, cancels the worker, stores status 4
 * and notifies the hub.
 */
package com.example.download.plugin.fragment

import android.content.Context
import androidx.work.WorkManager
import com.example.download.plugin.PluginApp
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.down.DownloadTask
import com.example.download.plugin.down.SerialDownloadHub
import com.example.download.plugin.util.Util
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.ToastHelper

/**
 * 切换暂停/开始
 */
internal suspend fun togglePauseTask(task: DownloadTask,fragment: CloudFragment) {
    when (task.status) {
        0, 3, 4 -> {
            val limit = SerialDownloadHub.maxConcurrent()
            val current = withContext(Dispatchers.IO) { PluginApp.db.taskDao().getDownloadingCount() }
            // The database count is read on the IO dispatcher so the query does not run on the
            // caller's thread.
            if (current >= limit) {
                val sb = StringBuilder()
                sb.append("同时最多下载 $limit 个资源")
                if (UserBiz.instance != null && UserBiz.instance!!.userVipState) {
                    sb.append("")
                } else {
                    sb.append("，开通会员可下载多条")
                }
                ToastHelper.show(sb.toString())
                return
            }
            // The Wi-Fi popup is only a warning here; the start request below runs either way.
            if (!Util.isWifiConnected(fragment.requireContext())) {
                fragment.wifiPopShow();
            }
            SerialDownloadHub.requestStart(task.id)
        }

        1 -> pauseTask(fragment.requireContext(), task)
    }
}

/** Pauses a downloading task (the cloud screen's toggle and the notification's action). */
internal suspend fun pauseTask(context: Context, task: DownloadTask) {
    withContext(Dispatchers.IO) {
        val dao = PluginApp.db.taskDao()
        // Progress is taken from the file size on disk. File.length gives 0 when the file does not
        // exist.
        val downloaded = File(task.localPath).length()
        dao.updateProgress(task.id, downloaded, task.totalBytes)
        // 取消 Worker
        WorkManager.getInstance(context)
            .cancelUniqueWork("download_${task.id}")
        // 暂停
        dao.updateStatus(task.id, 4)
        SerialDownloadHub.markFinished(task.id)
    }
}
