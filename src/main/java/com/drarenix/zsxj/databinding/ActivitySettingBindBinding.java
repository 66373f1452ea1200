/*
 * Inflates or wraps the activity_setting_bind layout and holds its root plus three required child
 * views as final fields. Both inflate overloads end in bind, which looks the children up by id in
 * a fixed order and either builds the binding or throws naming the first absent view.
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
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Only bind calls the private constructor, and it does so only after every lookup has succeeded,
 * so no field is ever null.
 */
public final class ActivitySettingBindBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRelativeLayout stateRl;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivitySettingBindBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRelativeLayout stateRl, @NonNull TextView stateTv,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.stateRl = stateRl;
    this.stateTv = stateTv;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without adding it; any attach happens in the next step.
    View root = inflater.inflate(R.layout.activity_setting_bind, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.stateRl;
      QMUIRelativeLayout stateRl = rootView.findViewById(id);
      if (stateRl == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = rootView.findViewById(id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivitySettingBindBinding((QMUIConstraintLayout) rootView, stateRl, stateTv,
          topBar);
    }
    // For example, if stateRl is found but stateTv is not, id still holds R.id.stateTv, the
    // message names stateTv, and topBar is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
