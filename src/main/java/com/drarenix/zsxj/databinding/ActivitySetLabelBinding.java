/*
 * Holds the label-selection screen, R.layout.activity_set_label, under a QMUIConstraintLayout
 * root. It references a QMUILinearLayout, a RecyclerView, a round confirm button and a top bar.
 * inflate builds the tree and bind resolves the four ids, returning a fully filled binding or
 * throwing, naming the first absent id.
 */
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivitySetLabelBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout labelLl;

  /**
   * bind attaches no adapter here, so the caller must supply one before the list shows any labels.
   */
  @NonNull
  public final RecyclerView labelRv;

  @NonNull
  public final QMUIRoundButton sureBtn;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Private; bind calls it only after all four views were found.
   */
  private ActivitySetLabelBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUILinearLayout labelLl, @NonNull RecyclerView labelRv,
      @NonNull QMUIRoundButton sureBtn, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.labelLl = labelLl;
    this.labelRv = labelRv;
    this.sureBtn = sureBtn;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the parent only shapes layout params; attaching
    // happens just below.
    View root = inflater.inflate(R.layout.activity_set_label, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is labelLl, labelRv, sureBtn, topBar. If labelRv is missing, id holds R.id.labelRv at
    // the break, so sureBtn and topBar are never looked up and the error names labelRv.
    missingId: {
      id = R.id.labelLl;
      QMUILinearLayout labelLl = rootView.findViewById(id);
      if (labelLl == null) {
        break missingId;
      }

      id = R.id.labelRv;
      RecyclerView labelRv = rootView.findViewById(id);
      if (labelRv == null) {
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

      // The root must be a QMUIConstraintLayout, or this cast throws ClassCastException.
      return new ActivitySetLabelBinding((QMUIConstraintLayout) rootView, labelLl, labelRv,
          sureBtn, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
