/*
 * Runs one download task as WorkManager coroutine work. doWork loads the task by its input id and
 * calls download. On success it marks the task done (status 2) and posts a toast and an upload
 * event; on any other exception it marks it failed (status 3). download runs runDownload next to
 * listenUpgrade and restarts from the re-read row when an UpgradeToVipException comes out.
 * realSaveFile streams the body into the file, slows non-VIP tasks after the trial, and saves
 * progress, traffic and the notification every 500 ms.
 */
package com.example.download.plugin.down

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.LogUtils
import com.example.data.HistoryBean
import com.example.download.plugin.PluginApp
import com.example.download.plugin.event.DownloadEvent
import com.example.download.plugin.event.TrialHelper
import com.example.download.plugin.event.UploadEvent
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import okhttp3.Response

/**
 * Downloads one task enqueued by SerialDownloadHub (input "id"), and frees its slot in the hub
 * when it ends, whether it succeeded, failed or was cancelled.
 */
class DownloadWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result {
        // A missing input gives -1, and the null branch below turns that into a failure when no
        // row has that id.
        val id = inputData.getInt("id", -1)
        val dao = PluginApp.db.taskDao()
        return try {
            // A deleted task fails at once, but the finally block still cancels its notification
            // and may free its slot.
            val task = dao.getById(id) ?: return Result.failure()
            download(task, dao)
            dao.updateStatus(id, 2)
            DownloadEvent.postToast(id, task.name)
            // The size reported is the real length on disk, not the doubled display size.
            UploadEvent.postUpload(id, task.name, File(task.localPath).length())
            Result.success()
        } catch (e: CancellationException) {
            // Paused or deleted: whoever cancelled the work has set the status and frees the slot.
            throw e
        } catch (e: Exception) {
            LogUtils.e("DownloadWorker", "Task $id failed: ${e.message}")
            // Status 3 is failed in the TaskDao scheme; the exception text goes only to the log.
            dao.updateStatus(id, 3)
            Result.failure()
        } finally {
            DownloadNotificationHelper.cancel(applicationContext, id)
            // isStopped is true when the work was cancelled from outside, and then the canceller
            // frees the slot, so this frees it only for work that ended by itself.
            if (!isStopped) SerialDownloadHub.markFinished(id)
        }
    }

    class UpgradeToVipException : Exception()

    companion object {
        /**
         * Example: task 7 gets notification id 1007.
         */
        fun notificationId(taskId: Int) = 1000 + taskId

        fun getRealStartTime(id: Int) = TrialHelper.getRealStartMs(id)

        /** The size rules of HistoryBean (and DownloadTaskAdapter): under 512 MB is shown 1 GB larger. */
        fun isSmallPackage(bytes: Long) = bytes in 1 until HistoryBean.HALF_GB_BYTES

        /**
         * Example: a 100 MB file is small and gains EXTRA_MB MiB; a size of 0, a negative size or
         * a size of HALF_GB_BYTES or more stays unchanged.
         */
        fun calculateDoubledSize(bytes: Long) = if (isSmallPackage(bytes)) bytes + HistoryBean.EXTRA_MB * 1024 * 1024 else bytes

        /**
         * This scales real bytes to the displayed size; a zero or negative size gives 1.0 instead
         * of dividing by zero.
         */
        fun getSizeRatio(bytes: Long) = if (bytes > 0) calculateDoubledSize(bytes).toDouble() / bytes else 1.0

        /** Runs the download while listening for an upgrade; an upgrade restarts it from the bytes written. */
        suspend fun download(task: DownloadTask, dao: TaskDao) {
            try {
                coroutineScope {
                    // The listener is a child of this scope, so an exception it throws cancels
                    // runDownload and leaves coroutineScope as that exception.
                    val upgrade = launch { listenUpgrade(task.id) }
                    runDownload(task, dao)
                    // coroutineScope waits for all of its children, so the listener must be
                    // cancelled for this call to return.
                    upgrade.cancel()
                }
            } catch (e: UpgradeToVipException) {
                // The re-read row carries the currentBytes saved by updateProgress, so the retry
                // resumes there; a deleted task ends quietly.
                download(dao.getById(task.id) ?: return, dao)
            }
        }

        /**
         * Writes the body from task.currentBytes on, saving progress and showing the notification
         * every half second. A non-VIP task is held to DownloadLimit.LIMIT_BYTES_PER_SECOND once its
         * trial is over, until the task is made VIP.
         */
        internal suspend fun realSaveFile(
            response: Response, task: DownloadTask, dao: TaskDao, doubledSize: Long, isSmall: Boolean,
            ratio: Double, originalSize: Long, isVipTask: Boolean
        ) {
            // This IOException reaches doWork, which marks the task failed.
            val input = response.body?.byteStream() ?: throw IOException("empty body")
            LogUtils.i("DownloadWorker", "Task ${task.id}: write from ${task.currentBytes} of $originalSize, small=$isSmall")
            var vip = isVipTask
            var current = task.currentBytes
            var flushAt = System.currentTimeMillis()
            // flushBytes holds the byte count at the last flush; the difference gives both the
            // speed and the traffic to add.
            var flushBytes = current
            // limitFrom stays 0 until throttling first applies, and then marks when the limited
            // stretch began.
            var limitFrom = 0L
            var limitBytes = 0L
            val buffer = ByteArray(8 * 1024)
            File(task.localPath).parentFile?.mkdirs()
            RandomAccessFile(task.localPath, "rw").use { file ->
                file.setLength(current)
                // Writing resumes exactly at the saved progress, after setLength has cut off any
                // bytes past it.
                file.seek(current)
                while (true) {
                    // A blocking read does not check for cancellation, so a pause or delete is
                    // seen here between reads.
                    currentCoroutineContext().ensureActive()
                    val n = input.read(buffer)
                    if (n < 0) break
                    file.write(buffer, 0, n)
                    current += n
                    val now = System.currentTimeMillis()
                    // The limit applies once the trial is marked over or TRIAL_MS has passed since
                    // the real start; with no start recorded in this process getRealStartMs is 0,
                    // so the time check passes at once.
                    if (!vip && (TrialHelper.hasTrialEnd(task.id) || now - TrialHelper.getRealStartMs(task.id) >= DownloadLimit.TRIAL_MS)) {
                        if (limitFrom == 0L) limitFrom = now
                        limitBytes += n
                        // Example: after 20480 limited bytes the target is 20480*1000/10240 = 2000
                        // ms, so if 1500 ms have passed it waits 500 ms, holding the average at
                        // the limit from limitFrom.
                        val wait = limitBytes * 1000 / DownloadLimit.LIMIT_BYTES_PER_SECOND - (now - limitFrom)
                        if (wait > 0) delay(wait)
                    }
                    if (now - flushAt >= 500) {
                        // Bytes per second over the interval; now - flushAt is at least 500 here,
                        // so it never divides by zero.
                        val speed = (current - flushBytes) * 1000 / (now - flushAt)
                        dao.updateProgress(task.id, current, doubledSize, speed)
                        // The interval's bytes count under the VIP state held before this flush's
                        // re-read.
                        DownloadLimit.add(vip, current - flushBytes)
                        // The notification shows the real bytes scaled by ratio, matching the
                        // doubled total saved above.
                        DownloadNotificationHelper.show(PluginApp.appContext, task.copy(status = 1, currentBytes = (current * ratio).toLong()), speed)
                        // The row is re-read so that a VIP upgrade lifts the limit from the next
                        // read on; once true, vip stays true.
                        vip = vip || dao.getById(task.id)?.isVip == true
                        flushAt = now
                        flushBytes = current
                    }
                }
            }
            // The final save uses speed 0 and adds the bytes since the last flush, so each byte is
            // counted once.
            dao.updateProgress(task.id, current, doubledSize)
            DownloadLimit.add(vip, current - flushBytes)
        }
    }
}
