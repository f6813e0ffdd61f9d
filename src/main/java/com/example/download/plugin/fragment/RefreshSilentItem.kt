package com.example.download.plugin.fragment

/**
 * Does nothing when the business package adapter is absent.
 */
internal fun CloudFragment.refreshSilentItem(position: Int) {
    // A null businessCateAdapter makes this call a no-op, so it may be called before the list has
    // an adapter.
    businessCateAdapter?.refreshItem(position)
}
