/*
 * Wraps the activity_input_label layout with typed final fields for its four named views: an
 * EditText, a QMUILinearLayout, a QMUIRoundButton and a QMUITopBarLayout. The inflate overloads
 * build the view tree and hand it to bind. bind finds each view by id and either returns a fully
 * populated instance or throws a NullPointerException naming the first missing id.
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
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityInputLabelBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final QMUILinearLayout nameLl;

  @NonNull
  public final QMUIRoundButton sureBtn;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * The constructor is private and is reached only from bind, after all four lookups have returned
   * non-null.
   */
  private ActivityInputLabelBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull EditText contentEt, @NonNull QMUILinearLayout nameLl,
      @NonNull QMUIRoundButton sureBtn, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.contentEt = contentEt;
    this.nameLl = nameLl;
    this.sureBtn = sureBtn;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root. The caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still builds layout params for that container.
    // addView then attaches the root separately, so bind gets the layout root itself.
    View root = inflater.inflate(R.layout.activity_input_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputLabelBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first null. If only sureBtn is absent, id holds
    // R.id.sureBtn at the break and topBar is never looked up.
    missingId: {
      id = R.id.contentEt;
      EditText contentEt = rootView.findViewById(id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.nameLl;
      QMUILinearLayout nameLl = rootView.findViewById(id);
      if (nameLl == null) {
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

      return new ActivityInputLabelBinding((QMUIConstraintLayout) rootView, contentEt, nameLl,
          sureBtn, topBar);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // view, for example id/sureBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
