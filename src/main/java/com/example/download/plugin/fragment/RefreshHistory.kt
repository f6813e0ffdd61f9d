package com.example.download.plugin.fragment

import com.example.download.plugin.viewmodel.MainViewModel

/** 重新拉取下载历史列表。 */
internal fun CloudFragment.refreshHistory() {
    (vm as MainViewModel?)?.getHistory(page, limit)
}
