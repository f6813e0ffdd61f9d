/*
 * Asks the view model, if present, for the fragment's current history page.
 */
package com.example.download.plugin.fragment

internal fun CloudFragment.reloadHistoryPage() {
    vm?.getHistory(page, limit)
}
