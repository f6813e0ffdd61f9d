/*
 * Holds the settings for a purchase and passes a server-built order to PayManager with either the
 * Alipay or the WeChat Pay strategy. The payment callback is forwarded to the caller's
 * IBuyCallback. Callers configure the shared instance from get() through the chaining setters,
 * then call aliPay or wxPay with a BuyVipResult. `context` must be set first, because both methods
 * pass it as the paying activity. Of the fields, only `appPay` and `context` are read inside this
 * class; the rest are stored for callers.
 */
package com.example.download.plugin.biz

import android.annotation.SuppressLint
import android.app.Activity

import alipay.AliPayStrategy
import alipay.PayRequest

import callback.PayCallback

import pay.PayManager

import wxpay.WeChatPayParams
import wxpay.WeChatPayStrategy

import com.example.data.BuyVipResult

class BuyTools {
    var context: Activity? = null
    var pageType = 0
    var subValue = 0
    var deviceType = 1
    var appPay = 1
    var payType = 1
    var vipLevel = -1
    var mealCode = ""

    /**
     * success receives `appPay` as it is when the payment callback fires, not when pay started. On
     * the shared instance, a later appPay() call in between changes what is reported.
     */
    interface IBuyCallback<T> {
        fun success(appPay: Int, result: T)
        fun cancel()
        fun failed(msg: String)
    }

    /**
     * Each setter stores its value and returns this same instance, so calls can be chained.
     */
    fun appPay(appPay: Int): BuyTools {
        this.appPay = appPay
        return this
    }

    fun context(context: Activity): BuyTools {
        this.context = context
        return this
    }

    fun deviceType(deviceType: Int): BuyTools {
        this.deviceType = deviceType
        return this
    }

    fun mealCode(mealCode: String): BuyTools {
        this.mealCode = mealCode
        return this
    }

    fun pageType(pageType: Int): BuyTools {
        this.pageType = pageType
        return this
    }

    fun payType(payType: Int): BuyTools {
        this.payType = payType
        return this
    }

    fun vipLevel(vipLevel: Int): BuyTools {
        this.vipLevel = vipLevel
        return this
    }

    fun subValue(subValue: Int): BuyTools {
        this.subValue = subValue
        return this
    }

    /**
     * The order string from the result goes straight into a PayRequest. On failure, the error code
     * is dropped and only the message reaches the listener.
     */
    fun aliPay(result: BuyVipResult, listener: IBuyCallback<BuyVipResult>) {
        val payRequest = PayRequest()
        payRequest.setOrderInfo(result.getOrderInfo())
        PayManager.getInstance()
            .payInfo(payRequest)
            .activity(context)
            .strategy(AliPayStrategy())
            .callback(object : PayCallback {
                override fun success() {
                    listener.success(appPay, result)
                }

                override fun failed(code: Int, msg: String) {
                    listener.failed(msg)
                }

                override fun cancel() {
                    listener.cancel()
                }
            })
            .pay()
    }

    /**
     * Copies the seven signed WeChat fields from the result's payment info into WeChatPayParams,
     * calling getWxPayInfo() again for each field.
     */
    fun wxPay(result: BuyVipResult, listener: IBuyCallback<BuyVipResult>) {
        val weChatPayParams = WeChatPayParams()
        weChatPayParams.setSign(result.getWxPayInfo().getSign())
        weChatPayParams.setTimeStamp(result.getWxPayInfo().getTimeStamp())
        weChatPayParams.setNonceStr(result.getWxPayInfo().getNonceStr())
        weChatPayParams.setPackageValue(result.getWxPayInfo().getPackageValue())
        weChatPayParams.setAppId(result.getWxPayInfo().getAppId())
        weChatPayParams.setPartnerId(result.getWxPayInfo().getPartnerId())
        weChatPayParams.setPrepayId(result.getWxPayInfo().getPrepayId())
        PayManager.getInstance()
            .payInfo(weChatPayParams)
            .strategy(WeChatPayStrategy.getInstance())
            .activity(context)
            .callback(object : PayCallback {
                override fun success() {
                    listener.success(appPay, result)
                }

                override fun failed(code: Int, msg: String) {
                    listener.failed(msg)
                }

                override fun cancel() {
                    listener.cancel()
                }
            })
            .pay()
    }

    /**
     * There is one instance per process, so values from an earlier purchase stay until
     * overwritten. A flow must set every field it depends on.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        private val instance = BuyTools()
        fun get(): BuyTools {
            return instance
        }
    }
}
