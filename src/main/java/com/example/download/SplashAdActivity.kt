/*
 * Decides whether to show a splash ad, then starts the plug-in's first screen by class name. Both
 * paths end in next, which starts that screen and finishes this one.
 */
package com.example.download

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.example.download.databinding.ActivitySplashAdBinding
import com.example.download.plugin.util.gdutil.TTAdManagerHolder
import com.example.util.PrivacyUtils

/**
 * 开屏广告：用户已同意隐私协议且广告 SDK 已启动时展示，结束后进入插件的启动页。
 */
class SplashAdActivity : AppCompatActivity() {

    companion object {
        /** The plug-in's first screen, started by name as the host starts plug-in classes. */
        private const val PLUGIN_SPLASH = "com.example.download.plugin.activity.SplashActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySplashAdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If consent is missing or the ad SDK did not start, no ad is requested and next runs at
        // once.
        if (PrivacyUtils.isAgree() && TTAdManagerHolder.initSuccess) {
            TTAdSdk.loadSplashAd(binding.splashContainer) { next() }
        } else {
            next()
        }
    }

    private fun next() {
        // The class is set by its name, so this module needs no compile-time reference to the
        // plug-in's activity.
        startActivity(Intent().setClassName(this, PLUGIN_SPLASH))
        finish()
    }
}
