/*
 * Draws a white background clipped to the view's bounds with 16 dp rounded corners on all four
 * corners, then lets LinearLayout draw on top.
 */
package com.example.basemodel.weiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import util.DensityUtils

class RoundedTopLinearLayout @JvmOverloads constructor(context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attributes, defStyleAttr) {
    private val clipPath = Path()
    private val clipRect = RectF()

    override fun onDraw(canvas: Canvas) {
        val corner = DensityUtils.dpToPx(16)
        // The path is rebuilt on every draw so it follows the current size; the Path and RectF are
        // reused fields, so onDraw allocates nothing.
        clipRect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(clipRect, corner, corner, Path.Direction.CW)
        canvas.clipPath(clipPath)
        // Drawn after the clip, so this fill is rounded.
        canvas.drawColor(Color.WHITE)
        super.onDraw(canvas)
    }
}
