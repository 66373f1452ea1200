/*
 * Binds the dialog_message layout: a single button, gotBtn, and a title TextView under a
 * QMUILinearLayout root. Views are resolved once in bind and kept in final fields, so callers read
 * them directly without repeated lookups.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * The only button this binding exposes; there is no cancel and confirm pair as in the alter and
   * edit dialogs.
   */
  @NonNull
  public final TextView gotBtn;

  @NonNull
  public final TextView titleTv;

  private DialogMessageBinding(@NonNull QMUILinearLayout rootView, @NonNull TextView gotBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.gotBtn = gotBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build LayoutParams here. Attaching happens separately
    // below so that the root, not the parent, is passed to bind.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception
    // below.
    missingId: {
      id = R.id.gotBtn;
      TextView gotBtn = rootView.findViewById(id);
      if (gotBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogMessageBinding((QMUILinearLayout) rootView, gotBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
