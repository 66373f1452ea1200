/*
 * Binds the activity_help layout, which needs a top bar and a FrameLayout named webFl under a
 * QMUIConstraintLayout root. bind resolves both ids in order and returns the instance only when
 * both are present; otherwise it throws with the resource name of the first absent one.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Typed only as FrameLayout; bind requires the container itself, and its children are not bound
   * here.
   */
  @NonNull
  public final FrameLayout webFl;

  private ActivityHelpBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUITopBarLayout topBar, @NonNull FrameLayout webFl) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.webFl = webFl;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than parent because attachToRoot is false; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.webFl;
      // If topBar was found but this lookup fails, id now names webFl in the exception.
      FrameLayout webFl = rootView.findViewById(id);
      if (webFl == null) {
        break missingId;
      }

      return new ActivityHelpBinding((QMUIConstraintLayout) rootView, topBar, webFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
