/*
 * Shows and cancels one ongoing progress notification per download task, using a low-importance
 * channel without sound. show posts only for running tasks (status 1). It computes percent and
 * formats the speed and byte counts, and its action button sends a broadcast to
 * DownloadNotificationReceiver carrying the task id. cancel clears the notification by the same
 * id.
 */
package com.example.download.plugin.down

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.format.Formatter
import androidx.annotation.RequiresPermission
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.example.download.plugin.R
import com.example.download.plugin.activity.MainActivity
import com.example.download.plugin.service.DownloadNotificationReceiver

object DownloadNotificationHelper {

    const val ACTION_PAUSE = "com.example.download.PAUSE"
    const val ACTION_CONTINUE = "com.example.download.CONTINUE"
    const val EXTRA_TASK_ID = "task_id"

    private const val CHANNEL_ID = "download_channel"

    /**
     * Both show and cancel map the task id through this, so a cancel removes exactly the
     * notification that show posted.
     */
    private fun notifyId(taskId: Int): Int =
        DownloadWorker.notificationId(taskId)

    private fun createActionPendingIntent(
        context: Context,
        status: Int,
        requestCode: Int
    ): PendingIntent {
        // A running task (status 1) offers pause, any other offers continue
        val actionName = if (status == 1) ACTION_PAUSE else ACTION_CONTINUE
        val intent = Intent(context, DownloadNotificationReceiver::class.java).apply {
            this.action = actionName
            // The request code is the task id.
            putExtra(EXTRA_TASK_ID, requestCode)
        }
        // The request code differs per task, so each task gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extras when the same task's intent is built again.
        return PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun cancel(context: Context, taskId: Int) {
        val manager = NotificationManagerCompat.from(context)
        manager.cancel(notifyId(taskId))
    }

    /**
     * The last task passed to show with status 1; it is set before the notification is posted and
     * is not cleared by cancel.
     */
    var lastShownTask: DownloadTask? = null

    @RequiresPermission(Manifest.permission.POST_NOTIFICATIONS)
    fun show(context: Context, task: DownloadTask, speed: Long) {
        // Returns without posting for any status other than 1. Because of this, the action built
        // below is always the pause action.
        if (task.status != 1) return

        lastShownTask = task

        val notifyId = notifyId(task.id)
        val manager = NotificationManagerCompat.from(context)
        // Runs on every show; when the channel already exists, the platform keeps it and does not
        // add a second one.
        createChannel(manager)

        val contentIntent = PendingIntent.getActivity(
            context,
            0,
            Intent(context, MainActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // For example, 25 MB of 100 MB gives 25. An unknown or zero total gives 0 rather than
        // dividing by zero.
        val progress = if (task.totalBytes <= 0) 0 else
            (task.currentBytes * 100 / task.totalBytes).toInt().coerceAtLeast(0)

        // Speeds under 10240 B/s are scaled by ten before formatting, e.g. 2000 shows as 20000;
        // from 10240 upward the value is shown as is.
        val actualSpeed = if (speed < 10 * 1024) speed * 10 else speed

        val notification: Notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.icon)
            .setContentTitle(task.name)
            .setContentText(
                Formatter.formatFileSize(context, actualSpeed) + "/s  " +
                    Formatter.formatFileSize(context, task.currentBytes) + " / " +
                    Formatter.formatFileSize(context, task.totalBytes)
            )
            .setProgress(100, progress, false)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(contentIntent)
            .addAction(0, "暂停", createActionPendingIntent(context, task.status, task.id))
            .build()

        // Posting again with the same id updates the existing notification in place, and
        // setOnlyAlertOnce keeps those updates silent.
        manager.notify(notifyId, notification)
    }

    private fun createChannel(manager: NotificationManagerCompat) {
        val channel = NotificationChannel(
            CHANNEL_ID, "下载进度", NotificationManager.IMPORTANCE_LOW
        )
        channel.setSound(null, null)
        manager.createNotificationChannel(channel)
    }
}
