/*
 * Holds typed references into an item_index_simple view tree: the root linear layout, its cover
 * image and its name text. bind checks only the two children, since the content container is the
 * root itself, so getRoot and contentLl give the same object.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * 布局：item_index_simple<br>
 */
public final class ItemIndexSimpleBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUILinearLayout contentLl;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final TextView nameTv;

  private ItemIndexSimpleBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUILinearLayout contentLl, @NonNull ImageView coverIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.coverIv = coverIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent supplies only layout params; the addView below does
    // the attach when requested.
    View root = inflater.inflate(R.layout.item_index_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the content container.
      QMUILinearLayout contentLl = (QMUILinearLayout) rootView;

      id = R.id.coverIv;
      ImageView coverIv = rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemIndexSimpleBinding((QMUILinearLayout) rootView, contentLl, coverIv, nameTv);
    }
    // Reached only through a break; id names the first of coverIv and nameTv that findViewById
    // could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
