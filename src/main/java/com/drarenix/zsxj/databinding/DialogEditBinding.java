/*
 * Binds the dialog_edit layout: a QMUILinearLayout root with two TextView buttons and an EditText
 * stored as titleTv. The three-argument inflate creates the tree and calls bind. bind can also be
 * used on an already inflated view; it fetches each child by ID and constructs the holder only
 * when none is missing.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class DialogEditBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView sureBtn;

  /**
   * Typed as EditText, unlike the TextView field of the same ID in DialogAlterBinding, so this
   * view accepts user input.
   */
  @NonNull
  public final EditText titleTv;

  private DialogEditBinding(@NonNull QMUILinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView sureBtn, @NonNull EditText titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.sureBtn = sureBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      TextView sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      // If the view with ID titleTv is not an EditText, the implicit cast of findViewById's
      // generic result throws ClassCastException here, before the null check is reached.
      EditText titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new DialogEditBinding((QMUILinearLayout) rootView, cancelBtn, sureBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
