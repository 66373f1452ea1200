/*
 * Binds the activity_health_report layout, holding its two QMUIRoundButton views and top bar under
 * a QMUIConstraintLayout root. inflate creates the tree and passes it to bind, which verifies each
 * required id and either returns the populated instance or throws naming the missing id.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityHealthReportBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton myGuardBtn;

  @NonNull
  public final QMUIRoundButton myReportBtn;

  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivityHealthReportBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRoundButton myGuardBtn, @NonNull QMUIRoundButton myReportBtn,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.myGuardBtn = myGuardBtn;
    this.myReportBtn = myReportBtn;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root itself; attaching is done by
    // hand below and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_health_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthReportBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.myGuardBtn;
      // findViewById casts to the declared type, so a view of another class under this id throws
      // ClassCastException here rather than being reported as missing.
      QMUIRoundButton myGuardBtn = rootView.findViewById(id);
      if (myGuardBtn == null) {
        break missingId;
      }

      id = R.id.myReportBtn;
      QMUIRoundButton myReportBtn = rootView.findViewById(id);
      if (myReportBtn == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityHealthReportBinding((QMUIConstraintLayout) rootView, myGuardBtn,
          myReportBtn, topBar);
    }
    // getResourceName gives the full name, such as package:id/myReportBtn, instead of the bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
