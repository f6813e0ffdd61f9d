/*
 * Shows a centered consent popup. Cancel closes it and exits the app, and confirm saves consent
 * through PrivacyUtils and starts the SDKs. The body text has two tappable links that open the
 * user agreement and the privacy policy in WebViewActivity. onCreate fills that text through
 * initPrivacyTv, which calls generateSpan once for each link.
 */
package com.example.download.plugin.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.example.download.plugin.R
import com.example.download.plugin.activity.WebViewActivity
import com.example.util.PrivacyUtils
import com.example.util.UrlConfig
import com.lxj.xpopup.core.CenterPopupView

/**
 * 描述: 欢迎弹框
 */
class WelcomePop(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.pop_welcome

    override fun onCreate() {
        super.onCreate()
        // The !! throws if the layout lacks this id, and the same holds for tv_confirm and
        // content.
        findViewById<View>(R.id.tv_cancel)!!.setOnClickListener {
            dismiss()
            AppUtils.exitApp()
        }
        findViewById<View>(R.id.tv_confirm)!!.setOnClickListener {
            // Consent is stored before initSdk runs, and the popup closes afterwards.
            PrivacyUtils.savePrivacy(true)
            PrivacyUtils.initSdk()
            dismiss()
        }

        val content = findViewById<TextView>(R.id.content)!!

        initPrivacyTv(content)
    }


    /**
     * The body is built as the confirm string, the agreement link, the joining string, the policy
     * link and the closing string. Clearing the text first stops repeated calls from adding
     * duplicate content.
     */
    private fun initPrivacyTv(content: TextView) {
        // Adds 8 px of extra spacing between lines and keeps the normal line-height multiplier.
        content.setLineSpacing(8f, 1.0f)
        // Without LinkMovementMethod, taps never reach the ClickableSpan's onClick.
        content.movementMethod = LinkMovementMethod.getInstance()
        content.text = ""
        content.append(context.getString(R.string.str_confirm))
        content.append(generateSpan("《用户协议》", UrlConfig.userAgreement))
        content.append(context.getString(R.string.str_he))
        content.append(generateSpan("《隐私协议》", UrlConfig.privacyPolicy))
        content.append(context.getString(R.string.str_content))
    }

    /**
     * Makes the whole label one link that opens WebViewActivity with the url and the label.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended after it from joining the link.
     */
    private fun generateSpan(text: String, url: String): SpannableString {
        val spannableString = SpannableString(text)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 点击事件的处理
                WebViewActivity.start(widget.context,url, text)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Links are drawn green with no underline.
                ds.color = Color.parseColor("#1BD069") // 设置链接文本颜色
                ds.isUnderlineText = false // 去掉下划线
            }
        }
        spannableString.setSpan(clickableSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }
}
