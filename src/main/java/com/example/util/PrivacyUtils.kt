package com.example.util

import com.blankj.utilcode.util.Utils
import com.umeng.commonsdk.UMConfigure

/** The user's consent to the privacy terms, and the SDKs that start only after it. */
object PrivacyUtils {
    private const val KEY = "privacy_agree"

    @JvmStatic
    fun isAgree(): Boolean = MMKVUtils.getBoolean(KEY, false)

    @JvmStatic
    fun savePrivacy(agree: Boolean) = MMKVUtils.put(KEY, agree)

    /** Starts the statistics SDK once the user has agreed; before that nothing starts. */
    @JvmStatic
    fun initSdk() {
        // Before consent nothing starts. The flag reads false when it was never saved.
        if (!isAgree()) return
        // The grant is reported before init, and both use Utils.getApp(), which AppSetup.install
        // sets.
        UMConfigure.submitPolicyGrantResult(Utils.getApp(), true)
        UMConfigure.init(Utils.getApp(), UMConfigure.DEVICE_TYPE_PHONE, "")
    }
}
