/*
 * Logs in with a phone number and an SMS code. Sending a code starts a 60-second countdown that
 * the handler drives with one delayed message per second, and it shows the code field. Typing the
 * sixth code character calls goLogin. That checks the phone format and the consent mark, then asks
 * the view model to log in. Any value emitted by vm.user counts as success: VIP data is refreshed
 * and the screen closes.
 */
package com.example.download.plugin.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.blankj.utilcode.util.RegexUtils
import com.example.basemodel.BaseMVVMActivity
import com.example.data.LoginRequest
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.databinding.ActivityLoginBinding
import com.example.download.plugin.viewmodel.MainViewModel
import com.example.util.TelephoneUtil
import com.example.util.UrlConfig
import toast.ToastHelper
import ext.setSoftInputVisible
import ext.setVisible

class LoginActivity : BaseMVVMActivity<MainViewModel, ActivityLoginBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    override fun getViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    private var phone = ""

    /**
     * Read and then decremented inside the handler. The first message shows 60s, so the button
     * comes back after the message that finds 0, about 60 seconds later.
     */
    private var secondsLeft = 60

    private var isFinish = true


    @SuppressLint("SetTextI18n")
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (secondsLeft <= 0) {
                binding.sendCode.isEnabled = true
                binding.sendCode.text = "重新获取"
            } else {
                binding.sendCode.text = "重新获取（" + secondsLeft-- + "s）"
                binding.sendCode.isEnabled = false
                this.sendEmptyMessageDelayed(0, 1000)
            }
        }
    }


    //获取验证码
    private fun getPhoneCode() {
        // A null text becomes the string "null", which fails the mobile-number check.
        phone = binding.etPhone.text?.trim().toString()
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastHelper.show("请输入正确的手机号")
            return
        }
        // While the countdown runs the button is disabled, so no second code request is sent.
        if (!binding.sendCode.isEnabled) return
        vm?.sendCode(phone)
        secondsLeft = 60
        handler.sendEmptyMessage(0)
        binding.etPhone.setSoftInputVisible()
        binding.etCode.setVisible()
        binding.llSend.setVisible()
        binding.tvPhone.text = phone
        // Posting defers the keyboard request until after focus has moved to the newly visible
        // code field.
        binding.etCode.apply {
            requestFocus()
            post {
                showSoftInput(this@LoginActivity, this)
            }
        }
    }

    private fun goLogin() {
        phone = binding.etPhone.text?.trim().toString()
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastHelper.show("请输入正确的手机号")
            return
        }
        // ivYs's selected state is the consent mark. doInit starts it selected, and the user can
        // clear it by tapping it.
        if (!binding.ivYs.isSelected) {
            ToastHelper.show("请先阅读并同意《用户协议》和《隐私协议》")
            return
        }
        vm?.smsLogin(LoginRequest(phone, binding.etCode.text?.trim().toString(), TelephoneUtil.getAndroidId(), 1))
    }

    //同意隐私
    private fun setCheckSelect(isCheck: Boolean) {
        binding.ivYs.isSelected = isCheck
    }

    private fun showSoftInput(context: Context, editText: EditText) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
    /**
     * The shorter side of the display in pixels. For example, a 1080x2340 screen gives 1080 in
     * either orientation.
     */
    private var winWidth = 0

    override fun doInit() {
        //获取屏幕宽高
        val display = windowManager.defaultDisplay
        val point = Point()
        display.getSize(point)
        winWidth = if (point.x > point.y) point.y else point.x

        // The send button starts disabled and only turns on once the phone field holds 11
        // characters.
        binding.sendCode.isEnabled = false
        binding.ivYs.isSelected = true

        // Every emission is treated as a successful login. There is no check of the value here.
        vm?.user?.observe(this) {
            UserBiz.instance?.refreshVipLiveData()
            finish()
            ToastHelper.show("登录成功")
        }
    }


    override fun doListener() {
        binding.ivYs.setOnClickListener {
            setCheckSelect(!binding.ivYs.isSelected)
        }
        binding.sendCode.setOnClickListener { getPhoneCode() }

        binding.etPhone.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Only the length is checked here; the mobile-number format is validated when the
                // button is pressed. A running countdown keeps the button disabled.
                binding.sendCode.isEnabled = s?.length == 11 && !handler.hasMessages(0)
            }
        })
        binding.etCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Login fires automatically at exactly 6 characters. A longer code, or edits after
                // that, call it again each time the length becomes 6.
                if (s?.length == 6) {
                    goLogin()
                }
            }
        })

        binding.tvUser.setOnClickListener {
            WebViewActivity.start(this, UrlConfig.userAgreement, "用户协议")
        }

        binding.tvPrivacy.setOnClickListener {
            WebViewActivity.start(this, UrlConfig.privacyPolicy, "隐私协议")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending countdown messages are dropped so the handler does not update views after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

}
