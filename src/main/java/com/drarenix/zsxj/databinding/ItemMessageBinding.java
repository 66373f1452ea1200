/*
 * Binds an item_message view tree whose root is a SwipeMenuLayout, giving typed handles to its
 * image, content text, title text and a delete button. The inflate overloads produce the tree and
 * pass it to bind, which resolves the four children in order and either builds the holder or
 * throws naming the first absent one. getRoot returns the SwipeMenuLayout itself, typed as such.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * 布局：item_message<br>
 */
public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 cloverIv;

  @NonNull
  public final TextView contentTv;

  /**
   * Resolved from the same root as the content views, so the view under R.id.deleteBtn has to be a
   * descendant of the swipe layout.
   */
  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final TextView titleTv;

  private ItemMessageBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull QMUIRadiusImageView2 cloverIv, @NonNull TextView contentTv,
      @NonNull Button deleteBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cloverIv = cloverIv;
    this.contentTv = contentTv;
    this.deleteBtn = deleteBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment, when requested, goes through addView with a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.deleteBtn;
      Button deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemMessageBinding((SwipeMenuLayout) rootView, cloverIv, contentTv, deleteBtn,
          titleTv);
    }
    // With four required children, id here is whichever of cloverIv, contentTv, deleteBtn or
    // titleTv came first among the missing ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
