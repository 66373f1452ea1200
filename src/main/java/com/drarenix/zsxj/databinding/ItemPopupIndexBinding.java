/*
 * Binds the two children of an item_popup_index view tree, an image and a title text, under a
 * plain RelativeLayout root. inflate builds the tree and delegates to bind, which finds both
 * children or throws with the missing one's name.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;

/**
 * 布局：item_popup_index<br>
 */
public final class ItemPopupIndexBinding implements ViewBinding {
  /**
   * Root is a framework RelativeLayout, not a QMUI layout, so bind casts to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cloverIv;

  @NonNull
  public final TextView titleTv;

  private ItemPopupIndexBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cloverIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cloverIv = cloverIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here with parent still passed, so the inflated root gets parent-derived
    // layout params before any manual addView.
    View root = inflater.inflate(R.layout.item_popup_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupIndexBinding bind(@NonNull View rootView) {
    int id;
    // With two lookups, a missing cloverIv is reported even if titleTv is also missing.
    missingId: {
      id = R.id.cloverIv;
      ImageView cloverIv = rootView.findViewById(id);
      if (cloverIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemPopupIndexBinding((RelativeLayout) rootView, cloverIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
