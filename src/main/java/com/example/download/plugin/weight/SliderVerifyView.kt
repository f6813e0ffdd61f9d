/*
 * Custom view for a slide-to-verify gesture. onTouchEvent moves a round thumb along the track; the
 * thumb is as wide as the view is high. onDraw paints the track, the passed part up to the thumb,
 * a centred prompt and the thumb. Both methods share offset, the thumb's left edge in pixels. Once
 * the view is verified it ignores touches until reset() clears the flag and the offset.
 */
package com.example.download.plugin.weight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Slide-to-verify bar: the user drags the thumb from the left end to the right end. Letting go at
 * the end verifies (onSuccess); letting go before it fails (onFailed). reset() starts over.
 */
class SliderVerifyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    interface OnVerifyListener {
        fun onSuccess()
        fun onFailed()
    }

    var isVerified = false
        private set

    private var listener: OnVerifyListener? = null
    private var offset = 0f
    private var dragging = false
    private var downX = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val rect = RectF()

    fun setOnVerifyListener(listener: OnVerifyListener) {
        this.listener = listener
    }

    fun reset() {
        isVerified = false
        offset = 0f
        invalidate()
    }

    private fun thumbWidth() = height.toFloat()

    /**
     * Distance the thumb can travel: width 600 and height 80 give 520. It is clamped at 0, so a
     * view that is narrower than it is tall has no travel.
     */
    private fun maxOffset() = (width - thumbWidth()).coerceAtLeast(0f)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isVerified) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A drag starts only on a touch at or left of the thumb's right edge. downX stores
                // how far the finger is from the thumb's left edge, so the thumb does not jump to
                // the finger.
                dragging = event.x <= offset + thumbWidth()
                downX = event.x - offset
                // Returning false on a miss declines the gesture, so the later MOVE and UP events
                // of that gesture do not arrive here.
                return dragging
            }
            MotionEvent.ACTION_MOVE -> if (dragging) {
                offset = (event.x - downX).coerceIn(0f, maxOffset())
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                // The maxOffset() > 0 check stops a view with no travel from verifying on a simple
                // tap. offset reaches maxOffset only because MOVE clamps it there.
                if (maxOffset() > 0f && offset >= maxOffset()) {
                    isVerified = true
                    invalidate()
                    listener?.onSuccess()
                } else {
                    listener?.onFailed()
                }
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        val r = h / 2
        paint.color = TRACK
        rect.set(0f, 0f, width.toFloat(), h)
        canvas.drawRoundRect(rect, r, r, paint)
        paint.color = PASSED
        rect.set(0f, 0f, offset + h, h)
        canvas.drawRoundRect(rect, r, r, paint)
        paint.color = TEXT
        paint.textSize = h * 0.36f
        val text = if (isVerified) "验证通过" else "向右滑动验证"
        // The baseline is shifted by half of ascent plus descent, which centres the text
        // vertically on the track's middle line.
        canvas.drawText(text, width / 2f, r - (paint.descent() + paint.ascent()) / 2, paint)
        paint.color = Color.WHITE
        // The radius is 2 px smaller, which leaves a thin ring of the passed colour around the
        // white thumb.
        canvas.drawCircle(offset + r, r, r - 2, paint)
    }

    private companion object {
        val TRACK = Color.parseColor("#FFE5E6EB")
        val PASSED = Color.parseColor("#FF1BD069")
        val TEXT = Color.parseColor("#FF4E5969")
    }
}
