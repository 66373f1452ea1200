/*
 * Wraps an item_notice view tree and keeps its rounded image, content text and title text in final
 * fields. bind resolves the three children from the given root; the inflate overloads are thin
 * wrappers that build that root first and may add it to a parent.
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
 * 布局：item_notice<br>
 */
public final class ItemNoticeBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 cloverIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView titleTv;

  private ItemNoticeBinding(@NonNull QMUIRelativeLayout rootView,
      @NonNull QMUIRadiusImageView2 cloverIv, @NonNull TextView contentTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cloverIv = cloverIv;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attachment stays manual, so the view passed to bind is
    // the layout's own root.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup exits via break with id left on that view; only when all three exist does
    // the return run.
    missingId: {
      id = R.id.cloverIv;
      QMUIRadiusImageView2 cloverIv = rootView.findViewById(id);
      if (cloverIv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemNoticeBinding((QMUIRelativeLayout) rootView, cloverIv, contentTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the full resource name from getResourceName, e.g.
    // naming contentTv when just that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
