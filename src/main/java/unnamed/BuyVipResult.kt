package unnamed

import com.google.gson.annotations.SerializedName as c

/**
 * Every field is non-null and the price is held as a String, so no numeric parsing happens here.
 */
data class BuyVipResult (
    @c("order_no")
    val orderNo: String,

    @c("pay_url")
    val payUrl: PayUrl,

    @c("pay_type")
    val payType: Int,

    @c("order_price")
    val orderPrice: String,

    @c("vip_name")
    val vipName: String,

    @c("referer")
    val referer: String,

    @c("pay_form")
    val payForm: String
) {
    /** The order's number, by which find_order checks it. */
    val orderId: String get() = orderNo

    /** The signed order string that Alipay takes. */
    fun getOrderInfo(): String = payForm

    fun getWxPayInfo(): PayUrl = payUrl

    /**
     * package is a Kotlin keyword, so the property is named packageX while its annotation keeps
     * the string "package".
     */
    data class PayUrl (
        @c("appid")
        val appid: String,
        @c("partnerid")
        val partnerid: String,
        @c("prepayid")
        val prepayid: String,
        @c("timestamp")
        val timestamp: String,
        @c("noncestr")
        val noncestr: String,
        @c("package")
        val packageX: String,
        @c("sign")
        @get:JvmName("sign")
        val sign: String
    ) {
        // The names WeChat's pay request gives these fields.
        fun getSign() = sign
        fun getTimeStamp() = timestamp
        fun getNonceStr() = noncestr
        fun getPackageValue() = packageX
        fun getAppId() = appid
        fun getPartnerId() = partnerid
        fun getPrepayId() = prepayid
    }
}
