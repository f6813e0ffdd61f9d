package com.example.download.plugin.fragment

import com.example.download.plugin.viewmodel.MainViewModel

/**
 * Reloads with the fragment's current page and limit, so those must be set before calling.
 */
internal fun CloudFragment.reloadHistoryPage() {
    (vm as MainViewModel?)?.getHistory(page, limit)
}
