/*
 * Wraps the dialog_new_guard layout: a QMUILinearLayout root containing an ImageView and a
 * LottieAnimationView. Callers obtain an instance only through inflate or bind, which together
 * guarantee both child views were found before construction.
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

public final class DialogNewGuardBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * This binding only holds the reference to the animation view; it does not load or start any
   * animation.
   */
  @NonNull
  public final LottieAnimationView lottieGuard;

  private DialogNewGuardBinding(@NonNull QMUILinearLayout rootView, @NonNull ImageView closeIv,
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
  public static DialogNewGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewGuardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.closeIv;
      // findViewById searches rootView and its descendants and returns the first match. A
      // duplicated closeIv ID therefore resolves to the first view in traversal order.
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.lottieGuard;
      LottieAnimationView lottieGuard = rootView.findViewById(id);
      if (lottieGuard == null) {
        break missingId;
      }

      return new DialogNewGuardBinding((QMUILinearLayout) rootView, closeIv, lottieGuard);
    }
    // Turns the numeric ID back into its resource name so the exception states which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
