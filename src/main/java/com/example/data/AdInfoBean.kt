/*
 * Gson-mapped ad configuration: the four daily-login and email-binding flags are read from
 * snake_case JSON keys through @SerializedName, the other fields keep their JSON names, and topon
 * and gromore share the nested ToponBean shape.
 */
package com.example.data

import com.google.gson.annotations.SerializedName

class AdInfoBean(
    @SerializedName("day_login")
    val dayLogin: Int,
    @SerializedName("need_bind_email")
    val needBindEmail: Int,

    @SerializedName("day_login_force")
    val dayLoginForce: Int,
    @SerializedName("need_bind_email_force")
    val needBindEmailForce: Int,

    val pay_page_id: String?,

    var topon: ToponBean? = null,
    var gromore: ToponBean? = null,

    // ad display mode flag
    var is_show:Int = 0,
) {
    class ToponBean {
        @JvmField
        var app_id: String = "YOUR_APP_ID"
        var drawAdId: String? = null
        var splashAId: String? = "YOUR_SPLASH_AD_ID"
        @JvmField
        var interstitialAdId: String = "YOUR_INTERSTITIAL_AD_ID"
        @JvmField
        var rewardedAdId: String? = null
        var bannerAdId: String? = "YOUR_BANNER_AD_ID"
        var bannerAdIdTwo: String? = "YOUR_BANNER_AD_ID"
        var appkey: String? = null
    }
}
