/*
 * Binds the activity_change_name layout's views to typed fields so callers can reach them without
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required id under that root and builds the binding only once every lookup
 * succeeds. The fields never change after construction.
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

public final class ActivityChangeNameBinding implements ViewBinding {
  /**
   * Typed as the QMUI constraint layout that bind casts the root to, and exposed only through
   * getRoot.
   */
  @NonNull
  private final com.qmuiteam.qmui.layout.QMUIConstraintLayout rootView;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final QMUILinearLayout nameLl;

  @NonNull
  public final QMUIRoundButton sureBtn;

  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivityChangeNameBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull EditText nameEt, @NonNull QMUILinearLayout nameLl,
      @NonNull QMUIRoundButton sureBtn, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.nameEt = nameEt;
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
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout parameters; the addView
    // below does any attaching, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nameEt;
      // findViewById also matches the root itself, and the generic result is cast on assignment,
      // so a view of another class under this id throws ClassCastException.
      EditText nameEt = rootView.findViewById(id);
      if (nameEt == null) {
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

      // Even with all four views found, the cast throws ClassCastException if the layout's root is
      // not a QMUIConstraintLayout.
      return new ActivityChangeNameBinding((QMUIConstraintLayout) rootView, nameEt, nameLl, sureBtn,
          topBar);
    }
    // id still holds the lookup that failed, so the message names that resource rather than a
    // generic failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
