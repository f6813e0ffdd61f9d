/*
 * Holds the seven values that WeChatPayStrategy copies one by one into a PayReq. Each property can
 * be read from outside but written only through its explicit setter. Any of them may stay null,
 * and then reaches the request as null.
 */
package wxpay

/** The fields of WeChat's pay request, as the server gives them for an order. */
class WeChatPayParams {
    /**
     * appId also chooses the WeChat API instance that WeChatPayStrategy creates and registers.
     */
    var appId: String? = null
        private set
    var partnerId: String? = null
        private set
    var prepayId: String? = null
        private set
    var packageValue: String? = null
        private set
    var nonceStr: String? = null
        private set
    var timeStamp: String? = null
        private set
    var sign: String? = null
        private set

    fun setAppId(appId: String?) { this.appId = appId }
    fun setPartnerId(partnerId: String?) { this.partnerId = partnerId }
    fun setPrepayId(prepayId: String?) { this.prepayId = prepayId }
    fun setPackageValue(packageValue: String?) { this.packageValue = packageValue }
    fun setNonceStr(nonceStr: String?) { this.nonceStr = nonceStr }
    fun setTimeStamp(timeStamp: String?) { this.timeStamp = timeStamp }
    fun setSign(sign: String?) { this.sign = sign }
}
