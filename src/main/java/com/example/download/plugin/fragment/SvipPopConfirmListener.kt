/*
 * Handles the SVIP pop-up's pay choice: records level as payType and sets an event label on the
 * fragment, then starts a VIP purchase.
 */
package com.example.download.plugin.fragment

import com.example.download.plugin.dialog.SpeedVipPop
import com.example.download.plugin.viewmodel.MainViewModel

/** SVIP 弹窗支付回调 */
class SvipPopConfirmListener(
    private val fragment: CloudFragment
) : SpeedVipPop.OnConfirmListener {
    override fun onPay(level: Int) {
        fragment.payType = level
        fragment.eventContent = "底部弹窗VIP"
        (fragment.vm as MainViewModel?)?.buyVip(fragment.orNull?.level ?: 0, level)
    }
}
