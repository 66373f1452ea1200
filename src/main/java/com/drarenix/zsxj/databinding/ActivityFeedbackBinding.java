/*
 * Binds the activity_feedback layout's top bar and a QMUIRelativeLayout to typed fields. inflate
 * builds the view tree and bind looks up topBar, then typeRl, under the root. It returns a binding
 * only if both exist, and otherwise throws naming the first absent id.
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
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Held as the QMUI constraint layout type and exposed through getRoot.
   */
  @NonNull
  private final com.qmuiteam.qmui.layout.QMUIConstraintLayout rootView;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final QMUIRelativeLayout typeRl;

  private ActivityFeedbackBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUITopBarLayout topBar, @NonNull QMUIRelativeLayout typeRl) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.typeRl = typeRl;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; addView below attaches when requested.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.typeRl;
      // Assigning to QMUIRelativeLayout casts the lookup result, so a view of another class under
      // this id throws ClassCastException.
      QMUIRelativeLayout typeRl = rootView.findViewById(id);
      if (typeRl == null) {
        break missingId;
      }

      // The root must be a QMUIConstraintLayout for this cast to succeed.
      return new ActivityFeedbackBinding((QMUIConstraintLayout) rootView, topBar, typeRl);
    }
    // If topBar is found but typeRl is not, id is R.id.typeRl and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
