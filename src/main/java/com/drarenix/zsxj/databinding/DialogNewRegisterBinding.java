/*
 * Binds the dialog_new_register layout with the same child IDs and types as DialogNewGuardBinding,
 * an ImageView closeIv and a LottieAnimationView lottieGuard, but inflates a different layout
 * file. Both entry points end in bind, which rejects a tree lacking either child.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * Instances are immutable view holders whose fields are assigned once in the private constructor.
 */
public final class DialogNewRegisterBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LottieAnimationView lottieGuard;

  private DialogNewRegisterBinding(@NonNull QMUILinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull LottieAnimationView lottieGuard) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.lottieGuard = lottieGuard;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_register, parent, false);
    // If attachToParent is true and parent is null, addView below throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.lottieGuard;
      LottieAnimationView lottieGuard = rootView.findViewById(id);
      if (lottieGuard == null) {
        break missingId;
      }

      // A root that is not a QMUILinearLayout fails here with ClassCastException, even though both
      // children were found.
      return new DialogNewRegisterBinding((QMUILinearLayout) rootView, closeIv, lottieGuard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
