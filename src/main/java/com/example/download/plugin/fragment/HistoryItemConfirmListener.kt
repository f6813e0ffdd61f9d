/*
 * Sends download-popup actions for one history row to the fragment, which opens the file, starts a
 * permission-checked download or deletes the history entry.
 */
package com.example.download.plugin.fragment

import com.example.data.HistoryBean
import com.example.download.plugin.dialog.DownPop

/**
 * Each handler ignores its index argument and reads the item at the position given at
 * construction, so the list must still hold that position.
 */
class HistoryItemConfirmListener(private val fragment: CloudFragment, private val list: List<HistoryBean>, private val position: Int) : DownPop.OnConfirmListener {
    override fun onOpen(index: Int) {
        fragment.openFileByExt(list[position])
    }
    override fun onShare(index: Int) { }
    override fun onCollect(index: Int) { }
    override fun onDown(index: Int) {
        fragment.startDownloadWithPermission(list[position])
    }
    override fun onDelete(index: Int) {
        fragment.deleteHistory(list[position])
    }
}
