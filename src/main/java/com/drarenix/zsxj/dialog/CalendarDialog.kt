/*
 * Bottom-sheet calendar picker. The header shows the visible year and month and follows month
 * swipes. A tapped day is parsed into a Date and passed to the listener from
 * setOnCalendarChangeListener, and then the sheet closes. The listener must be set before the
 * sheet is built.
 */
package com.drarenix.zsxj.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.drarenix.zsxj.databinding.DialogCalendarBinding
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBaseBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CalendarDialog(context: Context) : QMUIBottomSheetBaseBuilder<CalendarDialog>(context) {
    private lateinit var mBinding: DialogCalendarBinding
    /**
     * Null means a tapped day only closes the sheet.
     */
    private var onCalendarChangeListener:((date: Date)->Unit)?=null
    override fun onCreateContentView(
        bottomSheet: QMUIBottomSheet,
        rootLayout: QMUIBottomSheetRootLayout,
        context: Context
    ): View {
        // Inflated without a parent; the bottom sheet attaches the returned root itself.
        mBinding = DialogCalendarBinding.inflate(LayoutInflater.from(context))
        // Header shows the year followed by 年 and the month followed by 月, taken from the
        // calendar's current position.
        mBinding.titleTv.text = "${mBinding.calendarView.curYear}年${mBinding.calendarView.curMonth}月"
        // Rewrites the header on each month change so it matches the page being shown.
        mBinding.calendarView.setOnMonthChangeListener { year, month ->
            mBinding.titleTv.text = "$year"+"年"+"$month"+"月"
        }
        mBinding.calendarView.setOnCalendarSelectListener(object :CalendarView.OnCalendarSelectListener{
            override fun onCalendarOutOfRange(calendar: Calendar?) {
            }

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // Selections not made by a click, and null calendars, are ignored, so only a user
                // tap delivers a date.
                if (calendar==null || !isClick)return
                // Month and day are not zero-padded (for example "-3-7"); numeric SimpleDateFormat
                // fields still accept single digits. The result is midnight in the default time
                // zone.
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    .parse("${calendar.year}-${calendar.month}-${calendar.day}")
                // The sheet stays open when no date is produced.
                if (date!=null){
                    onCalendarChangeListener?.invoke(date)
                    mDialog.dismiss()
                }
            }

        })
        return mBinding.root
    }

    /**
     * Returns this so it can be chained with the other builder calls.
     */
    fun setOnCalendarChangeListener(onCalendarChangeListener: ((date: Date) -> Unit)?): CalendarDialog {
        this.onCalendarChangeListener = onCalendarChangeListener
        return this
    }
}
