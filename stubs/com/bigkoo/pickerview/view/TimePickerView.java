// Stand-in for Android-PickerView (com.bigkoo.pickerview): a bottom dialog of wheels (years 1900-2100, months, days of the chosen
// month, hours, minutes, seconds; only the columns asked for are shown), starting at the time it was built. "确定" tells the
// listener the chosen time (hidden columns keep their start values) and closes it; "取消" closes it.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;
import java.util.Calendar;

public class TimePickerView {
    private static final int START_YEAR = 1900, END_YEAR = 2100;
    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(Context context, boolean[] type, OnTimeSelectListener listener) {
        Calendar now = Calendar.getInstance();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context), confirm = new Button(context);
        cancel.setText("取消");
        confirm.setText("确定");
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout row = new LinearLayout(context);
        int[] first = {START_YEAR, 1, 1, 0, 0, 0}, last = {END_YEAR, 12, 31, 23, 59, 59};
        int[] start = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            WheelView w = new WheelView(context);
            w.setAdapter(new NumericWheelAdapter(first[i], last[i]));
            w.setCurrentItem(start[i] - first[i]);
            w.setVisibility(type != null && i < type.length && type[i] ? View.VISIBLE : View.GONE);
            row.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = w;
        }
        wheels[0].setOnItemSelectedListener(index -> fitDays());
        wheels[1].setOnItemSelectedListener(index -> fitDays());
        fitDays();
        root.addView(row);
        // Shown in a Dialog here, while Android-PickerView by default attaches its picker to the
        // activity's decor view and uses a dialog only when one is asked for.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            // The listener gets the confirm button as its view here; Android-PickerView passes the
            // view that was given to show(View), which is null after a plain show().
            if (listener != null) listener.onTimeSelect(selected().getTime(), v);
            dialog.dismiss();
        });
    }

    private Calendar selected() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
        return c;
    }

    private int value(int column) { return (Integer) wheels[column].getAdapter().getItem(wheels[column].getCurrentItem()); }

    /** The day wheel holds the days of the chosen month; a day past its end moves to the last day. */
    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0), value(1) - 1, 1);
        int day = wheels[2].getCurrentItem();
        wheels[2].setAdapter(new NumericWheelAdapter(1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        wheels[2].setCurrentItem(day);
    }

    public void show() { dialog.show(); }
}
