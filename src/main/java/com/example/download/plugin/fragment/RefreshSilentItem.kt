package com.example.download.plugin.fragment

/**
 * Does nothing when the grid adapter is absent.
 */
internal fun CloudFragment.refreshSilentItem(position: Int) {
    gameGridAdapter?.refreshItem(position)
}
