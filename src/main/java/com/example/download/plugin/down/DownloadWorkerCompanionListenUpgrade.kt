/*
 * Collects upgrade events for one task id, and each match reloads the task and may throw to end
 * the collection.
 */
package com.example.download.plugin.down

import com.example.download.plugin.PluginApp
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.event.DownloadUpgradeEvent
import kotlinx.coroutines.flow.filter

internal suspend fun DownloadWorker.Companion.listenUpgrade(taskId: Int) {
    DownloadUpgradeEvent.channel
        .filter { it == taskId }
        .collect {

            val userBiz = UserBiz.getInstance()
            val t = PluginApp.db.taskDao().getById(taskId) ?: return@collect
            // This throws only when no user instance exists or its VIP state is false, and the
            // task still downloads from its normal URL.
            if ((userBiz==null || userBiz.userVipState == false) && t.url == t.urlNormal) {
                throw DownloadWorker.UpgradeToVipException()
            }

        }

}
