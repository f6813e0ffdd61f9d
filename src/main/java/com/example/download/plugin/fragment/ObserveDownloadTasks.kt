/*
 * Collects each change to the stored task list and shows only tasks whose forceNoLimit is false.
 * After the adapter commits that list, it switches between the empty and busy views and sets or
 * clears keep-screen-on, then runs the trial, mid-popup and SVIP traffic checks.
 */
package com.example.download.plugin.fragment

import android.view.View
import android.view.WindowManager
import com.example.download.plugin.PluginApp
import com.example.download.plugin.biz.OnlineBiz
import com.example.download.plugin.biz.UserBiz

/**
 * 观察下载任务列表（下载列表是否为空）
 */
internal suspend fun CloudFragment.observeDownloadTasks() {
    PluginApp.db.taskDao().flowAll().collect { tasks ->
        val filteredList = tasks?.filter { it.forceNoLimit == false }
        downloadTaskAdapter.submitList(filteredList) {
            if (filteredList.isNullOrEmpty()) {
                hasDownloadingTasks = false
                binding.clNull.visibility = View.VISIBLE
                binding.ivGif.visibility = View.GONE
                val userBiz = UserBiz.instance
                if (userBiz != null && userBiz.getUserVipState()) {
                    binding.clEmptyVip.visibility = View.GONE
                } else {
                    val configResp = OnlineBiz.instance?.onlineConfig
                    val showMain = configResp?.is_show_main
                    // The promo shows for non-VIP users unless the online config sets is_show_main
                    // to 0; a missing config or field counts as showing.
                    if (showMain == null || showMain != 0) {
                        binding.clEmptyVip.visibility = View.VISIBLE
                    }
                }
                // FLAG_KEEP_SCREEN_ON is cleared when nothing is downloading and set again below.
                activity?.getWindow()?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                binding.clNull.visibility = View.GONE
                binding.clEmptyVip.visibility = View.GONE
                hasDownloadingTasks = true
                checkShowVipPromo()
                activity?.getWindow()?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            // These checks get the unfiltered tasks, including forceNoLimit ones.
            processTrialLogic(tasks)
            processMidPopupLogic(tasks)
            checkSvipTrafficExhausted()
        }
    }
}
