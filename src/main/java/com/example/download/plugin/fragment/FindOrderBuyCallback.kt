/*
 * Handles a purchase result for the cloud fragment. A success asks the view model to find the
 * order, and a cancel reopens the VIP screen and saves a statistics event.
 */
package com.example.download.plugin.fragment

import com.example.download.plugin.activity.VipActivity
import com.example.download.plugin.biz.BuyTools
import com.example.download.plugin.viewmodel.MainViewModel
import com.example.data.BuyVipResult

class FindOrderBuyCallback(private val fragment: CloudFragment, private val result: BuyVipResult) : BuyTools.IBuyCallback<BuyVipResult> {
    /**
     * Uses the order id from the result given at construction, not the data passed in. If the view
     * model is null, nothing happens.
     */
    override fun success(index: Int, data: BuyVipResult) {
        (fragment.vm as MainViewModel?)?.findOrder(result.orderId)
    }
    override fun failed(message: String) { }
    override fun cancel() {
        // The VIP screen opens before the statistics event is saved, and the event is tagged with
        // the fragment's event content and game name.
        VipActivity.start(fragment.requireContext(), fragment.gameName)
        (fragment.vm as MainViewModel?)?.saveStatistics("CloudFragment", "支付取消", "来源-" + fragment.eventContent, fragment.gameName)
    }
}
