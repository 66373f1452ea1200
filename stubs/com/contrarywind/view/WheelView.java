// Stand-in for Android-PickerView's wheel (com.contrarywind): a plain scroll wheel. It shows five rows around the current item;
// dragging moves it by whole rows (a tap above or below the centre moves to that row), and where it settles is told to the listener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Unlike the library's wheel, this stub has no fling or inertia and cannot loop round its ends as
 * the library's cyclic mode can: a release moves by the rounded number of rows dragged, and the
 * index is clamped to the adapter's range.
 */
public class WheelView extends View {
    private static final int ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem, gravity = Gravity.CENTER;
    private float downY, offset;

    public WheelView(Context context) { this(context, null); }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = context.getResources().getDisplayMetrics().density;
        rowHeight = 36 * dp;
        paint.setTextSize(16 * dp);
    }

    public void setAdapter(WheelAdapter adapter) { this.adapter = adapter; invalidate(); }

    public WheelAdapter getAdapter() { return adapter; }

    public void setCurrentItem(int currentItem) { this.currentItem = currentItem; invalidate(); }

    /** The selected position, kept inside the adapter's range. */
    public int getCurrentItem() {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        return count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
    }

    public void setGravity(int gravity) { this.gravity = gravity; invalidate(); }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) { this.listener = listener; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : (int) (rowHeight * ROWS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float center = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, center - rowHeight / 2, getWidth(), center - rowHeight / 2, paint);
        canvas.drawLine(0, center + rowHeight / 2, getWidth(), center + rowHeight / 2, paint);
        if (adapter == null) return;
        int shift = Math.round(offset / rowHeight);
        for (int r = -ROWS / 2 - 1; r <= ROWS / 2 + 1; r++) {
            int index = getCurrentItem() + r - shift;
            if (index < 0 || index >= adapter.getItemsCount()) continue;
            String text = String.valueOf(adapter.getItem(index));
            float y = center + (r - shift) * rowHeight + offset + paint.getTextSize() / 3;
            paint.setColor(r == 0 ? Color.BLACK : Color.GRAY);
            int g = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            float x = g == Gravity.LEFT || g == Gravity.START ? 0 : g == Gravity.RIGHT || g == Gravity.END
                    ? getWidth() - paint.measureText(text) : (getWidth() - paint.measureText(text)) / 2;
            canvas.drawText(text, x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || !isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                offset = 0;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                float moved = event.getY() - downY;
                int rows = Math.abs(moved) < rowHeight / 4 ? Math.round((event.getY() - getHeight() / 2f) / rowHeight) : -Math.round(moved / rowHeight);
                settle(getCurrentItem() + rows);
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle(getCurrentItem());
                return true;
        }
        return false;
    }

    private void settle(int target) {
        offset = 0;
        int count = adapter.getItemsCount();
        int index = count == 0 ? 0 : Math.max(0, Math.min(target, count - 1));
        boolean changed = index != getCurrentItem();
        currentItem = index;
        invalidate();
        if (changed && listener != null) listener.onItemSelected(index);
    }
}
