/*
 * Binds a layout whose root must be a QMUIConstraintLayout to two typed child references, a top
 * bar and a frame container. Both inflate overloads pass the inflated root to bind. bind looks up
 * both IDs and throws a NullPointerException naming the first one it cannot find.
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

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final FrameLayout webFl;

  private ActivityWebBinding(@NonNull QMUIConstraintLayout rootView,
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
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, and parent only supplies layout
    // params. Attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    // With both IDs present, the cast below still requires the root to be a QMUIConstraintLayout.
    // If topBar is absent, webFl is never looked up and the message names R.id.topBar.
    missingId: {
      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.webFl;
      FrameLayout webFl = rootView.findViewById(id);
      if (webFl == null) {
        break missingId;
      }

      return new ActivityWebBinding((QMUIConstraintLayout) rootView, topBar, webFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
