/*
 * Binds the activity_input layout, holding the QMUILinearLayout nameLl and the top bar beneath a
 * QMUIConstraintLayout root. inflate creates the views and passes them to bind, which requires
 * both ids and throws with the readable resource name of the first one missing.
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityInputBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout nameLl;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Private; bind calls it only with non-null views, so callers can use nameLl and topBar without
   * checks.
   */
  private ActivityInputBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUILinearLayout nameLl, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.nameLl = nameLl;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is left standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.nameLl;
      QMUILinearLayout nameLl = rootView.findViewById(id);
      if (nameLl == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // QMUIConstraintLayout.
      return new ActivityInputBinding((QMUIConstraintLayout) rootView, nameLl, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
