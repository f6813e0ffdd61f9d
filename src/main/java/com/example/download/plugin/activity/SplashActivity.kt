/*
 * Plug-in launch screen that lets the home screen open only after privacy consent. With consent
 * already stored it opens MainActivity at once. Otherwise it shows WelcomePop, waits for it to
 * leave the window, and opens MainActivity only if consent is stored by then.
 */
package com.example.download.plugin.activity

import android.content.Intent
import android.view.View
import com.example.basemodel.BaseMVVMActivity
import com.example.basemodel.BaseViewModel
import com.example.download.plugin.databinding.ActivitySplashBinding
import com.example.download.plugin.dialog.WelcomePop
import com.example.util.PrivacyUtils
import com.lxj.xpopup.XPopup

/**
 * 插件启动页：首次启动先征得隐私同意（WelcomePop），之后进入主页。
 */
class SplashActivity : BaseMVVMActivity<BaseViewModel, ActivitySplashBinding>() {

    override fun getViewBinding(): ActivitySplashBinding = ActivitySplashBinding.inflate(layoutInflater)

    override fun doInit() {
        if (PrivacyUtils.isAgree()) {
            openMain()
            return
        }
        // An outside tap can't close the pop, so it can't go away without an answer.
        val pop = XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(WelcomePop(this))
        // The pop goes away on either answer; declining has already left the app by then.
        pop.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                // Consent is read again at detach; a detach without stored consent opens nothing.
                if (PrivacyUtils.isAgree()) openMain()
            }
        })
        pop.show()
    }

    override fun doListener() {
    }

    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
