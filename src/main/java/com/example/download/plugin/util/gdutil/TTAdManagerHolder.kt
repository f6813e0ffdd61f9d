/*
 * Starts the ad SDK with the application context and reports the outcome in two places. One is
 * initSuccess, which is volatile so other threads see it. The other is the caller's ICallback:
 * null on success, or an ApiException carrying the SDK's code and message on failure.
 */
package com.example.download.plugin.util.gdutil

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.example.provider.ICallback
import com.example.provider.error.ApiException

/**
 * 穿山甲广告 SDK 初始化。
 */
object TTAdManagerHolder {

    /** Whether the ad SDK started; an ad is asked for only then. */
    @Volatile
    var initSuccess = false
        private set

    fun init(context: Context, callback: ICallback<Any?>) {
        TTAdSdk.init(context.applicationContext, object : TTAdSdk.InitCallback {
            override fun success() {
                initSuccess = true
                callback.onSuccess(null)
            }

            override fun fail(code: Int, msg: String) {
                initSuccess = false
                callback.onFailure(ApiException(code, msg))
            }
        })
    }
}
