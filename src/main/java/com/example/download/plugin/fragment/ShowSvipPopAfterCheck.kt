/*
 * Shows the SVIP popup by calling the fragment's showSVIPPop.
 */
package com.example.download.plugin.fragment

internal fun CloudFragment.showSvipPopAfterCheck() {
    showSVIPPop()
}
