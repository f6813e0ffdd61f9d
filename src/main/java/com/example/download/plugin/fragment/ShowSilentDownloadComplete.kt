package com.example.download.plugin.fragment

import toast.ToastHelper

/**
 * 静默下载完成回调
 */
internal fun CloudFragment.showSilentDownloadComplete(name: String, id: Int) {
    ToastHelper.show("${name}已下载成功")
    // No business package adapter means no list to refresh; the toast above still shows.
    val adapter = businessCateAdapter ?: return
    val idx = businessCateDataList.indexOfFirst { it.id == id }
    // Refreshes one row when the id is found, otherwise redraws the whole grid.
    if (idx != -1) adapter.refreshItem(idx) else adapter.notifyDataSetChanged()
}
