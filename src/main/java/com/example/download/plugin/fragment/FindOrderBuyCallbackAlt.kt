/*
 * Purchase callback for the cloud fragment. On success the view model looks up the order, and on
 * cancel the VIP screen reopens and a statistics event is recorded.
 */
package com.example.download.plugin.fragment

import com.example.download.plugin.activity.VipActivity
import com.example.download.plugin.biz.BuyTools
import com.example.download.plugin.viewmodel.MainViewModel
import com.example.data.BuyVipResult

class FindOrderBuyCallbackAlt(private val fragment: CloudFragment, private val result: BuyVipResult) : BuyTools.IBuyCallback<BuyVipResult> {
    /**
     * The order id comes from the constructor's result rather than the callback's data. A null
     * view model skips the lookup.
     */
    override fun success(index: Int, data: BuyVipResult) {
        (fragment.vm as MainViewModel?)?.findOrder(result.orderId)
    }
    override fun failed(message: String) { }
    override fun cancel() {
        // The event is tagged with the fragment's event content and game name.
        VipActivity.start(fragment.requireContext(), fragment.gameName)
        (fragment.vm as MainViewModel?)?.saveStatistics("CloudFragment", "支付取消", "来源-" + fragment.eventContent, fragment.gameName)
    }
}
