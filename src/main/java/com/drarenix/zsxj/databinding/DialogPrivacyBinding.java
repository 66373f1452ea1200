/*
 * Binds the dialog_privacy layout: two QMUIRoundButton buttons, a QMUISpanTouchFixTextView and a
 * plain TextView title, all under a QMUIRelativeLayout root. inflate builds the tree and defers to
 * bind. bind looks up the four children in the order cancelBtn, privacyTv, sureBtn, tvTitle and
 * only then constructs the binding.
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
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final QMUIRoundButton cancelBtn;

  /**
   * The only child here not typed as a button or a plain TextView; callers get the QMUI subtype
   * directly.
   */
  @NonNull
  public final QMUISpanTouchFixTextView privacyTv;

  @NonNull
  public final QMUIRoundButton sureBtn;

  /**
   * Unlike the other dialog bindings, the title here is tvTitle, matching R.id.tvTitle, not
   * titleTv.
   */
  @NonNull
  public final TextView tvTitle;

  private DialogPrivacyBinding(@NonNull QMUIRelativeLayout rootView,
      @NonNull QMUIRoundButton cancelBtn, @NonNull QMUISpanTouchFixTextView privacyTv,
      @NonNull QMUIRoundButton sureBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.privacyTv = privacyTv;
    this.sureBtn = sureBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // If both privacyTv and tvTitle are missing, id holds privacyTv when the block exits, so only
    // that name appears in the exception.
    missingId: {
      id = R.id.cancelBtn;
      QMUIRoundButton cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.privacyTv;
      QMUISpanTouchFixTextView privacyTv = rootView.findViewById(id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      QMUIRoundButton sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children passed their null checks, but the root cast still throws
      // ClassCastException if the root is not a QMUIRelativeLayout.
      return new DialogPrivacyBinding((QMUIRelativeLayout) rootView, cancelBtn, privacyTv, sureBtn,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
