/*
 * Binds the activity_setting_message layout: inflation routes through bind, which finds the four
 * required children by id in a fixed order and builds the binding only when every one exists.
 * Callers then read styleLl, styleTv, timeTv and topBar directly.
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivitySettingMessageBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout styleLl;

  @NonNull
  public final TextView styleTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivitySettingMessageBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUILinearLayout styleLl, @NonNull TextView styleTv, @NonNull TextView timeTv,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.styleLl = styleLl;
    this.styleTv = styleTv;
    this.timeTv = timeTv;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params come from it; attaching stays under the
    // control of attachToParent.
    View root = inflater.inflate(R.layout.activity_setting_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.styleLl;
      // Assigning to QMUILinearLayout casts the found view, so a plain LinearLayout with this id
      // would throw ClassCastException instead of being reported missing.
      QMUILinearLayout styleLl = rootView.findViewById(id);
      if (styleLl == null) {
        break missingId;
      }

      id = R.id.styleTv;
      TextView styleTv = rootView.findViewById(id);
      if (styleTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // The lookup only searches this root's tree, so the views with the same R.id.topBar in other
      // layouts do not interfere.
      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivitySettingMessageBinding((QMUIConstraintLayout) rootView, styleLl, styleTv,
          timeTv, topBar);
    }
    // If, say, timeTv is absent, id holds R.id.timeTv at the break and the thrown message names
    // it; the two views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
