/*
 * Wraps the activity_share_preview layout in a binding with eight required child views: three
 * cover images, a head image, a name label, a linear layout, a nested scroll view and the top bar.
 * Inflation goes through bind, which searches the root's whole tree for each id in declaration
 * order. It stops at the first absent id, so a returned binding always has every field set. The
 * class keeps no other state and does not touch the views' content.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * The class is final and its constructor is private, so bind is the only way to build one.
 */
public final class ActivitySharePreviewBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final ImageView cover1Iv;

  @NonNull
  public final ImageView cover2Iv;

  @NonNull
  public final ImageView cover3Iv;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout shareLl;

  /**
   * findViewById searches at any depth, so shareLl and the image views are found whether or not
   * they sit inside shareSv.
   */
  @NonNull
  public final NestedScrollView shareSv;

  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivitySharePreviewBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull ImageView cover1Iv, @NonNull ImageView cover2Iv, @NonNull ImageView cover3Iv,
      @NonNull ImageView headIv, @NonNull TextView nameTv, @NonNull LinearLayout shareLl,
      @NonNull NestedScrollView shareSv, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.cover1Iv = cover1Iv;
    this.cover2Iv = cover2Iv;
    this.cover3Iv = cover3Iv;
    this.headIv = headIv;
    this.nameTv = nameTv;
    this.shareLl = shareLl;
    this.shareSv = shareSv;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here lets the root's layout attributes resolve against it, while the
    // false flag leaves attaching to the branch below.
    View root = inflater.inflate(R.layout.activity_share_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cover1Iv;
      ImageView cover1Iv = rootView.findViewById(id);
      if (cover1Iv == null) {
        break missingId;
      }

      id = R.id.cover2Iv;
      ImageView cover2Iv = rootView.findViewById(id);
      if (cover2Iv == null) {
        break missingId;
      }

      id = R.id.cover3Iv;
      ImageView cover3Iv = rootView.findViewById(id);
      if (cover3Iv == null) {
        break missingId;
      }

      id = R.id.headIv;
      ImageView headIv = rootView.findViewById(id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.shareLl;
      LinearLayout shareLl = rootView.findViewById(id);
      if (shareLl == null) {
        break missingId;
      }

      id = R.id.shareSv;
      // The NestedScrollView assignment casts the result, so a view of another class under this id
      // throws ClassCastException rather than the missing-view exception.
      NestedScrollView shareSv = rootView.findViewById(id);
      if (shareSv == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivitySharePreviewBinding((QMUIConstraintLayout) rootView, cover1Iv, cover2Iv,
          cover3Iv, headIv, nameTv, shareLl, shareSv, topBar);
    }
    // For example, a layout without headIv passes the three cover lookups and breaks on the
    // fourth, so the message names headIv and the views from nameTv onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
