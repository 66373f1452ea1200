/*
 * Gives typed access to the activity_health_data layout: a text view, a RecyclerView and a top bar
 * under a QMUIConstraintLayout root. bind looks up the three ids in turn and builds the instance
 * only when all resolve, so holders can use every field without null checks.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityHealthDataBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final TextView editCardTv;

  @NonNull
  public final RecyclerView healthDataRv;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Only bind calls this, after checking each view for null.
   */
  private ActivityHealthDataBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull TextView editCardTv, @NonNull RecyclerView healthDataRv,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.editCardTv = editCardTv;
    this.healthDataRv = healthDataRv;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_health_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthDataBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Example: if editCardTv is found but healthDataRv is not, id still holds R.id.healthDataRv at
    // the break, and the exception names that id.
    missingId: {
      id = R.id.editCardTv;
      TextView editCardTv = rootView.findViewById(id);
      if (editCardTv == null) {
        break missingId;
      }

      id = R.id.healthDataRv;
      RecyclerView healthDataRv = rootView.findViewById(id);
      if (healthDataRv == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityHealthDataBinding((QMUIConstraintLayout) rootView, editCardTv,
          healthDataRv, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
