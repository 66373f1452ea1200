/*
 * Builds or wraps the activity_forgot_password layout and keeps a typed reference to the root and
 * to each of its nine id-bearing child views. Callers go through inflate, which creates the view
 * tree and passes its root to bind, or they call bind directly on a tree that already exists. bind
 * resolves each id in turn and hands the views to the private constructor, so every instance holds
 * nine non-null views, and nothing is changed after construction.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * Private, so callers read the root through getRoot, which returns it with its concrete layout
   * type.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final LinearLayout codeRl;

  @NonNull
  public final QMUIRoundButton getCodeBtn;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final EditText pwdAgainEt;

  @NonNull
  public final EditText pwdEt;

  @NonNull
  public final QMUIRoundButton sureBtn;

  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivityForgotPasswordBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull EditText codeEt, @NonNull LinearLayout codeRl, @NonNull QMUIRoundButton getCodeBtn,
      @NonNull ImageView logoIv, @NonNull EditText phoneEt, @NonNull EditText pwdAgainEt,
      @NonNull EditText pwdEt, @NonNull QMUIRoundButton sureBtn,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.codeEt = codeEt;
    this.codeRl = codeRl;
    this.getCodeBtn = getCodeBtn;
    this.logoIv = logoIv;
    this.phoneEt = phoneEt;
    this.pwdAgainEt = pwdAgainEt;
    this.pwdEt = pwdEt;
    this.sureBtn = sureBtn;
    this.topBar = topBar;
  }

  /**
   * Overrides the View-typed ViewBinding method with a narrower return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is not attached; the caller
    // has to place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; parent only supplies layout parameters, and attaching
    // happens below. When attachToParent is true, parent must be non-null, since addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed check breaks out of this labeled block and skips the constructor, leaving id set to
    // the id that failed. Checks run in field-name order, so with logoIv and topBar both absent
    // the message would read Missing required view with ID: <package>:id/logoIv.
    missingId: {
      id = R.id.codeEt;
      EditText codeEt = rootView.findViewById(id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.codeRl;
      LinearLayout codeRl = rootView.findViewById(id);
      if (codeRl == null) {
        break missingId;
      }

      id = R.id.getCodeBtn;
      QMUIRoundButton getCodeBtn = rootView.findViewById(id);
      if (getCodeBtn == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.pwdAgainEt;
      EditText pwdAgainEt = rootView.findViewById(id);
      if (pwdAgainEt == null) {
        break missingId;
      }

      id = R.id.pwdEt;
      EditText pwdEt = rootView.findViewById(id);
      if (pwdEt == null) {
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

      // A root of any other class throws ClassCastException here, even when all nine children were
      // found.
      return new ActivityForgotPasswordBinding((QMUIConstraintLayout) rootView, codeEt, codeRl,
          getCodeBtn, logoIv, phoneEt, pwdAgainEt, pwdEt, sureBtn, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
