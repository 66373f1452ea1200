/*
 * Binds the activity_register layout to thirteen typed view fields plus its root. The inflate
 * methods inflate the layout and delegate to bind, which resolves each view by id in a fixed
 * order. bind either returns a complete instance through the private constructor or stops at the
 * first missing view and throws with that view's resource name, so callers never receive a binding
 * with null fields.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final CheckBox agreementCb;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final LinearLayout codeRl;

  @NonNull
  public final QMUIRoundButton getCodeBtn;

  @NonNull
  public final EditText inviteCodeEt;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final EditText pwdAgainEt;

  @NonNull
  public final EditText pwdEt;

  @NonNull
  public final QMUIRoundButton registerBtn;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final EditText userEt;

  /**
   * Six of the parameters are EditText and two are QMUIRoundButton, so the order here must stay in
   * step with the call in bind; a swap compiles silently and points fields such as pwdEt and
   * pwdAgainEt at each other's views.
   */
  private ActivityRegisterBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull CheckBox agreementCb, @NonNull TextView agreementTv, @NonNull EditText codeEt,
      @NonNull LinearLayout codeRl, @NonNull QMUIRoundButton getCodeBtn,
      @NonNull EditText inviteCodeEt, @NonNull ImageView logoIv, @NonNull EditText phoneEt,
      @NonNull EditText pwdAgainEt, @NonNull EditText pwdEt, @NonNull QMUIRoundButton registerBtn,
      @NonNull QMUITopBarLayout topBar, @NonNull EditText userEt) {
    this.rootView = rootView;
    this.agreementCb = agreementCb;
    this.agreementTv = agreementTv;
    this.codeEt = codeEt;
    this.codeRl = codeRl;
    this.getCodeBtn = getCodeBtn;
    this.inviteCodeEt = inviteCodeEt;
    this.logoIv = logoIv;
    this.phoneEt = phoneEt;
    this.pwdAgainEt = pwdAgainEt;
    this.pwdEt = pwdEt;
    this.registerBtn = registerBtn;
    this.topBar = topBar;
    this.userEt = userEt;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false, so no addView happens and the
    // root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is detached after inflation and joins
    // the parent only through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before looking it up, so a break leaves id pointing at the view
    // that was absent; for instance, if everything up to getCodeBtn is present but inviteCodeEt is
    // not, the message names inviteCodeEt.
    missingId: {
      id = R.id.agreementCb;
      CheckBox agreementCb = rootView.findViewById(id);
      if (agreementCb == null) {
        break missingId;
      }

      id = R.id.agreementTv;
      TextView agreementTv = rootView.findViewById(id);
      if (agreementTv == null) {
        break missingId;
      }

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

      id = R.id.inviteCodeEt;
      EditText inviteCodeEt = rootView.findViewById(id);
      if (inviteCodeEt == null) {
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

      id = R.id.registerBtn;
      QMUIRoundButton registerBtn = rootView.findViewById(id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.userEt;
      EditText userEt = rootView.findViewById(id);
      if (userEt == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found views of the declared types; the root must
      // also be a QMUIConstraintLayout or the cast throws.
      return new ActivityRegisterBinding((QMUIConstraintLayout) rootView, agreementCb, agreementTv,
          codeEt, codeRl, getCodeBtn, inviteCodeEt, logoIv, phoneEt, pwdAgainEt, pwdEt, registerBtn,
          topBar, userEt);
    }
    // Resolves the recorded id to its full resource name so the thrown message identifies the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
