/*
 * Collects the 31 id-bearing views of the activity_steps layout, rooted in a QMUIConstraintLayout,
 * into public final fields so screen code can reach its text views, image views, radio controls,
 * QMUI containers, a QMUIProgressBar and an AAChartView without repeated lookups. Construction
 * runs one way: inflate builds the tree from R.layout.activity_steps, bind resolves each id in
 * field declaration order and stops at the first miss, and only a complete set reaches the private
 * constructor. Nothing is mutable afterwards, so the fields stay tied to the tree passed to bind;
 * a fresh tree needs a fresh bind call.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityStepsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as QMUIConstraintLayout so callers get the
   * QMUI layout API without casting.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final TextView bestTv;

  @NonNull
  public final ImageView calendarIv;

  /**
   * AAChartView comes from the AAChartModel charting library; bind only locates it and sets no
   * chart options.
   */
  @NonNull
  public final AAChartView chartView;

  @NonNull
  public final ImageView dateNextIv;

  @NonNull
  public final ImageView datePreIv;

  /**
   * The RadioGroup and the four RadioButtons are bound as separate fields; the binding wires no
   * checked-change listener between them.
   */
  @NonNull
  public final RadioGroup dateRg;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final RadioButton dayRb;

  @NonNull
  public final QMUIRelativeLayout heatConsumptionRl;

  @NonNull
  public final TextView kcalTv;

  @NonNull
  public final TextView maxDistanceTv;

  @NonNull
  public final TextView maxKcalTv;

  @NonNull
  public final TextView maxStepTv;

  @NonNull
  public final RadioButton monthRb;

  @NonNull
  public final QMUIRoundButton movingBtn;

  @NonNull
  public final QMUILinearLayout optimumLl;

  @NonNull
  public final QMUILinearLayout recordLl;

  @NonNull
  public final TextView recordTv;

  @NonNull
  public final QMUIRelativeLayout setStepsRl;

  /**
   * The QMUIProgressBar is exposed as is; its progress and maximum stay at whatever the layout XML
   * sets until code changes them.
   */
  @NonNull
  public final QMUIProgressBar stepsBar;

  @NonNull
  public final TextView stepsRate1Tv;

  @NonNull
  public final TextView stepsRateTv;

  @NonNull
  public final TextView stepsTargetTv;

  @NonNull
  public final TextView stepsTv;

  @NonNull
  public final TextView sumDistanceTv;

  @NonNull
  public final TextView sumKcalTv;

  @NonNull
  public final TextView sumStepTv;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final QMUIRelativeLayout totalStepsRl;

  @NonNull
  public final RadioButton weekRb;

  @NonNull
  public final RadioButton yearRb;

  /**
   * Parameter order follows field declaration order and bind passes arguments in that same order;
   * because most parameters share the type TextView, swapping two in either place would still
   * compile and silently bind the wrong views.
   */
  private ActivityStepsBinding(@NonNull QMUIConstraintLayout rootView, @NonNull TextView bestTv,
      @NonNull ImageView calendarIv, @NonNull AAChartView chartView,
      @NonNull ImageView dateNextIv, @NonNull ImageView datePreIv, @NonNull RadioGroup dateRg,
      @NonNull TextView dateTv, @NonNull RadioButton dayRb,
      @NonNull QMUIRelativeLayout heatConsumptionRl, @NonNull TextView kcalTv,
      @NonNull TextView maxDistanceTv, @NonNull TextView maxKcalTv, @NonNull TextView maxStepTv,
      @NonNull RadioButton monthRb, @NonNull QMUIRoundButton movingBtn,
      @NonNull QMUILinearLayout optimumLl, @NonNull QMUILinearLayout recordLl,
      @NonNull TextView recordTv, @NonNull QMUIRelativeLayout setStepsRl,
      @NonNull QMUIProgressBar stepsBar, @NonNull TextView stepsRate1Tv,
      @NonNull TextView stepsRateTv, @NonNull TextView stepsTargetTv, @NonNull TextView stepsTv,
      @NonNull TextView sumDistanceTv, @NonNull TextView sumKcalTv, @NonNull TextView sumStepTv,
      @NonNull QMUITopBarLayout topBar, @NonNull QMUIRelativeLayout totalStepsRl,
      @NonNull RadioButton weekRb, @NonNull RadioButton yearRb) {
    this.rootView = rootView;
    this.bestTv = bestTv;
    this.calendarIv = calendarIv;
    this.chartView = chartView;
    this.dateNextIv = dateNextIv;
    this.datePreIv = datePreIv;
    this.dateRg = dateRg;
    this.dateTv = dateTv;
    this.dayRb = dayRb;
    this.heatConsumptionRl = heatConsumptionRl;
    this.kcalTv = kcalTv;
    this.maxDistanceTv = maxDistanceTv;
    this.maxKcalTv = maxKcalTv;
    this.maxStepTv = maxStepTv;
    this.monthRb = monthRb;
    this.movingBtn = movingBtn;
    this.optimumLl = optimumLl;
    this.recordLl = recordLl;
    this.recordTv = recordTv;
    this.setStepsRl = setStepsRl;
    this.stepsBar = stepsBar;
    this.stepsRate1Tv = stepsRate1Tv;
    this.stepsRateTv = stepsRateTv;
    this.stepsTargetTv = stepsTargetTv;
    this.stepsTv = stepsTv;
    this.sumDistanceTv = sumDistanceTv;
    this.sumKcalTv = sumKcalTv;
    this.sumStepTv = sumStepTv;
    this.topBar = topBar;
    this.totalStepsRl = totalStepsRl;
    this.weekRb = weekRb;
    this.yearRb = yearRb;
  }

  /**
   * Returns the same root instance on every call, the top view that contains every bound child.
   */
  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so layout_width and similar attributes on the XML
    // root are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflation itself never attaches; the addView below is the
    // only attach step, so attachToParent true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.activity_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStepsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before calling findViewById, so at a break id still holds the failing
    // resource; for example, if dateTv is missing, the six lookups from bestTv through dateRg
    // succeed, id becomes R.id.dateTv, the lookup returns null and the exception names dateTv.
    missingId: {
      id = R.id.bestTv;
      TextView bestTv = rootView.findViewById(id);
      if (bestTv == null) {
        break missingId;
      }

      id = R.id.calendarIv;
      ImageView calendarIv = rootView.findViewById(id);
      if (calendarIv == null) {
        break missingId;
      }

      id = R.id.chartView;
      // findViewById searches the whole subtree under rootView, rootView included, so these views
      // may sit at any nesting depth.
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

      id = R.id.heatConsumptionRl;
      QMUIRelativeLayout heatConsumptionRl = rootView.findViewById(id);
      if (heatConsumptionRl == null) {
        break missingId;
      }

      id = R.id.kcalTv;
      TextView kcalTv = rootView.findViewById(id);
      if (kcalTv == null) {
        break missingId;
      }

      id = R.id.maxDistanceTv;
      TextView maxDistanceTv = rootView.findViewById(id);
      if (maxDistanceTv == null) {
        break missingId;
      }

      id = R.id.maxKcalTv;
      TextView maxKcalTv = rootView.findViewById(id);
      if (maxKcalTv == null) {
        break missingId;
      }

      id = R.id.maxStepTv;
      TextView maxStepTv = rootView.findViewById(id);
      if (maxStepTv == null) {
        break missingId;
      }

      id = R.id.monthRb;
      RadioButton monthRb = rootView.findViewById(id);
      if (monthRb == null) {
        break missingId;
      }

      id = R.id.movingBtn;
      QMUIRoundButton movingBtn = rootView.findViewById(id);
      if (movingBtn == null) {
        break missingId;
      }

      id = R.id.optimumLl;
      QMUILinearLayout optimumLl = rootView.findViewById(id);
      if (optimumLl == null) {
        break missingId;
      }

      id = R.id.recordLl;
      QMUILinearLayout recordLl = rootView.findViewById(id);
      if (recordLl == null) {
        break missingId;
      }

      id = R.id.recordTv;
      TextView recordTv = rootView.findViewById(id);
      if (recordTv == null) {
        break missingId;
      }

      id = R.id.setStepsRl;
      QMUIRelativeLayout setStepsRl = rootView.findViewById(id);
      if (setStepsRl == null) {
        break missingId;
      }

      id = R.id.stepsBar;
      // A view found under this id but of another class fails on this assignment with
      // ClassCastException, not with the missing-view message below.
      QMUIProgressBar stepsBar = rootView.findViewById(id);
      if (stepsBar == null) {
        break missingId;
      }

      id = R.id.stepsRate1Tv;
      TextView stepsRate1Tv = rootView.findViewById(id);
      if (stepsRate1Tv == null) {
        break missingId;
      }

      id = R.id.stepsRateTv;
      TextView stepsRateTv = rootView.findViewById(id);
      if (stepsRateTv == null) {
        break missingId;
      }

      id = R.id.stepsTargetTv;
      TextView stepsTargetTv = rootView.findViewById(id);
      if (stepsTargetTv == null) {
        break missingId;
      }

      id = R.id.stepsTv;
      TextView stepsTv = rootView.findViewById(id);
      if (stepsTv == null) {
        break missingId;
      }

      id = R.id.sumDistanceTv;
      TextView sumDistanceTv = rootView.findViewById(id);
      if (sumDistanceTv == null) {
        break missingId;
      }

      id = R.id.sumKcalTv;
      TextView sumKcalTv = rootView.findViewById(id);
      if (sumKcalTv == null) {
        break missingId;
      }

      id = R.id.sumStepTv;
      TextView sumStepTv = rootView.findViewById(id);
      if (sumStepTv == null) {
        break missingId;
      }

      // The sports ranking layout uses the same topBar id, but each binding resolves it within its
      // own tree, so the two bindings never share an instance.
      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.totalStepsRl;
      QMUIRelativeLayout totalStepsRl = rootView.findViewById(id);
      if (totalStepsRl == null) {
        break missingId;
      }

      id = R.id.weekRb;
      RadioButton weekRb = rootView.findViewById(id);
      if (weekRb == null) {
        break missingId;
      }

      // This is the last of 31 checks; once it passes, every field is known non-null and only the
      // root cast below can still fail.
      id = R.id.yearRb;
      RadioButton yearRb = rootView.findViewById(id);
      if (yearRb == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a QMUIConstraintLayout; otherwise
      // ClassCastException is thrown here after every lookup has already succeeded.
      return new ActivityStepsBinding((QMUIConstraintLayout) rootView, bestTv, calendarIv, chartView,
          dateNextIv, datePreIv, dateRg, dateTv, dayRb, heatConsumptionRl, kcalTv, maxDistanceTv,
          maxKcalTv, maxStepTv, monthRb, movingBtn, optimumLl, recordLl, recordTv, setStepsRl,
          stepsBar, stepsRate1Tv, stepsRateTv, stepsTargetTv, stepsTv, sumDistanceTv, sumKcalTv,
          sumStepTv, topBar, totalStepsRl, weekRb, yearRb);
    }
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.drarenix.zsxj:id/yearRb".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so catching it by type does not set it
    // apart from other null errors; the failing id appears only in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
