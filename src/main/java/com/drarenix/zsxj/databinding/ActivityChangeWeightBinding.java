/*
 * Binds the activity_change_weight layout's views to typed fields, including a
 * HorizontalScaleScrollView from the app's own widget package. inflate builds the view tree and
 * bind resolves five ids under its root: nameLl, selectView, sureBtn, topBar, then weightEt. Each
 * missing view short-circuits to a NullPointerException naming that id. Only a fully resolved tree
 * produces a binding, whose fields are fixed from then on.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.drarenix.zsxj.widget.scaleview.HorizontalScaleScrollView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityChangeWeightBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; its type matches the cast in bind.
   */
  @NonNull
  private final com.qmuiteam.qmui.layout.QMUIConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout nameLl;

  @NonNull
  public final HorizontalScaleScrollView selectView;

  @NonNull
  public final QMUIRoundButton sureBtn;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final EditText weightEt;

  private ActivityChangeWeightBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUILinearLayout nameLl, @NonNull HorizontalScaleScrollView selectView,
      @NonNull QMUIRoundButton sureBtn, @NonNull QMUITopBarLayout topBar,
      @NonNull EditText weightEt) {
    this.rootView = rootView;
    this.nameLl = nameLl;
    this.selectView = selectView;
    this.sureBtn = sureBtn;
    this.topBar = topBar;
    this.weightEt = weightEt;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that attachment, when requested, is an explicit addView on the given
    // parent.
    View root = inflater.inflate(R.layout.activity_change_weight, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeWeightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nameLl;
      QMUILinearLayout nameLl = rootView.findViewById(id);
      if (nameLl == null) {
        break missingId;
      }

      id = R.id.selectView;
      // This view's class comes from the app's widget package, and the assignment casts the lookup
      // result, so the layout must declare exactly this class or a subclass under this id.
      HorizontalScaleScrollView selectView = rootView.findViewById(id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      QMUIRoundButton sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.weightEt;
      EditText weightEt = rootView.findViewById(id);
      if (weightEt == null) {
        break missingId;
      }

      // The five lookups all succeeded here; the root cast can still throw if the layout's top
      // element is not a QMUIConstraintLayout.
      return new ActivityChangeWeightBinding((QMUIConstraintLayout) rootView, nameLl, selectView,
          sureBtn, topBar, weightEt);
    }
    // id names the lookup that failed; for example, a missing weightEt is reported only after the
    // other four were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
