/*
 * Re-requests history at the current page and limit, if vm exists.
 */
package com.example.download.plugin.fragment

/** 重新拉取下载历史列表。 */
internal fun CloudFragment.refreshHistory() {
    vm?.getHistory(page, limit)
}
