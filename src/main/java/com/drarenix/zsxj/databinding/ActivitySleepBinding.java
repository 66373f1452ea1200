/*
 * Binds the activity_sleep layout, which holds nineteen required child views: a RecyclerView,
 * three ImageViews, two AAChartView charts, the app's own SleepDayChart, a RadioGroup, four
 * RadioButtons, four TextViews, two plain layouts and the top bar. Both inflate overloads feed
 * bind, which resolves every child by id in declaration order and throws with the first missing
 * id's name, so a returned binding has no null field. The binding stores only references and does
 * not set chart data, adapters or radio selection.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.drarenix.zsxj.widget.SleepDayChart;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivitySleepBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final RecyclerView articleRv;

  @NonNull
  public final ImageView calendarIv;

  /**
   * chartView and cvPercent share the AAChartView type and differ only by id, so swapping their
   * two ids in the layout would go unnoticed here.
   */
  @NonNull
  public final AAChartView chartView;

  @NonNull
  public final AAChartView cvPercent;

  @NonNull
  public final ImageView dateNextIv;

  @NonNull
  public final ImageView datePreIv;

  /**
   * dateRg and the four RadioButtons are bound separately; the buttons are searched from the root,
   * so they are found wherever they sit in the tree.
   */
  @NonNull
  public final RadioGroup dateRg;

  @NonNull
  public final RelativeLayout dateRl;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final RadioButton dayRb;

  @NonNull
  public final RadioButton monthRb;

  @NonNull
  public final SleepDayChart sleepChart;

  @NonNull
  public final TextView sleepStateTv;

  @NonNull
  public final TextView sleepTime1Tv;

  @NonNull
  public final TextView sleepTime2Tv;

  @NonNull
  public final LinearLayout sleepTimeLl;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final RadioButton weekRb;

  @NonNull
  public final RadioButton yearRb;

  /**
   * Argument order must match the order of the arguments in bind's call; many parameters share the
   * TextView, ImageView or RadioButton type, so a mix-up would still compile and silently swap
   * views.
   */
  private ActivitySleepBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull RecyclerView articleRv, @NonNull ImageView calendarIv,
      @NonNull AAChartView chartView, @NonNull AAChartView cvPercent,
      @NonNull ImageView dateNextIv, @NonNull ImageView datePreIv, @NonNull RadioGroup dateRg,
      @NonNull RelativeLayout dateRl, @NonNull TextView dateTv, @NonNull RadioButton dayRb,
      @NonNull RadioButton monthRb, @NonNull SleepDayChart sleepChart,
      @NonNull TextView sleepStateTv, @NonNull TextView sleepTime1Tv,
      @NonNull TextView sleepTime2Tv, @NonNull LinearLayout sleepTimeLl,
      @NonNull QMUITopBarLayout topBar, @NonNull RadioButton weekRb, @NonNull RadioButton yearRb) {
    this.rootView = rootView;
    this.articleRv = articleRv;
    this.calendarIv = calendarIv;
    this.chartView = chartView;
    this.cvPercent = cvPercent;
    this.dateNextIv = dateNextIv;
    this.datePreIv = datePreIv;
    this.dateRg = dateRg;
    this.dateRl = dateRl;
    this.dateTv = dateTv;
    this.dayRb = dayRb;
    this.monthRb = monthRb;
    this.sleepChart = sleepChart;
    this.sleepStateTv = sleepStateTv;
    this.sleepTime1Tv = sleepTime1Tv;
    this.sleepTime2Tv = sleepTime2Tv;
    this.sleepTimeLl = sleepTimeLl;
    this.topBar = topBar;
    this.weekRb = weekRb;
    this.yearRb = yearRb;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its own layout attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.articleRv;
      // Each of the nineteen lookups searches the tree from the root, so every successful bind
      // performs nineteen searches before the binding exists.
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

      id = R.id.cvPercent;
      AAChartView cvPercent = rootView.findViewById(id);
      if (cvPercent == null) {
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

      id = R.id.monthRb;
      RadioButton monthRb = rootView.findViewById(id);
      if (monthRb == null) {
        break missingId;
      }

      id = R.id.sleepChart;
      // Assigning to SleepDayChart casts the found view, so a view of another class under this id
      // fails with ClassCastException rather than the missing-view message.
      SleepDayChart sleepChart = rootView.findViewById(id);
      if (sleepChart == null) {
        break missingId;
      }

      id = R.id.sleepStateTv;
      TextView sleepStateTv = rootView.findViewById(id);
      if (sleepStateTv == null) {
        break missingId;
      }

      id = R.id.sleepTime1Tv;
      TextView sleepTime1Tv = rootView.findViewById(id);
      if (sleepTime1Tv == null) {
        break missingId;
      }

      id = R.id.sleepTime2Tv;
      TextView sleepTime2Tv = rootView.findViewById(id);
      if (sleepTime2Tv == null) {
        break missingId;
      }

      id = R.id.sleepTimeLl;
      LinearLayout sleepTimeLl = rootView.findViewById(id);
      if (sleepTimeLl == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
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

      // The root cast requires the layout's top element to be a QMUIConstraintLayout; otherwise it
      // throws ClassCastException even after all lookups succeeded.
      return new ActivitySleepBinding((QMUIConstraintLayout) rootView, articleRv, calendarIv,
          chartView, cvPercent, dateNextIv, datePreIv, dateRg, dateRl, dateTv, dayRb, monthRb,
          sleepChart, sleepStateTv, sleepTime1Tv, sleepTime2Tv, sleepTimeLl, topBar, weekRb, yearRb);
    }
    // For example, a layout lacking only weekRb passes seventeen lookups and breaks with id set to
    // R.id.weekRb, and yearRb is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
