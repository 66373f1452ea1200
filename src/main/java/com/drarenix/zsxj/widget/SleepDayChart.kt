package com.drarenix.zsxj.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.drarenix.zsxj.entity.Sleep
import com.drarenix.zsxj.entity.SleepItem
import java.util.Calendar

/**
 * One night as bars on a time axis: each SleepItem spans its minutes from the night's first item,
 * in a row by status (0 awake top, 1 light middle, 2 deep bottom). The start and end texts are
 * written under the two ends. Touching a bar reports its start hour and the item.
 */
class SleepDayChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var sleep: Sleep? = null
    private var startText = ""
    private var endText = ""
    private var listener: ((Int, SleepItem) -> Unit)? = null
    private val density = resources.displayMetrics.density
    private val colors = intArrayOf(
        Color.parseColor("#37C25A"), Color.parseColor("#FFCC00"), Color.parseColor("#AF52DE")
    )
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#999999")
        textSize = 12 * density
    }

    /** sleep null draws an empty chart. */
    fun setValue(sleep: Sleep?, start: String, end: String) {
        this.sleep = sleep
        startText = start
        endText = end
        invalidate()
    }

    fun setOnDaySelectListener(listener: (hour: Int, value: SleepItem) -> Unit) {
        this.listener = listener
    }

    /** Minutes the chart spans: the given total, or the items' sum when none is given. */
    private fun span(s: Sleep): Int = if (s.total > 0) s.total else s.items.sumOf { it.duration }

    /** Item whose bar covers fraction (0..1) of the width; a later item wins where bars overlap. */
    fun itemAt(fraction: Float): SleepItem? {
        val s = sleep ?: return null
        val first = s.items.firstOrNull() ?: return null
        val minute = fraction * span(s)
        return s.items.lastOrNull {
            val from = (it.timeStamp - first.timeStamp) / 60f
            minute >= from && minute < from + it.duration
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (sleep == null) return false
        if (event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_MOVE) {
            val w = (width - paddingLeft - paddingRight).coerceAtLeast(1)
            itemAt((event.x - paddingLeft) / w)?.let { item ->
                val hour = Calendar.getInstance().apply { timeInMillis = item.timeStamp * 1000 }
                    .get(Calendar.HOUR_OF_DAY)
                listener?.invoke(hour, item)
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val textHeight = textPaint.descent() - textPaint.ascent()
        val bottom = height - paddingBottom - textHeight - 4 * density
        textPaint.textAlign = Paint.Align.LEFT
        canvas.drawText(startText, paddingLeft.toFloat(), height - paddingBottom - textPaint.descent(), textPaint)
        textPaint.textAlign = Paint.Align.RIGHT
        canvas.drawText(endText, (width - paddingRight).toFloat(), height - paddingBottom - textPaint.descent(), textPaint)
        val s = sleep ?: return
        val first = s.items.firstOrNull() ?: return
        val span = span(s).coerceAtLeast(1)
        val w = width - paddingLeft - paddingRight
        val rowHeight = (bottom - paddingTop) / 3
        s.items.forEach {
            val row = it.status.coerceIn(0, 2)
            val left = paddingLeft + w * ((it.timeStamp - first.timeStamp) / 60f) / span
            val top = paddingTop + row * rowHeight
            barPaint.color = colors[row]
            canvas.drawRect(left, top, left + w * it.duration.toFloat() / span, top + rowHeight, barPaint)
        }
    }
}
