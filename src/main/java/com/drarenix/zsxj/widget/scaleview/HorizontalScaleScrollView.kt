package com.drarenix.zsxj.widget.scaleview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * A horizontal ruler of whole scale units (a long tick and its number every 10, a middle one
 * every 5) scrolled under a fixed centre mark. Dragging changes the scale under the mark and
 * reports every change; release settles on it.
 */
class HorizontalScaleScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var min = 0
    var max = 3000
    private var mScale = 0
    private var listener: ((Int) -> Unit)? = null
    private val density = resources.displayMetrics.density
    /** Pixels between two units. */
    private val spacing = 10 * density
    /** Pixels scrolled; 0 puts min under the mark. */
    private var offset = 0f
    private var lastX = 0f
    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#cccccc")
        strokeWidth = density
    }
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#F39802")
        strokeWidth = 3 * density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#999999")
        textSize = 12 * density
        textAlign = Paint.Align.CENTER
    }

    /** Puts scale (held within min..max) under the mark without reporting it. */
    fun setCurScale(scale: Int) {
        mScale = scale.coerceIn(min, max)
        offset = (mScale - min) * spacing
        invalidate()
    }

    fun setOnScrollListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /** Scale under the mark for a scroll offset in pixels. */
    fun scaleAt(offset: Float): Int = (min + (offset / spacing).roundToInt()).coerceIn(min, max)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                offset = (offset + lastX - event.x).coerceIn(0f, (max - min) * spacing)
                lastX = event.x
                val scale = scaleAt(offset)
                if (scale != mScale) {
                    mScale = scale
                    listener?.invoke(scale)
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> setCurScale(mScale)
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centre = width / 2f
        val base = height - paddingBottom - textPaint.textSize - 6 * density
        val long = base - paddingTop
        val from = scaleAt(offset - centre) - 1
        val to = scaleAt(offset + centre) + 1
        for (i in from.coerceAtLeast(min)..to.coerceAtMost(max)) {
            val x = centre + (i - min) * spacing - offset
            val h = when {
                i % 10 == 0 -> long
                i % 5 == 0 -> long * 0.7f
                else -> long * 0.45f
            }
            canvas.drawLine(x, base - h, x, base, tickPaint)
            if (i % 10 == 0) canvas.drawText("$i", x, height - paddingBottom - textPaint.descent(), textPaint)
        }
        canvas.drawLine(centre, paddingTop.toFloat(), centre, base, markPaint)
    }
}
