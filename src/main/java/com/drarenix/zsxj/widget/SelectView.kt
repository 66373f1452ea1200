package com.drarenix.zsxj.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * A horizontal strip of values; the one under the centre is selected. Dragging scrolls it, and
 * on release it settles on the nearest value and hands that value to the callback.
 */
class SelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var values: List<String> = emptyList()
    private var callback: ((String) -> Unit)? = null
    private val density = resources.displayMetrics.density
    private val itemWidth = 56 * density
    /** Pixels scrolled; 0 puts the first value under the centre. */
    private var offset = 0f
    private var lastX = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    var selectedIndex = 0
        private set

    /** Shows list, selects its first value and reports it to callback (again on every choice). */
    fun showValue(list: List<String>, callback: (String) -> Unit) {
        values = list
        this.callback = callback
        select(0)
    }

    /** Selects the value at index (held within the list) and reports it. */
    fun select(index: Int) {
        if (values.isEmpty()) return
        selectedIndex = index.coerceIn(0, values.size - 1)
        offset = selectedIndex * itemWidth
        invalidate()
        callback?.invoke(values[selectedIndex])
    }

    /** Index of the value under the centre for a scroll offset in pixels. */
    fun indexAt(offset: Float): Int =
        (offset / itemWidth).roundToInt().coerceIn(0, (values.size - 1).coerceAtLeast(0))

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                offset = (offset + lastX - event.x)
                    .coerceIn(0f, (values.size - 1).coerceAtLeast(0) * itemWidth)
                lastX = event.x
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> select(indexAt(offset))
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centre = indexAt(offset)
        values.forEachIndexed { i, text ->
            val x = width / 2f + i * itemWidth - offset
            if (x < -itemWidth || x > width + itemWidth) return@forEachIndexed
            paint.color = Color.parseColor(if (i == centre) "#333333" else "#cccccc")
            paint.textSize = (if (i == centre) 24 else 16) * density
            canvas.drawText(text, x, height / 2f - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }
}
