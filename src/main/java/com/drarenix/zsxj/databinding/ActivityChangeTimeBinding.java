/*
 * Binds the activity_change_time layout's views to typed fields. Either inflate overload builds
 * the tree and passes the root to bind. bind resolves nameLl, sureBtn, timeEt and topBar in that
 * order and constructs the binding only after all four are found. The resulting fields and root
 * never change.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityChangeTimeBinding implements ViewBinding {
  /**
   * Stored as the concrete QMUI type because bind casts the root before construction.
   */
  @NonNull
  private final com.qmuiteam.qmui.layout.QMUIConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout nameLl;

  @NonNull
  public final QMUIRoundButton sureBtn;

  @NonNull
  public final EditText timeEt;

  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivityChangeTimeBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUILinearLayout nameLl, @NonNull QMUIRoundButton sureBtn,
      @NonNull EditText timeEt, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.nameLl = nameLl;
    this.sureBtn = sureBtn;
    this.timeEt = timeEt;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_change_time, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nameLl;
      // The generic findViewById result is cast to QMUILinearLayout on assignment, so a different
      // view class under this id throws ClassCastException here.
      QMUILinearLayout nameLl = rootView.findViewById(id);
      if (nameLl == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      QMUIRoundButton sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.timeEt;
      EditText timeEt = rootView.findViewById(id);
      if (timeEt == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views; a root of another class still
      // fails this cast.
      return new ActivityChangeTimeBinding((QMUIConstraintLayout) rootView, nameLl, sureBtn, timeEt,
          topBar);
    }
    // For example, if timeEt is absent, id holds R.id.timeEt and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
