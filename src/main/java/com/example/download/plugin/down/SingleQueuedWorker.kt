package com.example.download.plugin.down

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.example.download.plugin.PluginApp
import kotlinx.coroutines.CancellationException

class SingleQueuedWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {
    override suspend fun doWork(): Result {
        // A missing "id" gives -1, which goes to the same lookup as any other id.
        val id = inputData.getInt("id", -1)
        val taskDao = PluginApp.db.taskDao()
        val task = taskDao.getById(id) ?: return Result.failure()

        return try {
            DownloadWorker.download(task, taskDao)
            Result.success()
        } catch (e: CancellationException) {
            // Cancelled or stopped: the task keeps its status and bytes, so it can resume.
            throw e
        } catch (e: Exception) {
            // Status 3 is recorded before failure() is returned, so WorkManager does not retry
            // this run.
            taskDao.updateStatus(id, 3)
            Result.failure()
        }
    }
}
