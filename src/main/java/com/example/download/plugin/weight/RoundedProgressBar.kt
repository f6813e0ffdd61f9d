/*
 * Custom view that draws a bar in two layers. init reads the corner radius, maximum and both
 * colours from the RoundedProgressBar styleable attributes; the defaults are 0, 100, light grey
 * and green. setProgress and setProgressColor change state and then invalidate. onDraw paints the
 * full track, then the filled part starting from the left edge.
 */
package com.example.download.plugin.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.example.download.plugin.R

/**
 * A horizontal bar with rounded ends: the track in progressBgColor and, over it, the part
 * progress / maxProgress of the width in progressColor.
 */
class RoundedProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var cornerRadius = 0f
    private var maxProgress = 100f
    private var progress = 0f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundedProgressBar)
        cornerRadius = a.getDimension(R.styleable.RoundedProgressBar_cornerRadius, 0f)
        maxProgress = a.getFloat(R.styleable.RoundedProgressBar_maxProgress, 100f)
        bgPaint.color = a.getColor(R.styleable.RoundedProgressBar_progressBgColor, Color.LTGRAY)
        progressPaint.color = a.getColor(R.styleable.RoundedProgressBar_progressColor, Color.GREEN)
        a.recycle()
    }

    fun setProgress(value: Float) {
        // Values outside 0..maxProgress are clamped: with the default maximum, 130 draws a full
        // bar and -5 draws an empty one. coerceIn needs maxProgress to be at least 0.
        progress = value.coerceIn(0f, maxProgress)
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bgPaint)
        // The same rect is reused, with only its right edge moved. For example, width 300,
        // progress 25 and maximum 100 give 300 × 0.25 = 75.
        rect.right = width * (progress / maxProgress)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, progressPaint)
    }
}
