/*
 * Exposes nineteen descendant views of one inflated layout as typed final fields. Both inflate
 * overloads load the layout and pass its root to bind. bind resolves each ID in a fixed order and
 * only then calls the private constructor, so every field of a returned binding refers to a found
 * view. A missing ID ends the lookups at once with a NullPointerException whose message carries
 * that ID's resource name.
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

public final class ActivityWeightBinding implements ViewBinding {
  /**
   * The object bind was handed, cast to QMUIConstraintLayout. getRoot returns it and all other
   * fields lie inside it.
   */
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
  public final QMUIRoundButton inputBtn;

  /**
   * Declared as a plain View, so only View methods are reachable without a cast.
   */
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
   * Only bind can call this private constructor, which ensures each reference already passed a
   * null check. It stores the references and validates nothing itself.
   */
  private ActivityWeightBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull RecyclerView articleRv, @NonNull ImageView calendarIv, @NonNull AAChartView chartView,
      @NonNull ImageView dateNextIv, @NonNull ImageView datePreIv, @NonNull RadioGroup dateRg,
      @NonNull RelativeLayout dateRl, @NonNull TextView dateTv, @NonNull RadioButton dayRb,
      @NonNull QMUIRoundButton inputBtn, @NonNull View lineView, @NonNull RadioButton monthRb,
      @NonNull TextView title1Tv, @NonNull TextView title2Tv, @NonNull QMUITopBarLayout topBar,
      @NonNull TextView value1Tv, @NonNull TextView value2Tv, @NonNull RadioButton weekRb,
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

  /**
   * Narrows the return type declared by ViewBinding, so callers get QMUIConstraintLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is attached nowhere and gets no layout params from a container.
   */
  @NonNull
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. parent is used only to build layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_weight, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because binding follows attachment, a missing ID throws after root is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any tree with these IDs, not only one from inflate. findViewById searches rootView and
   * all descendants, and a duplicated ID resolves to the first match found.
   */
  @NonNull
  public static ActivityWeightBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    missingId: {
      // id is updated before every lookup, so a break leaves the failing ID in it. For example, if
      // only yearRb is absent, all eighteen earlier lookups succeed and the message reports
      // R.id.yearRb.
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

      // The root itself must be a QMUIConstraintLayout. Any other type throws ClassCastException
      // here even with every child present.
      return new ActivityWeightBinding((QMUIConstraintLayout) rootView, articleRv, calendarIv,
          chartView, dateNextIv, datePreIv, dateRg, dateRl, dateTv, dayRb, inputBtn, lineView,
          monthRb, title1Tv, title2Tv, topBar, value1Tv, value2Tv, weekRb, yearRb);
    }
    // getResourceName yields the "package:type/entry" form of the ID. An unnamed ID throws
    // Resources.NotFoundException instead of reaching the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
