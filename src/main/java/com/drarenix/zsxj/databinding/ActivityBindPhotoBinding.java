/*
 * Binds the activity_bind_photo layout: its QMUIConstraintLayout root plus six children. These are
 * two EditText fields, two QMUIRoundButton instances, a QMUILinearLayout and a QMUI top bar.
 * Instances come only from inflate or bind. bind returns only once all six IDs resolve, and
 * otherwise throws with the first unresolved ID's resource name.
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

/**
 * A binding for the {@link R.layout#activity_bind_photo} XML layout resource. It allows
 * a layout to be modified and inflated without writing references to individual
 * view instances.
 */
public final class ActivityBindPhotoBinding implements ViewBinding {
  /**
   * The root view of a layout resource file.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * codeEt and phoneEt share a type. Only the constructor's parameter order keeps them apart, so
   * it must stay in step with the call in bind.
   */
  @NonNull
  public final EditText codeEt;

  /**
   * Declared as QMUILinearLayout. The view under this ID must be that class, or bind fails at its
   * assignment with ClassCastException.
   */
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

  /**
   * Private and called only from bind, so every argument has already been checked for null.
   */
  private ActivityBindPhotoBinding(@NonNull QMUIConstraintLayout rootView,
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
  public static ActivityBindPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's root rather than the parent.
    // Attachment, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_bind_photo, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhotoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report the ID of the first one not found.
    int id;
    missingId: {
      // Lookups stop at the first null. If codeEt and topBar were both absent, only codeEt would
      // be reported.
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

      // The root cast runs last. A root of any class other than QMUIConstraintLayout fails here
      // with ClassCastException even though all six children were found.
      return new ActivityBindPhotoBinding((QMUIConstraintLayout) rootView, codeEt, codeRl,
          getCodeBtn, phoneEt, sureBtn, topBar);
    }
    // id holds the failed lookup's ID, which getResourceName turns into the readable name shown in
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
