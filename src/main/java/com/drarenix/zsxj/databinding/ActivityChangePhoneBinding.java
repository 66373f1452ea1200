/*
 * Binds the activity_change_phone layout's views to six typed fields. inflate creates the view
 * tree and hands its root to bind, which resolves the ids in a fixed order: codeEt, codeRl,
 * getCodeBtn, phoneEt, sureBtn, then topBar. A binding is returned only when all six are present
 * under the root. Otherwise a NullPointerException names the first id that was absent. getRoot
 * returns the root view that bind received.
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

public final class ActivityChangePhoneBinding implements ViewBinding {
  /**
   * Private so callers get the root only through getRoot.
   */
  @NonNull
  private final com.qmuiteam.qmui.layout.QMUIConstraintLayout rootView;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final QMUILinearLayout codeRl;

  @NonNull
  public final QMUIRoundButton getCodeBtn;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final QMUIRoundButton sureBtn;

  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivityChangePhoneBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull EditText codeEt, @NonNull QMUILinearLayout codeRl,
      @NonNull QMUIRoundButton getCodeBtn, @NonNull EditText phoneEt,
      @NonNull QMUIRoundButton sureBtn, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.codeEt = codeEt;
    this.codeRl = codeRl;
    this.getCodeBtn = getCodeBtn;
    this.phoneEt = phoneEt;
    this.sureBtn = sureBtn;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached tree with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the parent only sizes the root's layout
    // parameters, and addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      // A null parent reaches this call only if attachToParent is true, and then it throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in order and stop at the first absence: if both codeRl and topBar are missing,
      // only codeRl is reported.
      id = R.id.codeEt;
      EditText codeEt = rootView.findViewById(id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.codeRl;
      QMUILinearLayout codeRl = rootView.findViewById(id);
      if (codeRl == null) {
        break missingId;
      }

      id = R.id.getCodeBtn;
      QMUIRoundButton getCodeBtn = rootView.findViewById(id);
      if (getCodeBtn == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      QMUIRoundButton sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The root itself must be a QMUIConstraintLayout or this cast throws ClassCastException
      // after all six lookups succeeded.
      return new ActivityChangePhoneBinding((QMUIConstraintLayout) rootView, codeEt, codeRl,
          getCodeBtn, phoneEt, sureBtn, topBar);
    }
    // getResourceName turns the integer id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
