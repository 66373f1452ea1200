/*
 * Collects the seventeen required views of the activity_met layout into one holder that cannot
 * change. They include an AAChartView, a RecyclerView, a RadioGroup, three radio buttons, a top
 * bar and several text and image views. Callers use an inflate overload, which inflates the layout
 * and passes the root to bind, or they call bind directly on an existing tree. bind looks the
 * views up in alphabetical field order, fails on the first missing id and requires the root to be
 * a QMUIConstraintLayout.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityMetBinding implements ViewBinding {
    private final QMUIConstraintLayout rootView;

    public final RecyclerView articleRv;

    public final ImageView calendarIv;

    public final AAChartView chartView;

    public final ImageView dateNextIv;

    public final ImageView datePreIv;

    public final RadioGroup dateRg;

    public final RelativeLayout dateRl;

    public final TextView dateTv;

    /**
     * Declared as a plain View, so bind accepts any view type under this id, and callers get only
     * the View API.
     */
    public final View lineView;

    public final RadioButton monthRb;

    public final TextView title1Tv;

    public final TextView title2Tv;

    public final QMUITopBarLayout topBar;

    public final TextView value1Tv;

    public final TextView value2Tv;

    public final RadioButton weekRb;

    public final RadioButton yearRb;

    /**
     * Seventeen arguments with overlapping types: TextView and ImageView parameters sit side by
     * side. A swapped order in bind would still compile but would bind the wrong views without any
     * error.
     */
    private ActivityMetBinding(QMUIConstraintLayout rootView, RecyclerView articleRv,
            ImageView calendarIv, AAChartView chartView, ImageView dateNextIv, ImageView datePreIv,
            RadioGroup dateRg, RelativeLayout dateRl, TextView dateTv, View lineView,
            RadioButton monthRb, TextView title1Tv, TextView title2Tv, QMUITopBarLayout topBar,
            TextView value1Tv, TextView value2Tv, RadioButton weekRb, RadioButton yearRb) {
        this.rootView = rootView;
        this.articleRv = articleRv;
        this.calendarIv = calendarIv;
        this.chartView = chartView;
        this.dateNextIv = dateNextIv;
        this.datePreIv = datePreIv;
        this.dateRg = dateRg;
        this.dateRl = dateRl;
        this.dateTv = dateTv;
        this.lineView = lineView;
        this.monthRb = monthRb;
        this.title1Tv = title1Tv;
        this.title2Tv = title2Tv;
        this.topBar = topBar;
        this.value1Tv = value1Tv;
        this.value2Tv = value2Tv;
        this.weekRb = weekRb;
        this.yearRb = yearRb;
    }

    @Override
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the root gets no layout parameters from a parent and is
     * left unattached.
     */
    public static ActivityMetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMetBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps root as the layout's own root. If the inflater did the attaching, it
        // would return parent, and the cast in bind would then fail.
        View root = inflater.inflate(R.layout.activity_met, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must be non-null in that case.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMetBinding bind(View rootView) {
        int id;
        // The labeled block lets every null check share one error path. The return inside it runs
        // only when all seventeen lookups succeed.
        missingId: {
            id = R.id.articleRv;
            RecyclerView articleRv = rootView.findViewById(id);
            if (articleRv == null) {
                break missingId;
            }

            id = R.id.calendarIv;
            ImageView calendarIv = rootView.findViewById(id);
            if (calendarIv == null) {
                break missingId;
            }

            id = R.id.chartView;
            // If the view under this id is not an AAChartView, this assignment fails with
            // ClassCastException, not with the missing-id exception.
            AAChartView chartView = rootView.findViewById(id);
            if (chartView == null) {
                break missingId;
            }

            id = R.id.dateNextIv;
            ImageView dateNextIv = rootView.findViewById(id);
            if (dateNextIv == null) {
                break missingId;
            }

            id = R.id.datePreIv;
            ImageView datePreIv = rootView.findViewById(id);
            if (datePreIv == null) {
                break missingId;
            }

            id = R.id.dateRg;
            RadioGroup dateRg = rootView.findViewById(id);
            if (dateRg == null) {
                break missingId;
            }

            id = R.id.dateRl;
            RelativeLayout dateRl = rootView.findViewById(id);
            if (dateRl == null) {
                break missingId;
            }

            id = R.id.dateTv;
            TextView dateTv = rootView.findViewById(id);
            if (dateTv == null) {
                break missingId;
            }

            id = R.id.lineView;
            View lineView = rootView.findViewById(id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.monthRb;
            RadioButton monthRb = rootView.findViewById(id);
            if (monthRb == null) {
                break missingId;
            }

            id = R.id.title1Tv;
            TextView title1Tv = rootView.findViewById(id);
            if (title1Tv == null) {
                break missingId;
            }

            id = R.id.title2Tv;
            TextView title2Tv = rootView.findViewById(id);
            if (title2Tv == null) {
                break missingId;
            }

            // Example: if every view through title2Tv is found but topBar is absent, id is
            // R.id.topBar at the break. The message names topBar, and value1Tv and the views after
            // it are never looked up.
            id = R.id.topBar;
            QMUITopBarLayout topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.value1Tv;
            TextView value1Tv = rootView.findViewById(id);
            if (value1Tv == null) {
                break missingId;
            }

            id = R.id.value2Tv;
            TextView value2Tv = rootView.findViewById(id);
            if (value2Tv == null) {
                break missingId;
            }

            id = R.id.weekRb;
            RadioButton weekRb = rootView.findViewById(id);
            if (weekRb == null) {
                break missingId;
            }

            id = R.id.yearRb;
            RadioButton yearRb = rootView.findViewById(id);
            if (yearRb == null) {
                break missingId;
            }

            return new ActivityMetBinding((QMUIConstraintLayout) rootView, articleRv, calendarIv,
                    chartView, dateNextIv, datePreIv, dateRg, dateRl, dateTv, lineView, monthRb,
                    title1Tv, title2Tv, topBar, value1Tv, value2Tv, weekRb, yearRb);
        }
        // getResourceName turns the numeric id into its package, type and entry name, so the error
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
