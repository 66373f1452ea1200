/*
 * Holds typed references to the twenty-one child views of the activity_blood_oxygen layout, plus
 * its root, so callers do not need repeated lookups. The inflate overloads create the view tree
 * and pass its root to bind, which is the single place where views are resolved. bind may also be
 * used directly on a tree inflated elsewhere. bind walks the ids in a fixed order and stops at the
 * first absent one, throwing with that id's resource name. As a result, every instance that is
 * returned has all of its fields non-null, each set once in the private constructor.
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

public final class ActivityBloodOxygenBinding implements ViewBinding {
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

  /**
   * Declared as a plain View, so any widget class carrying this id satisfies bind; no narrower
   * type is checked for it.
   */
  @NonNull
  public final View line2View;

  @NonNull
  public final View lineView;

  @NonNull
  public final RadioButton monthRb;

  @NonNull
  public final TextView title1Tv;

  @NonNull
  public final TextView title2Tv;

  @NonNull
  public final TextView title3Tv;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView value1Tv;

  @NonNull
  public final TextView value2Tv;

  @NonNull
  public final TextView value3Tv;

  @NonNull
  public final RadioButton weekRb;

  @NonNull
  public final RadioButton yearRb;

  private ActivityBloodOxygenBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull RecyclerView articleRv, @NonNull ImageView calendarIv, @NonNull AAChartView chartView,
      @NonNull ImageView dateNextIv, @NonNull ImageView datePreIv, @NonNull RadioGroup dateRg,
      @NonNull RelativeLayout dateRl, @NonNull TextView dateTv, @NonNull RadioButton dayRb,
      @NonNull View line2View, @NonNull View lineView, @NonNull RadioButton monthRb,
      @NonNull TextView title1Tv, @NonNull TextView title2Tv, @NonNull TextView title3Tv,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView value1Tv, @NonNull TextView value2Tv,
      @NonNull TextView value3Tv, @NonNull RadioButton weekRb, @NonNull RadioButton yearRb) {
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
    this.line2View = line2View;
    this.lineView = lineView;
    this.monthRb = monthRb;
    this.title1Tv = title1Tv;
    this.title2Tv = title2Tv;
    this.title3Tv = title3Tv;
    this.topBar = topBar;
    this.value1Tv = value1Tv;
    this.value2Tv = value2Tv;
    this.value3Tv = value3Tv;
    this.weekRb = weekRb;
    this.yearRb = yearRb;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is always passed, because letting the inflater attach would make it
    // return the parent instead of this layout's root. A non-null parent still shapes the root's
    // layout params here.
    View root = inflater.inflate(R.layout.activity_blood_oxygen, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. addView appends the root as the
      // parent's last child before bind resolves its views.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodOxygenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.articleRv;
      // findViewById is generic, so a view that has the right id but an incompatible class fails
      // with ClassCastException at this assignment, not with the missing-view exception below.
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

      id = R.id.line2View;
      View line2View = rootView.findViewById(id);
      if (line2View == null) {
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

      id = R.id.title3Tv;
      TextView title3Tv = rootView.findViewById(id);
      if (title3Tv == null) {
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

      id = R.id.value3Tv;
      TextView value3Tv = rootView.findViewById(id);
      if (value3Tv == null) {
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

      // Reached only when all twenty-one lookups succeeded. The cast requires the view given to
      // bind to be the layout's QMUIConstraintLayout root, so handing in a child view throws
      // ClassCastException.
      return new ActivityBloodOxygenBinding((QMUIConstraintLayout) rootView, articleRv, calendarIv,
          chartView, dateNextIv, datePreIv, dateRg, dateRl, dateTv, dayRb, line2View, lineView,
          monthRb, title1Tv, title2Tv, title3Tv, topBar, value1Tv, value2Tv, value3Tv, weekRb,
          yearRb);
    }
    // Only the first missing id is reported. For example, if both dateTv and topBar were absent,
    // the sequence stops at dateTv and the message names only that id. getResourceName yields the
    // "package:id/name" form, and it throws Resources.NotFoundException for an id unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
