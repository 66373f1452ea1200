/*
 * Holds the birthday step of profile setup, R.layout.activity_set_info_two, under a
 * QMUIConstraintLayout root. It references three WheelViews for day, month and year, a prompt
 * text, a top bar and a round next button. inflate creates the tree and bind resolves the six ids,
 * either building the binding or throwing, naming the first missing id.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.contrarywind.view.WheelView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivitySetInfoTwoBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * bind sets no adapter or items on the wheel fields, so what they display is configured by the
   * caller.
   */
  @NonNull
  public final WheelView dayWv;

  @NonNull
  public final WheelView monthWv;

  @NonNull
  public final QMUIRoundButton nextBtn;

  @NonNull
  public final TextView selectBirthdayTv;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final WheelView yearWv;

  /**
   * Called only from bind after every lookup succeeded, which keeps all six fields non-null.
   */
  private ActivitySetInfoTwoBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull WheelView dayWv, @NonNull WheelView monthWv, @NonNull QMUIRoundButton nextBtn,
      @NonNull TextView selectBirthdayTv, @NonNull QMUITopBarLayout topBar,
      @NonNull WheelView yearWv) {
    this.rootView = rootView;
    this.dayWv = dayWv;
    this.monthWv = monthWv;
    this.nextBtn = nextBtn;
    this.selectBirthdayTv = selectBirthdayTv;
    this.topBar = topBar;
    this.yearWv = yearWv;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetInfoTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetInfoTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_set_info_two, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetInfoTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is dayWv, monthWv, nextBtn, selectBirthdayTv, topBar, yearWv. If dayWv and monthWv
    // exist but nextBtn does not, id holds R.id.nextBtn when the block is left and the error names
    // nextBtn.
    missingId: {
      id = R.id.dayWv;
      WheelView dayWv = rootView.findViewById(id);
      if (dayWv == null) {
        break missingId;
      }

      id = R.id.monthWv;
      WheelView monthWv = rootView.findViewById(id);
      if (monthWv == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      QMUIRoundButton nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.selectBirthdayTv;
      TextView selectBirthdayTv = rootView.findViewById(id);
      if (selectBirthdayTv == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.yearWv;
      WheelView yearWv = rootView.findViewById(id);
      if (yearWv == null) {
        break missingId;
      }

      // The root must be a QMUIConstraintLayout for this cast.
      return new ActivitySetInfoTwoBinding((QMUIConstraintLayout) rootView, dayWv, monthWv, nextBtn,
          selectBirthdayTv, topBar, yearWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
