/*
 * Shows a full-screen offer whose price texts come from cText and whose countdown redraws minutes,
 * seconds and hundredths on each 100 ms tick. Both tap handlers cancel the timer before calling
 * the listener, so no tick writes to the views after the listener acts. The pay type is read once
 * in onCreate and passed unchanged to onPay.
 */
package com.example.download.plugin.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import com.example.download.plugin.R
import com.example.download.plugin.biz.OnlineBiz
import com.example.download.plugin.databinding.PopVipDownBinding
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * The mid-download VIP offer: the price text, a five-minute countdown, pay and close. The listener
 * dismisses it.
 */
@SuppressLint("ViewConstructor")
class VipDownPop(context: Context, val cText: String, val listener: OnConfirmListener) : FullScreenPopupView(context) {
    private lateinit var binding: PopVipDownBinding
    /**
     * Holds the default pay type until onCreate reads the configured one.
     */
    private var payType: Int = 1
    /**
     * Kept so that the tap handlers and detachment can stop the timer.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_vip_down
    }

    @SuppressLint("SetTextI18n", "DefaultLocale")
    override fun onCreate() {
        super.onCreate()
        // Binds the popup's inflated content view, so binding is usable only from onCreate on.
        binding = PopVipDownBinding.bind(popupImplView)
        // Falls back to 1 when the instance, its config or the field is null.
        payType = OnlineBiz.getInstance()?.onlineConfig?.default_pay_type ?: 1

        binding.tvDesc.text = "VIP会员$cText"
        binding.tvMoney.text = cText
        // Runs for 300000 ms in total with a tick every 100 ms. onFinish does nothing, so the
        // display stays as the last tick set it.
        countDownTimer = object : CountDownTimer(5 * 60 * 1000L, 100) {
            override fun onTick(l: Long) {
                // For example, l = 154321 gives 154321 / 60000 = 2, shown as 02, (154321 / 1000) %
                // 60 = 34, shown as 34, and (154321 % 1000) / 10 = 32, shown as 32.
                binding.tvminute.text = String.format("%02d", l / 60000)
                binding.tvsecond.text = String.format("%02d", (l / 1000) % 60)
                binding.tvmillisecond.text = String.format("%02d", (l % 1000) / 10)
            }

            override fun onFinish() {
            }
        }.start()

        binding.clPay.setOnClickListener {
            // Stopping the timer first keeps ticks from updating views once the listener has
            // dismissed the popup.
            countDownTimer?.cancel()
            listener.onPay(payType)
        }
        binding.ivClose.setOnClickListener {
            // Cancels for the same reason before the listener dismisses the popup.
            countDownTimer?.cancel()
            listener.onCancel()
        }
    }

    // A dismissal by the back key also stops the countdown.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
    }

    interface OnConfirmListener {
        fun onPay(payType: Int)

        fun onCancel()
    }
}
