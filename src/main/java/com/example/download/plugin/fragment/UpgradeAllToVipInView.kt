/*
 * Suspends while the VIP manager upgrades all tasks using this fragment's context.
 */
package com.example.download.plugin.fragment

import com.example.download.plugin.down.DownloadVIPManager

/** 将全部任务一键升级 VIP */
internal suspend fun CloudFragment.upgradeAllToVipInView() {
    DownloadVIPManager.upgradeAllToVip(requireContext())
}
