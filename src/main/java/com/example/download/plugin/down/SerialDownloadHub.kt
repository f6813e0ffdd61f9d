/*
 * Caps active downloads at five WorkManager jobs, fed from the database's waiting tasks.
 * requestStart marks a task waiting, markFinished frees its slot, and resumePipeline pauses
 * running tasks and cancels all download work; each then calls launchUpToN. That method, under a
 * mutex shared with the slot set, keeps taking the next waiting task until the set is full,
 * recording its id, updating its status and enqueuing one work request per task. All calls run on
 * an IO scope with a SupervisorJob, so one failed launch does not cancel the others.
 */
package com.example.download.plugin.down

import android.annotation.SuppressLint
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.await
import androidx.work.workDataOf
import com.example.download.plugin.PluginApp
import com.example.download.plugin.event.TrialHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object SerialDownloadHub {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Held only in memory and read or changed only under the mutex, so it starts empty in each new
     * process.
     */
    private val runningIds = mutableSetOf<Int>()
    private val mutex = Mutex()

    fun maxConcurrent(): Int = 5

    /** 把这一条设成 WAITING，并尝试调度 */
    fun requestStart(id: Int) = scope.launch {
        PluginApp.db.taskDao().markWaiting(id)
        launchUpToN()
    }

    /** 完成或失败后释放名额，并拉起下一批 */
    fun markFinished(id: Int) = scope.launch {
        mutex.withLock { runningIds.remove(id) }
        launchUpToN()
    }

    /** 恢复逻辑：先暂停所有 RUNNING 任务，取消全部下载 Work，再拉起 N */
    @SuppressLint("RestrictedApi")
    fun resumePipeline() = scope.launch {
        val dao = PluginApp.db.taskDao()
        dao.pauseAllRunning()

        val wm = WorkManager.getInstance(PluginApp.appContext)
        // Waiting here means the cancel has completed before the slots are cleared and new work is
        // enqueued.
        wm.cancelAllWorkByTag("download_tag_all").await()

        // 在锁内清空 runningIds，避免与 requestStart/markFinished 竞态
        mutex.withLock { runningIds.clear() }
        launchUpToN()
    }

    /** 名额未满，就把下一条 WAITING 拉起 */
    private suspend fun launchUpToN() {
        // 1) 在全局互斥锁保护下，集中“抢坑 + 预占位”，避免并发竞态
        mutex.withLock {
            val dao = PluginApp.db.taskDao()
            // With three ids already held, this call starts at most two more tasks.
            while (runningIds.size < maxConcurrent()) {
                val next = dao.nextWaiting() ?: break
                runningIds.add(next.id)                                       // ① 先占名额

                // ② 数据库更新状态，必要时开始试用并记录
                dao.updateStatusAndStartTrialIfNeeded(next.id, 1) { id ->
                    TrialHelper.markWritten(id)
                }

                // ③ 入队 WorkManager
                enqueueWorker(next)
                // ④ 继续在锁内循环，直到名额用满或无 Waiting
            }
        }
    }

    /** 以任务 id 为唯一名入队下载 Work，已有同名 Work 时替换 */
    private fun enqueueWorker(task: DownloadTask) {
        val inputData = workDataOf(
            "id" to task.id,
            "url" to task.url,
            "name" to task.name,
            "local" to task.localPath,
            "logo" to task.logo,
            "start_byte" to task.currentBytes,
        )

        val req = OneTimeWorkRequestBuilder<DownloadWorker>()
            .setInputData(inputData)
            .addTag("download_" + task.id)
            .addTag("download_tag_all")
            .build()

        // REPLACE means starting an id that already has work cancels that work and runs the new
        // request instead.
        WorkManager.getInstance(PluginApp.appContext)
            .enqueueUniqueWork("download_" + task.id, ExistingWorkPolicy.REPLACE, req)
    }
}
