/*
 * Shows a bottom popup that sells faster downloads: it can set a VIP or SVIP title and background,
 * pick a pay method from online config, run a five-minute countdown and a sliding image animation,
 * and report the chosen pay type to the listener. onCreate sets up all of this. The payType field
 * is written by the config defaults and the two pay-method rows, and read by both pay actions.
 * Every button stops the countdown and the animation, and so does detaching the view.
 */
package com.example.download.plugin.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.CountDownTimer
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.example.download.plugin.R
import com.example.download.plugin.biz.OnlineBiz
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.databinding.PopSpeedVipBinding
import com.example.util.GlideUtil
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class SpeedVipPop( context: Context, val cText:String,val tag:Int = 1,val listener:OnConfirmListener) :  BottomPopupView(context) {

    private lateinit var binding :PopSpeedVipBinding

    /**
     * The value passed to onPay. The Alipay row sets 1 and the WeChat row sets 2. It holds 1 only
     * until onCreate reads the config.
     */
    private var payType :Int = 1

    /**
     * From config. A value of 0 shows both pay rows, 1 hides them and fixes payType to 1, and any
     * other value hides them and fixes payType to 2.
     */
    private var showPayType:Int = 0

    /**
     * Slides the image from its start to the far right and back within each 2 s cycle, without
     * end. The end offset is the screen width minus the drawable width minus 32 px, so a 1080 px
     * screen and a 100 px drawable give 948 px. The animator is stored in the view's tag so
     * stopSpeedAnimation can find it, and the image must already have a drawable.
     */
    private fun startSpeedAnimation(imageView: ImageView) {

        // This is the width of the whole display, not of the popup.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val speedAnimator = ObjectAnimator.ofFloat(
            imageView,
            "translationX",
            0f,
            screenWidth - imageView.drawable.intrinsicWidth.toFloat() - 32f,
            0f
        ).apply {
            duration = 2000 // 动画持续时间为2秒
            repeatCount = ValueAnimator.INFINITE // 无限循环
            repeatMode = ValueAnimator.RESTART // 重新开始
            interpolator = LinearInterpolator() // 设置匀速运动
            start() // 开始动画
        }

        // 将动画引用设置为 ImageView 的 Tag 属性
        imageView.tag = speedAnimator
    }

    /**
     * The tag is cast with as?, so the call does nothing when the tag holds no ObjectAnimator.
     * That makes repeated stops harmless.
     */
    private fun stopSpeedAnimation(imageView: ImageView) {

        val speedAnimator = imageView.tag as? ObjectAnimator
        speedAnimator?.cancel()
    }



    override fun getImplLayoutId(): Int {
        return R.layout.pop_speed_vip
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        binding = PopSpeedVipBinding.bind(popupImplView)

        // Falls back to 1 when the OnlineBiz instance, its config or the field is null.
        payType = OnlineBiz.getInstance()?.onlineConfig?.default_pay_type?:1

        showPayType = OnlineBiz.getInstance()?.onlineConfig?.show_pay_type?:0

        // With tag 1, a VIP user who is not SVIP is offered SVIP, a non-VIP user is offered VIP,
        // and an SVIP user keeps the layout's own text and image. Any other tag always offers
        // SVIP.
        if (tag == 1){

            if (UserBiz.getInstance()?.userVipState == true){

                if (UserBiz.getInstance()?.userSVIP != true){

                    binding.tvName.text = "SVIP高速下载"
                    GlideUtil.load(binding.imgBg.context, R.drawable.ic_svip_pop,binding.imgBg)
                }
            }else{
                binding.tvName.text = "VIP高速下载"
                GlideUtil.load(binding.imgBg.context, R.drawable.ic_vip_pop,binding.imgBg)
            }


        }else{
            binding.tvName.text = "SVIP高速下载"
            GlideUtil.load(binding.imgBg.context, R.drawable.ic_svip_pop,binding.imgBg)
        }

        if(showPayType==0){
            binding.llPay.visibility = View.VISIBLE
            // A payType of 2 highlights WeChat. Any other value highlights Alipay but leaves
            // payType unchanged until a row is tapped.
            if(payType==2){
                binding.ivWechat.isSelected = true
                binding.ivAlipay.isSelected = false
            }else{
                binding.ivAlipay.isSelected = true
                binding.ivWechat.isSelected = false
            }

        }else{
            binding.llPay.visibility = View.GONE
            payType = if(showPayType==1){
                1
            }else{
                2
            }
        }


        // Runs for 300000 ms with a tick every 100 ms. The three click handlers cancel it, and so
        // does any other dismissal (back key or a tap outside), which detaches the popup.
        val countDownTimer = object : CountDownTimer(5 * 60 * 1000L, 100) { // 5分钟（以毫秒为单位），每100毫秒触发一次回调

            // Example: l = 125430 gives minutes 2, seconds 125 % 60 = 5 and (430)/10 = 43, shown
            // as "02", "05", "43". So the third field shows hundredths of a second.
            @SuppressLint("DefaultLocale")
            override fun onTick(l: Long) {
                // 更新分、秒和毫秒的TextView
                val minutes = l / 60000
                val seconds = (l / 1000) % 60
                val milliseconds = (l % 1000 ) / 10

                binding.tvminute.text = String.format("%02d", minutes)
                // 将minute转换为字符串并补充前导零显示在minuteTextView中
                binding.tvsecond.text =  String.format("%02d", seconds)
                // 将second转换为字符串并补充前导零显示在secondTextView中
                binding.tvmillisecond.text =  String.format("%02d", milliseconds)
                // 将millisecond转换为字符串并补充前导零显示在millisecondTextView中
            }
            // Nothing is reset here, so the labels keep whatever the last tick wrote.
            override fun onFinish() {
                // 倒计时结束后的操作
            }
        }
        countDownTimer.start()
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                countDownTimer.cancel()
                stopSpeedAnimation(binding.ivAnimation)
            }
        })

        binding.tvMoney.text = cText

        startSpeedAnimation(binding.ivAnimation)

        binding.llAlipay.setOnClickListener {
            binding.ivAlipay.isSelected = true
            binding.ivWechat.isSelected = false
            payType = 1
        }

        binding.llWechat.setOnClickListener {
            binding.ivWechat.isSelected = true
            binding.ivAlipay.isSelected = false
            payType = 2
        }

        // This handler and clPay's do the same thing. The listener gets payType before the timer
        // and animation stop and the popup closes.
        binding.rlSpeed.setOnClickListener {
            listener.onPay(payType)
            countDownTimer.cancel()
            stopSpeedAnimation(binding.ivAnimation)
            dismiss()
        }

        binding.clPay.setOnClickListener {
            listener.onPay(payType)
            countDownTimer.cancel()
            stopSpeedAnimation(binding.ivAnimation)
            dismiss()
        }

        // Closes without calling the listener.
        binding.ivClose.setOnClickListener {
            countDownTimer.cancel()
            stopSpeedAnimation(binding.ivAnimation)
            dismiss()
        }
    }

    /**
     * The type is payType: 1 or 2 after a row tap or when rows are hidden, otherwise the config
     * default.
     */
    interface OnConfirmListener {
        fun onPay(type:Int)

    }
}
