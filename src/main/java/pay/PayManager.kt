package pay

import android.app.Activity
import callback.PayCallback

/**
 * Starts a payment through the chosen channel. One shared instance: each pay() uses the values
 * set on it just before.
 */
class PayManager private constructor() {
    private var payInfo: Any? = null
    private var activity: Activity? = null
    private var strategy: PayStrategy? = null
    private var callback: PayCallback? = null

    fun payInfo(payInfo: Any?) = apply { this.payInfo = payInfo }

    fun activity(activity: Activity?) = apply { this.activity = activity }

    fun strategy(strategy: PayStrategy) = apply { this.strategy = strategy }

    fun callback(callback: PayCallback) = apply { this.callback = callback }

    fun pay() {
        // Without a callback nothing happens, since there is nowhere to report.
        val callback = callback ?: return
        // With no strategy set, pay fails with -1. Set values persist, so a later pay reuses any
        // value not overwritten.
        strategy?.pay(activity, payInfo, callback) ?: callback.failed(-1, "未选择支付方式")
    }

    companion object {
        private val instance = PayManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
