/*
 * Implements WifiPop.OnConfirmListener with both cancel and confirm callbacks left empty.
 */
package com.example.download.plugin.fragment

import com.example.download.plugin.dialog.WifiPop

class CloudFragmentWifiPopListener : WifiPop.OnConfirmListener {
    override fun onCancel() {
    }

    override fun onConfirm() {
    }
}
