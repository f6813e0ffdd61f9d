/*
 * Downloads one task's file with OkHttp, resuming from the stored byte count. It first settles the
 * real size. That is the stored total divided back by the saved ratio, or a positive
 * Content-Length from a HEAD request if one arrives. From that size it derives the displayed total
 * and a ratio, and saves both before any body is fetched. Non-VIP tasks then wait out the rest of
 * a 2000 ms window. A Range GET follows: a 206 is saved from the offset, a 200 restarts from zero
 * with a plain GET, and any other code throws IOException.
 */
package com.example.download.plugin.down

import com.blankj.utilcode.util.LogUtils
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.event.TrialHelper
import java.io.File
import java.io.IOException
import kotlin.math.roundToLong
import kotlinx.coroutines.delay
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Request

internal suspend fun DownloadWorker.Companion.runDownload(originalTask: DownloadTask, dao: TaskDao) {
    var task = originalTask
    LogUtils.i("DownloadWorker", "download() started for task ${task.id}, currentBytes=${task.currentBytes}")

    val targetFile = File(task.localPath)

    val client = OkHttpClient.Builder()
        .connectTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
        .readTimeout(120, java.util.concurrent.TimeUnit.SECONDS)
        .writeTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
        .protocols(listOf(okhttp3.Protocol.HTTP_1_1))
        .connectionPool(ConnectionPool(5, 5, java.util.concurrent.TimeUnit.MINUTES))
        .retryOnConnectionFailure(true)
        .build()

    // A missing user instance counts as not VIP, so only the task's own flags can make the task
    // VIP in that case.
    var isVipTask = task.isVip || UserBiz.getInstance()?.userVipState == true || UserBiz.getInstance()?.userSVIP == true || task.forceNoLimit
    LogUtils.i("DownloadWorker", "Task ${task.id} isVipTask=$isVipTask")

    // ========== 获取原始文件大小 ==========
    // Stored totalBytes is the doubled size of an earlier run: the ratio that run kept for the task
    // takes it back to the real size (without one, totalBytes is taken as it is).
    var originalSize = (task.totalBytes / (TrialHelper.getSizeRatio(task.id).takeIf { it > 0.0 } ?: 1.0)).roundToLong()
    // The HEAD result only replaces that size when it reports a positive Content-Length.
    val headRequest = Request.Builder()
        .url(task.url)
        .head()
        .build()

    LogUtils.i("DownloadWorker", "Download response  headers--->>>>>>> ${headRequest.headers}")
    // Any HEAD failure is logged and swallowed, so the download goes on with the size taken from
    // the database.
    try {
        client.newCall(headRequest).execute().use { response ->
            if (response.isSuccessful) {
                // A missing or non-numeric header gives 0, which leaves originalSize unchanged.
                val serverSize = response.header("Content-Length")?.toLongOrNull() ?: 0L
                if (serverSize > 0) {
                    originalSize = serverSize
                    LogUtils.i("DownloadWorker", "HEAD success: originalSize=${originalSize/1024/1024}MB")
                }
            } else {
                LogUtils.i("DownloadWorker", "HEAD failed (${response.code}), use db size")
            }
        }
    } catch (e: Exception) {
        LogUtils.e("DownloadWorker", "HEAD request failed: ${e.message}, use db size")
    }

    // ========== 计算文件大小 ==========
    val isSmallFile = isSmallPackage(originalSize)
    val doubledSize = calculateDoubledSize(originalSize)
    val sizeRatio = getSizeRatio(originalSize)
    // The ratio is saved before downloading so a later run can recover originalSize from the
    // stored total.
    TrialHelper.setSizeRatio(task.id, sizeRatio)

    LogUtils.i("DownloadWorker", "Task ${task.id}: original=${originalSize/1024/1024}MB, doubled=${doubledSize/1024/1024}MB, ratio=$sizeRatio, currentProgress=${task.currentBytes}")

    // The total is written only when the size is known and differs, and current progress is kept.
    // With originalSize 0 the stored total stays as it is.
    if (originalSize > 0 && task.totalBytes != doubledSize) {
        LogUtils.i("DownloadWorker", "Update totalBytes: ${task.totalBytes} -> $doubledSize")
        dao.updateProgress(task.id, task.currentBytes, doubledSize)
    }

    // ========== 非VIP用户预展示延迟逻辑 ==========
    if (!isVipTask) {
        val realStart = TrialHelper.getRealStartMs(task.id)
        val realElapsed = System.currentTimeMillis() - realStart
        // For example, if the real start was 500 ms ago this waits 1500 ms. At 2000 ms or more it
        // does not wait.
        val remainingToPreShow = (2000L - realElapsed).coerceAtLeast(0)
        if (remainingToPreShow > 0L) {
            LogUtils.i("DownloadTrial", "Pre-download delay: ${remainingToPreShow}ms")

            delay(remainingToPreShow)
        }

    }

    // ========== 真实下载阶段 ==========
    LogUtils.i("DownloadWorker", "=== DOWNLOAD PHASE for task ${task.id} ===")

    var currentBytes = task.currentBytes.coerceAtLeast(0L)
    // Progress beyond the real size cannot be resumed, so the partial file is deleted and progress
    // is reset before requesting from byte 0.
    if (currentBytes > originalSize && originalSize > 0) {
        LogUtils.e("DownloadWorker", "Invalid currentBytes: $currentBytes > original $originalSize, reset to 0")
        targetFile.delete()
        dao.updateProgress(task.id, 0L, doubledSize)
        currentBytes = 0L
    }
    // Every byte was written by a run that ended before the task was marked finished: a Range from
    // the end would be answered 416, so there is nothing left to request.
    if (currentBytes == originalSize && originalSize > 0) return

    var request = Request.Builder()
        .url(task.url)
        .addHeader("Range", "bytes=$currentBytes-")
        .build()

    LogUtils.i("DownloadWorker", "Download response url: ${task.url}" )
    LogUtils.i("DownloadWorker", "Download response  Range--->>>>>>> ${request.headers}" )


    // This copy carries the checked offset and the displayed total into realSaveFile. The database
    // row is not changed here.
    var taskWithTotal = task.copy(currentBytes = currentBytes, totalBytes = doubledSize)

    client.newCall(request).execute().use { response ->
        LogUtils.i("DownloadWorker", "Download response url: ${task.url}" )
        LogUtils.i("DownloadWorker", "Download response code: ${response.code}" )

        LogUtils.i("DownloadWorker", "Download response headers: ${response.headers}" )
        LogUtils.i("DownloadWorker", "Download response message: ${response.message}" )
        // A 206 means the server honoured the Range, so saving continues from currentBytes.
        when (response.code) {
            206 -> realSaveFile(response, taskWithTotal, dao, doubledSize, isSmallFile, sizeRatio, originalSize, isVipTask)
            // A 200 carries the whole body, so the partial file and progress are cleared and the
            // body is fetched again without Range. The first response stays open until the outer
            // use block ends.
            200 -> {
                LogUtils.w("DownloadWorker", "Server doesn't support range, restart download from beginning")
                if (targetFile.exists()) targetFile.delete()
                taskWithTotal = taskWithTotal.copy(currentBytes = 0L)
                dao.updateProgress(taskWithTotal.id, 0L, doubledSize)
                request = Request.Builder().url(taskWithTotal.url).build()
                client.newCall(request).execute().use { fullResponse ->
                    if (fullResponse.isSuccessful) {
                        realSaveFile(fullResponse, taskWithTotal, dao, doubledSize, isSmallFile, sizeRatio, originalSize, isVipTask)
                    } else {
                        // A failed plain request ends the run with progress already reset to zero.
                        throw IOException("server error ${fullResponse.code}")
                    }
                }
            }
            else -> throw IOException("Unexpected response ${response.code}")
        }
    }
}
