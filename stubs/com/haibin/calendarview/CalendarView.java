// Stand-in for haibin CalendarView (com.haibin.calendarview): a plain month view. It opens on the current month, draws a
// week-header row and the days in a grid (Sunday first), swipes left/right to the next/previous month (telling the month
// listener), and a tap on a day selects it and tells the select listener.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CalendarView extends View {
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        /**
         * This stub never calls onCalendarOutOfRange, as it has no date range, and passes isClick
         * true every time; the library calls onCalendarOutOfRange when a day outside its set range
         * is picked.
         */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private final int curYear, curMonth, curDay;
    private int year, month;
    private Calendar selected;
    private float downX, downY;
    private OnMonthChangeListener monthListener;
    private OnCalendarSelectListener selectListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(14 * dp);
        paint.setTextAlign(Paint.Align.CENTER);
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = curYear = now.get(java.util.Calendar.YEAR);
        month = curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public int getCurYear() { return curYear; }

    public int getCurMonth() { return curMonth; }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) { monthListener = listener; }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) { selectListener = listener; }

    private java.util.Calendar firstOfMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : (int) (7 * 44 * dp);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cw = getWidth() / 7f, ch = getHeight() / 7f;
        paint.setColor(Color.GRAY);
        // Weeks always start on Sunday in this stub, while the library lets the first day of the
        // week be set.
        for (int i = 0; i < 7; i++) canvas.drawText(WEEK[i], cw * (i + 0.5f), ch * 0.6f, paint);
        java.util.Calendar c = firstOfMonth();
        int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - 1, days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            int cell = lead + d - 1;
            float x = cw * (cell % 7 + 0.5f), y = ch * (cell / 7 + 1.6f);
            boolean isSelected = selected != null && selected.getYear() == year && selected.getMonth() == month && selected.getDay() == d;
            if (isSelected) {
                paint.setColor(0xFF32ADE6);
                canvas.drawCircle(x, y - paint.getTextSize() / 3, Math.min(cw, ch) * 0.4f, paint);
            }
            boolean today = year == curYear && month == curMonth && d == curDay;
            paint.setColor(isSelected ? Color.WHITE : today ? 0xFF32ADE6 : Color.BLACK);
            canvas.drawText(String.valueOf(d), x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP) return true;
        float dx = event.getX() - downX;
        if (Math.abs(dx) > getWidth() / 6f && Math.abs(dx) > Math.abs(event.getY() - downY)) {
            month += dx < 0 ? 1 : -1;
            if (month > 12) { month = 1; year++; }
            if (month < 1) { month = 12; year--; }
            invalidate();
            if (monthListener != null) monthListener.onMonthChange(year, month);
            return true;
        }
        int col = (int) (event.getX() / (getWidth() / 7f)), row = (int) (event.getY() / (getHeight() / 7f)) - 1;
        java.util.Calendar c = firstOfMonth();
        int day = row * 7 + col - (c.get(java.util.Calendar.DAY_OF_WEEK) - 1) + 1;
        if (row < 0 || col > 6 || day < 1 || day > c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) return true;
        selected = new Calendar(year, month, day);
        invalidate();
        performClick();
        if (selectListener != null) selectListener.onCalendarSelect(selected, true);
        return true;
    }
}
