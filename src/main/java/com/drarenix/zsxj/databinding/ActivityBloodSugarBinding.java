/*
 * Gathers typed references to the 22 id-bearing views that the activity_blood_sugar layout must
 * contain, among them the chart, the date range radio buttons, three title and value label pairs
 * and the article list. Control enters through either inflate overload, which builds the tree and
 * hands it to bind, or directly through bind with a tree inflated elsewhere. bind checks each id
 * in a fixed order and either returns an instance whose fields are all non-null or throws naming
 * the first id it failed to find.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityBloodSugarBinding implements ViewBinding {
  /**
   * Top of the inflated tree, private and reached only through getRoot, which narrows
   * ViewBinding's View return type to QMUIConstraintLayout so callers need no cast.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor, so it keeps pointing at the
   * same view object for the binding's life; because bind refuses to construct with a missing
   * view, none is null on a live instance.
   */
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
  public final QMUIRoundButton inputBtn;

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

  /**
   * Private, and only bind calls it, so no instance can exist without each argument having passed
   * a null check first.
   */
  private ActivityBloodSugarBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull RecyclerView articleRv, @NonNull ImageView calendarIv, @NonNull AAChartView chartView,
      @NonNull ImageView dateNextIv, @NonNull ImageView datePreIv, @NonNull RadioGroup dateRg,
      @NonNull RelativeLayout dateRl, @NonNull TextView dateTv, @NonNull RadioButton dayRb,
      @NonNull QMUIRoundButton inputBtn, @NonNull View line2View, @NonNull View lineView,
      @NonNull RadioButton monthRb, @NonNull TextView title1Tv, @NonNull TextView title2Tv,
      @NonNull TextView title3Tv, @NonNull QMUITopBarLayout topBar, @NonNull TextView value1Tv,
      @NonNull TextView value2Tv, @NonNull TextView value3Tv, @NonNull RadioButton weekRb,
      @NonNull RadioButton yearRb) {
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
    this.inputBtn = inputBtn;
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

  /**
   * Delegates with a null parent and no attach; without a container the inflater derives no parent
   * layout params for the root.
   */
  @NonNull
  public static ActivityBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but attach false: the parent still shapes the layout params of root, while the
    // attach is done by hand below, because inflating with attach true would return the parent
    // instead of the layout's own root, and bind needs that root for its cast.
    View root = inflater.inflate(R.layout.activity_blood_sugar, parent, false);
    // A true attachToParent requires a non-null parent; a null parent here throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses findViewById, which searches rootView itself and all its descendants, so the views may
   * sit at any depth below the root.
   */
  @NonNull
  public static ActivityBloodSugarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in {@code id}.
    int id;
    // Lookup order decides which id the error names: if dateRg and topBar were both absent, dateRg
    // is checked earlier, so the message names dateRg and topBar is never searched.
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

      id = R.id.inputBtn;
      QMUIRoundButton inputBtn = rootView.findViewById(id);
      if (inputBtn == null) {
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

      // Reached only after all 22 lookups succeed. The cast needs rootView itself to be a
      // QMUIConstraintLayout; any other root type throws ClassCastException here despite every
      // child being present.
      return new ActivityBloodSugarBinding((QMUIConstraintLayout) rootView, articleRv, calendarIv,
          chartView, dateNextIv, datePreIv, dateRg, dateRl, dateTv, dayRb, inputBtn, line2View,
          lineView, monthRb, title1Tv, title2Tv, title3Tv, topBar, value1Tv, value2Tv, value3Tv,
          weekRb, yearRb);
    }
    // Reached only through a break. getResourceName turns the saved int into a name of the form
    // package:type/entry, and itself throws Resources.NotFoundException for an id those resources
    // don't know.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception leaves bind and, on the inflate path, both inflate overloads too, so
    // a layout missing any listed id fails at binding time rather than on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
