/*
 * Holds a Gson-mapped VIP purchase result, with each JSON key given by the annotations. Besides
 * the order fields, it carries a raw pay form string and a nested PayUrl of pay request fields.
 * The extra accessors return these same values under other names.
 */
package com.example.data

import com.google.gson.annotations.SerializedName

data class BuyVipResult (
    @SerializedName("order_no")
    val orderNo: String,

    @SerializedName("pay_url")
    val payUrl: PayUrl,

    @SerializedName("pay_type")
    val payType: Int,

    @SerializedName("order_price")
    val orderPrice: String,

    @SerializedName("vip_name")
    val vipName: String,

    @SerializedName("referer")
    val referer: String,

    @SerializedName("pay_form")
    val payForm: String
) {
    /** The order's number, by which find_order checks it. */
    val orderId: String get() = orderNo

    /** The signed order string that Alipay takes. */
    fun getOrderInfo(): String = payForm

    /**
     * Returns the parsed pay_url object, a set of request fields rather than a link.
     */
    fun getWxPayInfo(): PayUrl = payUrl

    data class PayUrl (
        @SerializedName("appid")
        val appid: String,
        @SerializedName("partnerid")
        val partnerid: String,
        @SerializedName("prepayid")
        val prepayid: String,
        @SerializedName("timestamp")
        val timestamp: String,
        @SerializedName("noncestr")
        val noncestr: String,
        @SerializedName("package")
        val packageX: String,
        @SerializedName("sign")
        @get:JvmName("sign")
        val sign: String
    ) {
        // The names WeChat's pay request gives these fields.
        fun getSign() = sign
        fun getTimeStamp() = timestamp
        fun getNonceStr() = noncestr
        /**
         * package is a Kotlin keyword, so the property is named packageX, and the annotation maps
         * it.
         */
        fun getPackageValue() = packageX
        fun getAppId() = appid
        fun getPartnerId() = partnerid
        fun getPrepayId() = prepayid
    }
}
