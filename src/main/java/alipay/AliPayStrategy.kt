package alipay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import callback.PayCallback
import com.alipay.sdk.app.PayTask
import pay.PayStrategy

/**
 * Pays through Alipay's PayTask off the main thread and reports its resultStatus on the main
 * thread: 9000 paid, 6001 cancelled, anything else failed.
 */
class AliPayStrategy : PayStrategy {
    override fun pay(activity: Activity?, payInfo: Any?, callback: PayCallback) {
        // A payInfo that is not a PayRequest counts as having no order string, so it fails with -1
        // just like an empty one.
        val orderInfo = (payInfo as? PayRequest)?.orderInfo
        if (activity == null || orderInfo.isNullOrEmpty()) {
            callback.failed(-1, "订单信息错误")
            return
        }
        // payV2 blocks until Alipay returns, so it cannot run on the main thread.
        Thread {
            val result = PayTask(activity).payV2(orderInfo, true)
            Handler(Looper.getMainLooper()).post {
                // A missing or non-numeric status is reported as -1, with memo or a default
                // message as the text.
                when (val status = result["resultStatus"]) {
                    "9000" -> callback.success()
                    "6001" -> callback.cancel()
                    else -> callback.failed(status?.toIntOrNull() ?: -1, result["memo"] ?: "支付失败")
                }
            }
        }.start()
    }
}
