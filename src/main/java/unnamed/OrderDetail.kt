package unnamed

import com.example.data.UserInfoBean
import com.google.gson.annotations.SerializedName as c

/**
 * Both the user and the order are non-null, so each must be present to build this.
 */
data class OrderDetail (
    @c("user")
    val user: UserInfoBean,

    @c("order")
    val order: Order
) {
    /**
     * Price, pay time and VIP start and end dates are held as raw strings, and payType is a String
     * here but an Int in BuyVipBean.
     */
    data class Order (
        @c("order_id")
        val orderId: String,
        @c("order_no")
        val orderNo: String,
        @c("order_price")
        val orderPrice: String,
        @c("pay_time")
        val payTime: String,

        @c("vip_level")
        val vipLevel: Int,
        @c("vip_name")
        val vipName: String,
        @c("vip_start")
        val vipStart: String,
        @c("vip_end")
        val vipEnd: String,
        @c("pay_type")
        val payType: String,
    )
}
