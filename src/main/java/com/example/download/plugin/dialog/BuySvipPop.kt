/*
 * Full-screen purchase popup that shows a price text and a looping sliding image, then reports the
 * user's choice to a listener. onCreate binds the layout, reads the pay type from the online
 * config, starts the animation and wires the pay and close clicks. Each click notifies the
 * listener, cancels the animator and dismisses. The animator is kept in the image view's tag, so
 * the start and stop helpers share it without a field, and detaching from the window cancels it
 * too.
 */
package com.example.download.plugin.dialog

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.example.download.plugin.R
import com.example.download.plugin.biz.OnlineBiz
import com.example.download.plugin.databinding.PopBuySvipBinding
import com.lxj.xpopup.impl.FullScreenPopupView

@SuppressLint("ViewConstructor")
class BuySvipPop(context: Context, val cText: String, val listener: OnConfirmListener) :
    FullScreenPopupView(context) {
    private lateinit var binding: PopBuySvipBinding
    /**
     * Value handed to onPay; falls back to 1 when the OnlineBiz instance, its config or the field
     * is null.
     */
    private var payType: Int = 1

    override fun getImplLayoutId(): Int {
        return R.layout.pop_buy_svip
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopBuySvipBinding.bind(popupImplView)
        payType = OnlineBiz.instance?.onlineConfig?.default_pay_type ?: 1

        startSpeedAnimation(binding.ivAnimation)

        // The description adds the SVIP prefix to cText, while the money view shows cText
        // unchanged.
        binding.tvDesc.setText("SVIP会员" + cText)
        binding.tvMoney.setText(cText)
        // The listener runs before the animator is cancelled and the popup is dismissed.
        binding.rlSpeed.setOnClickListener {
            listener.onPay(payType)
            stopSpeedAnimation(binding.ivAnimation)
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            listener.onCancel()
            stopSpeedAnimation(binding.ivAnimation)
            dismiss()
        }
    }


    // A dismissal by the back key or a tap outside also stops the animation.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopSpeedAnimation(binding.ivAnimation)
    }

    // Slides the image across the screen and back, repeating forever; the animator is kept in the view's tag
    private fun startSpeedAnimation(view: ImageView) {
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val imageWidth = view.drawable.intrinsicWidth
        // Subtracts the image width plus 32 px, so the image's far edge stops short of the screen
        // edge. For example, a 1080 px screen and a 200 px image give endX 848, and each 2 s cycle
        // moves 0 → 848 → 0.
        val endX = screenWidth - imageWidth - 32
        val animator = ObjectAnimator.ofFloat(view, "translationX", 0f, endX.toFloat(), 0f)
        animator.duration = 2000
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.repeatMode = ObjectAnimator.RESTART
        animator.interpolator = LinearInterpolator()
        animator.start()
        view.tag = animator
    }

    /**
     * Does nothing if the tag holds no animator, so clicks and detach can both call it.
     */
    private fun stopSpeedAnimation(view: ImageView) {
        (view.tag as? ObjectAnimator)?.cancel()
    }

    interface OnConfirmListener {
        fun onPay(payType: Int)

        fun onCancel()
    }
}
