/*
 * Marks in the task table that the pay dialog was shown for this task.
 */
package com.example.download.plugin.fragment

import com.example.download.plugin.PluginApp

/** 记录支付弹框已展示 */
internal fun CloudFragment.recordPayDialogShown(task: com.example.download.plugin.down.DownloadTask) {
    PluginApp.db.taskDao().markPayDialogShown(task.id)
}
