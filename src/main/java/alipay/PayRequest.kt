package alipay

/** What Alipay is asked to pay: the signed order string from the server. */
class PayRequest {
    var orderInfo: String? = null
        private set

    /**
     * The property's setter is private, so this is the only way to set the order string.
     */
    fun setOrderInfo(orderInfo: String?) {
        this.orderInfo = orderInfo
    }
}
