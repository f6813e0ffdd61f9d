/*
 * Process-wide hub for download-task events: callers post SVIP-dialog and completion messages
 * keyed by task id into LiveData for observers, and completion also fires a statistics request.
 */
package com.example.download.plugin.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.download.plugin.biz.UserBiz
import com.example.provider.ApiFactory
import com.example.provider.flow.launchFlow

object DownloadEvent {
    private val _showSVIP = MutableLiveData<Pair<Int, String>>()
    val showSVIP: LiveData<Pair<Int, String>> get() = _showSVIP

    private val _toast = MutableLiveData<Pair<Int, String>>()
    val toast: LiveData<Pair<Int, String>> get() = _toast

    fun postShowSVIPDialog(id: Int, name: String) {
        _showSVIP.postValue(Pair(id, "任务 $id（$name）弹出SVIP弹窗"))
    }

    /**
     * postValue may be called off the main thread, but rapid consecutive posts coalesce, so an
     * observer may see only the last id/message pair.
     */
    fun postToast(id: Int, name: String) {
        _toast.postValue(Pair(id, "任务 $id（$name）下载完成"))
        // Reports the finished download to the statistics endpoint; the result is ignored
        launchFlow(request = {
            ApiFactory.api.statistics(
                UserBiz.instance?.userId,
                1,
                "DownloadEvent",
                "下载完成",
                "",
                name,
                1
            )
        }, success = {})
    }
}
