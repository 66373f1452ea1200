/*
 * Resolves the activity_report_web layout into a typed holder for its root, topBar and webFl.
 * Inflating goes through bind, which finds both views by id and throws naming the first one
 * missing, so any returned binding has both.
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

public final class ActivityReportWebBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final FrameLayout webFl;

  private ActivityReportWebBinding(@NonNull QMUIConstraintLayout rootView,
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
  public static ActivityReportWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater; the separate addView attaches
    // the root, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportWebBinding bind(@NonNull View rootView) {
    int id;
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

      // The root element must be a QMUIConstraintLayout, otherwise this cast throws
      // ClassCastException after both lookups succeed.
      return new ActivityReportWebBinding((QMUIConstraintLayout) rootView, topBar, webFl);
    }
    // After a break, id holds topBar's or webFl's id, whichever was looked up and not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
