/*
 * Draws a ring progress indicator. setProgress clamps the value and invalidates. onDraw fits a
 * square centred in the padded area, draws the full grey track, then draws the orange arc for
 * sweepAngle degrees.
 */
package com.drarenix.zsxj.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring: a grey track and an arc from 12 o'clock covering progress percent of it.
 */
class CircularProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mProgress = 0
    val progress: Int get() = mProgress

    /**
     * 8dp converted to pixels.
     */
    private val stroke = 8 * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = Color.parseColor("#EEEEEE")
    }
    /**
     * Copying trackPaint keeps the stroke style and width identical.
     */
    private val arcPaint = Paint(trackPaint).apply {
        color = Color.parseColor("#F39802")
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()

    /** Percent, held within 0..100. */
    fun setProgress(progress: Int) {
        mProgress = progress.coerceIn(0, 100)
        invalidate()
    }

    /** Degrees of the arc for the current progress. */
    fun sweepAngle(): Float = 360f * mProgress / 100

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insetting by half the stroke keeps the stroke inside the square. For example, a 200×100
        // view with no padding gives size 100, left 50 and top 0.
        val half = stroke / 2
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom)
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2f
        oval.set(left + half, top + half, left + size - half, top + size - half)
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        // Starting at -90 degrees begins the arc at the top, so progress 25 sweeps 90 degrees.
        // Nothing is drawn at 0.
        if (mProgress > 0) canvas.drawArc(oval, -90f, sweepAngle(), false, arcPaint)
    }
}
