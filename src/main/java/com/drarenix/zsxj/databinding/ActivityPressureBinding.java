/*
 * Maps the activity_pressure layout onto eighteen typed fields plus its root. Either inflate
 * method inflates the layout and passes the root to bind. bind looks up every child by id in a
 * fixed order and either returns a fully populated instance or throws naming the first id it could
 * not find. Fields are final and assigned once, so a binding keeps pointing at the views of the
 * tree it was built from.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityPressureBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final RecyclerView articleRv;

  @NonNull
  public final ImageView calendarIv;

  @NonNull
  public final AAChartView chartView;

  @NonNull
  public final ImageView dateNextIv;

  @NonNull
  public final ImageView datePreIv;

  @NonNull
  public final RadioGroup dateRg;

  @NonNull
  public final RelativeLayout dateRl;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final RadioButton dayRb;

  @NonNull
  public final View lineView;

  @NonNull
  public final RadioButton monthRb;

  @NonNull
  public final TextView title1Tv;

  @NonNull
  public final TextView title2Tv;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView value1Tv;

  @NonNull
  public final TextView value2Tv;

  @NonNull
  public final RadioButton weekRb;

  @NonNull
  public final RadioButton yearRb;

  /**
   * Only bind calls this, and only after every lookup succeeded, so all nineteen arguments are
   * non-null. The parameter order must match the call in bind exactly: many neighbours share a
   * type (title1Tv, title2Tv, value1Tv and value2Tv are all TextView; dayRb, monthRb, weekRb and
   * yearRb are all RadioButton), so a swapped argument still compiles but wires the wrong view.
   */
  private ActivityPressureBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull RecyclerView articleRv, @NonNull ImageView calendarIv, @NonNull AAChartView chartView,
      @NonNull ImageView dateNextIv, @NonNull ImageView datePreIv, @NonNull RadioGroup dateRg,
      @NonNull RelativeLayout dateRl, @NonNull TextView dateTv, @NonNull RadioButton dayRb,
      @NonNull View lineView, @NonNull RadioButton monthRb, @NonNull TextView title1Tv,
      @NonNull TextView title2Tv, @NonNull QMUITopBarLayout topBar, @NonNull TextView value1Tv,
      @NonNull TextView value2Tv, @NonNull RadioButton weekRb, @NonNull RadioButton yearRb) {
    this.rootView = rootView;
    this.articleRv = articleRv;
    this.calendarIv = calendarIv;
    this.chartView = chartView;
    this.dateNextIv = dateNextIv;
    this.datePreIv = datePreIv;
    this.dateRg = dateRg;
    this.dateRl = dateRl;
    this.dateTv = dateTv;
    this.dayRb = dayRb;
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
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root stands alone until the
    // caller adds it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView does it afterwards only when asked, so callers who
    // pass true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPressureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, so when several views are missing
    // only the earliest one in this order appears in the message; reordering these blocks changes
    // which id gets reported.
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

      id = R.id.dayRb;
      RadioButton dayRb = rootView.findViewById(id);
      if (dayRb == null) {
        break missingId;
      }

      // lineView is declared as plain View, so any widget with this id passes; the other lookups
      // also check class, because findViewById casts to the variable's type and a view of another
      // class raises ClassCastException at the assignment.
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

      // The cast requires the layout's root element to be a QMUIConstraintLayout; any other root
      // class throws ClassCastException here even when all eighteen children were found.
      return new ActivityPressureBinding((QMUIConstraintLayout) rootView, articleRv, calendarIv,
          chartView, dateNextIv, datePreIv, dateRg, dateRl, dateTv, dayRb, lineView, monthRb,
          title1Tv, title2Tv, topBar, value1Tv, value2Tv, weekRb, yearRb);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
