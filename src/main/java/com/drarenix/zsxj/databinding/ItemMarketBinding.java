/*
 * Wraps an item_market view tree, exposing its rounded image, share text and title text as final
 * fields. Callers inflate through one of the two inflate methods or pass an existing root to bind;
 * either way the children are found once and kept for the holder's lifetime.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * 布局：item_market<br>
 */
public final class ItemMarketBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 cloverIv;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final TextView titleTv;

  private ItemMarketBinding(@NonNull QMUIRelativeLayout rootView,
      @NonNull QMUIRadiusImageView2 cloverIv, @NonNull TextView shareTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cloverIv = cloverIv;
    this.shareTv = shareTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the same call serves attached and detached use; parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cloverIv, shareTv, titleTv; the first null one stops the sequence and determines
    // the reported ID.
    missingId: {
      id = R.id.cloverIv;
      QMUIRadiusImageView2 cloverIv = rootView.findViewById(id);
      if (cloverIv == null) {
        break missingId;
      }

      id = R.id.shareTv;
      TextView shareTv = rootView.findViewById(id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemMarketBinding((QMUIRelativeLayout) rootView, cloverIv, shareTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind ends in this exception, so no partially filled holder is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
