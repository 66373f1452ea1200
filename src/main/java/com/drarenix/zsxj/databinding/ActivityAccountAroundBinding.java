package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * A binding for the {@link R.layout#activity_account_around} XML layout resource. It allows
 * a layout to be modified and inflated without writing references to individual
 * view instances.
 */
public final class ActivityAccountAroundBinding implements ViewBinding {
  /**
   * The root view of a layout resource file.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final RecyclerView friendRv;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Only bind() calls this, after every lookup has returned non-null, so both fields are non-null
   * and are never reassigned.
   */
  private ActivityAccountAroundBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull RecyclerView friendRv, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.friendRv = friendRv;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountAroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountAroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so that the returned view is the layout root and not
    // the parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_account_around, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountAroundBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report the ID of the first one not found.
    int id;
    missingId: {
      id = R.id.friendRv;
      RecyclerView friendRv = rootView.findViewById(id);
      if (friendRv == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a QMUIConstraintLayout.
      return new ActivityAccountAroundBinding((QMUIConstraintLayout) rootView, friendRv, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
