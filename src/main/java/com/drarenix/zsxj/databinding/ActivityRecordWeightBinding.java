/*
 * Gives typed access to the activity_record_weight layout: the inflate methods build the view tree
 * and bind resolves nameLl and topBar by id, storing them with the root. A missing view makes bind
 * throw, so a returned binding always holds both views.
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

public final class ActivityRecordWeightBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout nameLl;

  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivityRecordWeightBinding(@NonNull QMUIConstraintLayout rootView,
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
  public static ActivityRecordWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_record_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordWeightBinding bind(@NonNull View rootView) {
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

      // Both lookups succeeded; the root itself must be a QMUIConstraintLayout or this cast throws
      // ClassCastException.
      return new ActivityRecordWeightBinding((QMUIConstraintLayout) rootView, nameLl, topBar);
    }
    // The id still holds whichever of the two lookups failed first; if both are absent, nameLl is
    // the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
