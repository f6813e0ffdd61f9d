package com.example.data

import com.google.gson.annotations.SerializedName

/**
 * Both the user and the order are non-null, so each must be present to build this.
 */
data class OrderDetail (
    @SerializedName("user")
    val user: UserInfoBean,

    @SerializedName("order")
    val order: Order
) {
    /**
     * Price, pay time and VIP start and end dates are held as raw strings, and payType is a String
     * here but an Int in BuyVipResult.
     */
    data class Order (
        @SerializedName("order_id")
        val orderId: String,
        @SerializedName("order_no")
        val orderNo: String,
        @SerializedName("order_price")
        val orderPrice: String,
        @SerializedName("pay_time")
        val payTime: String,

        @SerializedName("vip_level")
        val vipLevel: Int,
        @SerializedName("vip_name")
        val vipName: String,
        @SerializedName("vip_start")
        val vipStart: String,
        @SerializedName("vip_end")
        val vipEnd: String,
        @SerializedName("pay_type")
        val payType: String,
    )
}
