/*
 * Queues download tasks as unique WorkManager work under the shared name "download_queue", and
 * promotes unfinished tasks to VIP. enqueueNewDownload packs the task's fields into input data for
 * SingleQueuedWorker, always starting at byte 0. It relies on isDownloading to choose whether the
 * request joins the current chain or starts a new one. upgradeAllToVip runs on the IO dispatcher,
 * marks tasks in the DAO and emits each upgraded id on DownloadUpgradeEvent.channel.
 */
package com.example.download.plugin.down

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.example.download.plugin.PluginApp
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.event.DownloadUpgradeEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DownloadVIPManager {
    fun enqueueNewDownload(context: Context, task: DownloadTask) {
        val data = workDataOf(
            "id"  to task.id,
            "url" to task.url,
            "name" to task.name,
            "type" to task.type,
            "local" to task.localPath,
            "logo" to task.logo,
            "start_byte" to 0L
        )
        val req = OneTimeWorkRequestBuilder<SingleQueuedWorker>()
            .setInputData(data)
            .addTag("download")
            .build()
        // While work in the queue is running or enqueued, the request is appended to run after it.
        // Otherwise REPLACE starts a fresh chain.
        val policy = if (isDownloading()) ExistingWorkPolicy.APPEND else ExistingWorkPolicy.REPLACE
        WorkManager.getInstance(context)
            .enqueueUniqueWork("download_queue", policy, req)
    }

    fun isDownloading(): Boolean {
        val manager = WorkManager.getInstance(PluginApp.appContext)
        // get() blocks the calling thread until WorkManager returns the list of work for the name.
        val jobs = manager.getWorkInfosForUniqueWork("download_queue").get()
        return jobs.any {
            it.state == WorkInfo.State.RUNNING ||
                    it.state == WorkInfo.State.ENQUEUED
        }
    }

    /**
     * 1. 立即刷新 UserBiz.instance.refreshVipLiveData()
     * 2. 把未完成且非会员的任务全部改成 vip=true
     */
    suspend fun upgradeAllToVip(context: Context) = withContext(Dispatchers.IO) {
        // 刷新本地 VIP 标志
        UserBiz.instance?.refreshVipLiveData()

        // 把未完成的任务全部标记为 VIP
        val dao = PluginApp.db.taskDao()
        // Tasks already marked VIP are skipped, so calling this twice emits no duplicate ids.
        dao.getUnfinished().forEach { task ->
            // 只升级“非会员”的任务
            if (!task.isVip) {
                dao.setVip(task.id)
                // A running worker of this task lifts its limit
                DownloadUpgradeEvent.channel.emit(task.id)
            }
        }
    }
}
