/*
 * Binds the activity_setting_private layout, which holds four required CheckBoxes and a top bar.
 * The inflate overloads create the view tree and hand it to bind. bind resolves each child by id
 * in declaration order and builds the binding only if all five exist; otherwise it throws with the
 * resource name of the first missing id.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * The binding only holds references; checked state lives in the CheckBox views themselves, so
 * reading or changing it is the caller's job.
 */
public final class ActivitySettingPrivateBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final CheckBox friendApplyCb;

  @NonNull
  public final CheckBox openLocationCb;

  @NonNull
  public final CheckBox openPhoneCb;

  @NonNull
  public final CheckBox pushCb;

  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivitySettingPrivateBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull CheckBox friendApplyCb, @NonNull CheckBox openLocationCb,
      @NonNull CheckBox openPhoneCb, @NonNull CheckBox pushCb, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.friendApplyCb = friendApplyCb;
    this.openLocationCb = openLocationCb;
    this.openPhoneCb = openPhoneCb;
    this.pushCb = pushCb;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout attributes have no container to resolve
    // against and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here a non-null parent supplies layout params for the root even when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.activity_setting_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPrivateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.friendApplyCb;
      // A view with this id that is not a CheckBox is cast here and throws ClassCastException
      // instead of the missing-view error.
      CheckBox friendApplyCb = rootView.findViewById(id);
      if (friendApplyCb == null) {
        break missingId;
      }

      id = R.id.openLocationCb;
      CheckBox openLocationCb = rootView.findViewById(id);
      if (openLocationCb == null) {
        break missingId;
      }

      id = R.id.openPhoneCb;
      CheckBox openPhoneCb = rootView.findViewById(id);
      if (openPhoneCb == null) {
        break missingId;
      }

      id = R.id.pushCb;
      CheckBox pushCb = rootView.findViewById(id);
      if (pushCb == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivitySettingPrivateBinding((QMUIConstraintLayout) rootView, friendApplyCb,
          openLocationCb, openPhoneCb, pushCb, topBar);
    }
    // Example: a layout lacking pushCb breaks out after three lookups succeed, so the message
    // names pushCb and topBar is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
