/*
 * Shows a status display made of a Lottie icon, a hint text, a retry label and a content group.
 * Each setter updates its view only when that view is present and does nothing when it is null.
 * isContentVisible reports whether the content group exists and is currently shown.
 */
package com.example.basemodel.weiget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView

class StatusLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private var animationView: LottieAnimationView? = null
    private var contentView: ViewGroup? = null
    private var hintView: TextView? = null
    private var retryView: TextView? = null

    interface RetryListener

    private val clickListener = View.OnClickListener { }

    fun setHint(@StringRes id: Int) {
        // The resource overloads resolve the string or drawable and delegate to the CharSequence
        // and Drawable overloads.
        setHint(resources.getString(id))
    }

    fun setIcon(@DrawableRes id: Int) {
        setIcon(ContextCompat.getDrawable(context, id))
    }

    fun setHint(text: CharSequence?) {
        // A null hint clears the text instead of leaving the previous one.
        hintView?.text = text ?: ""
    }

    fun setIcon(drawable: Drawable?) {
        animationView?.apply {
            // Stops a running animation before the static drawable replaces it.
            if (isAnimating) {
                cancelAnimation()
            }
            setImageDrawable(drawable)
        }
    }

    val isContentVisible: Boolean
        get() = contentView != null && contentView?.visibility == VISIBLE

    fun setAnimResource(@RawRes id: Int) {
        animationView?.apply {
            setAnimation(id)
            // Starts playback only if it is not already running.
            if (!isAnimating) {
                playAnimation()
            }
        }
    }

    fun setOnRetryListener(listener: RetryListener?) {
        if (isContentVisible) {
            retryView!!.visibility = INVISIBLE
        }
    }
}
