/*
 * Turns the activity_setting layout into a binding that holds its root and nine required child
 * views, one final field each. Inflation ends in bind, whether it comes through the one-argument
 * overload, the parent-aware overload or a caller that inflated the view itself. bind checks the
 * children in declaration order and throws on the first one absent, so a binding exists only when
 * all nine views were found.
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
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Child fields are public and final so callers reach views directly; the root stays private and is
 * exposed through getRoot.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final TextView bindBtn;

  @NonNull
  public final TextView clearCacheBtn;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final QMUIRoundButton logoutBtn;

  @NonNull
  public final TextView messageBtn;

  @NonNull
  public final TextView privacyPolicyBtn;

  @NonNull
  public final TextView privateBtn;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView userAgreementBtn;

  private ActivitySettingBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull TextView bindBtn, @NonNull TextView clearCacheBtn, @NonNull TextView deleteBtn,
      @NonNull QMUIRoundButton logoutBtn, @NonNull TextView messageBtn,
      @NonNull TextView privacyPolicyBtn, @NonNull TextView privateBtn,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView userAgreementBtn) {
    this.rootView = rootView;
    this.bindBtn = bindBtn;
    this.clearCacheBtn = clearCacheBtn;
    this.deleteBtn = deleteBtn;
    this.logoutBtn = logoutBtn;
    this.messageBtn = messageBtn;
    this.privacyPolicyBtn = privacyPolicyBtn;
    this.privateBtn = privateBtn;
    this.topBar = topBar;
    this.userAgreementBtn = userAgreementBtn;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are derived from a container, and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup searches the root and all its descendants, so a view nested at any depth is
      // found.
      id = R.id.bindBtn;
      TextView bindBtn = rootView.findViewById(id);
      if (bindBtn == null) {
        break missingId;
      }

      id = R.id.clearCacheBtn;
      TextView clearCacheBtn = rootView.findViewById(id);
      if (clearCacheBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      TextView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.logoutBtn;
      // The variable's type decides the cast of the generic findViewById result, so a view with
      // this id that is not a QMUIRoundButton fails here with a ClassCastException rather than a
      // null.
      QMUIRoundButton logoutBtn = rootView.findViewById(id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.messageBtn;
      TextView messageBtn = rootView.findViewById(id);
      if (messageBtn == null) {
        break missingId;
      }

      id = R.id.privacyPolicyBtn;
      TextView privacyPolicyBtn = rootView.findViewById(id);
      if (privacyPolicyBtn == null) {
        break missingId;
      }

      id = R.id.privateBtn;
      TextView privateBtn = rootView.findViewById(id);
      if (privateBtn == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.userAgreementBtn;
      TextView userAgreementBtn = rootView.findViewById(id);
      if (userAgreementBtn == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a QMUIConstraintLayout.
      return new ActivitySettingBinding((QMUIConstraintLayout) rootView, bindBtn, clearCacheBtn,
          deleteBtn, logoutBtn, messageBtn, privacyPolicyBtn, privateBtn, topBar, userAgreementBtn);
    }
    // getResourceName yields the package:type/entry form; for instance, missing only privateBtn
    // gives a message ending in id/privateBtn after six successful lookups, and topBar and
    // userAgreementBtn are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
