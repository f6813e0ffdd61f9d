/*
 * After an install, deletes the local APK and the server's history record, then removes the record
 * from the adapter on the main thread.
 */
package com.example.download.plugin.fragment

import com.example.data.HistoryBean
import com.example.download.plugin.biz.UserBiz
import com.example.provider.ApiFactory
import toast.ToastHelper

internal suspend fun CloudFragment.runDeleteApkAndHistory(file: java.io.File, bean: HistoryBean) {
    // The file is deleted before the user check, so it goes even when no user id exists.
    if (file.exists()) file.delete()
    val userId = UserBiz.getInstance()?.getUserId() ?: return
    try {
        ApiFactory.getApi().delHistoryRecord(userId, bean.id)
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            // Works on a mutable copy of the adapter list, and all entries with this id are
            // dropped.
            val currentList = hisAdapter?.getList()?.toMutableList() ?: mutableListOf()
            currentList.removeIf { it.id == bean.id }
            hisAdapter?.updateList(currentList)
            // An empty list shows the empty-history layout in place of the list.
            if (currentList.isEmpty()) {
                binding.clHisNull.visibility = android.view.View.VISIBLE
                binding.rvHis.visibility = android.view.View.GONE
            }
            ToastHelper.show("安装完成，已自动清理")
        }
    } catch (e: Exception) {
        e.printStackTrace()
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            ToastHelper.show("清理记录失败")
        }
    }
}
