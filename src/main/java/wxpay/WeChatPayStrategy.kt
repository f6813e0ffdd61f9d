package wxpay

import android.app.Activity
import callback.PayCallback
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import pay.PayStrategy

/**
 * Pays through the WeChat app: fails at once when WeChat is not installed or refuses the
 * request. WeChat answers a sent request in the app's WXPayEntryActivity, which this tree lacks.
 */
class WeChatPayStrategy private constructor() : PayStrategy {

    override fun pay(activity: Activity?, payInfo: Any?, callback: PayCallback) {
        // A payInfo of any other type counts as missing.
        val params = payInfo as? WeChatPayParams
        val api = WXAPIFactory.createWXAPI(activity, params?.appId)
        // A wrong payInfo and a missing WeChat both fail with -1 and the same message.
        if (params == null || !api.isWXAppInstalled) {
            callback.failed(-1, "未安装微信")
            return
        }
        api.registerApp(params.appId)
        val req = PayReq()
        req.appId = params.appId
        req.partnerId = params.partnerId
        req.prepayId = params.prepayId
        req.packageValue = params.packageValue
        req.nonceStr = params.nonceStr
        req.timeStamp = params.timeStamp
        req.sign = params.sign
        // A successful send calls nothing here. The payment's outcome comes back through
        // WXPayEntryActivity, not this callback.
        if (!api.sendReq(req)) {
            callback.failed(-1, "微信支付启动失败")
        }
    }

    companion object {
        private val instance = WeChatPayStrategy()

        @JvmStatic
        fun getInstance() = instance
    }
}
