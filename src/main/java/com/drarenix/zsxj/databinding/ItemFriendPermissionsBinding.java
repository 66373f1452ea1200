/*
 * Binds an item_friend_permissions view tree to typed references for its cover image, permission
 * checkbox and title text. The inflate overloads create the tree, optionally add it to a parent,
 * and hand it to bind. bind resolves each child once and fixes them in final fields of a new
 * holder, so later reads cost no lookups.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

/**
 * 布局：item_friend_permissions<br>
 */
public final class ItemFriendPermissionsBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final CheckBox permissionCb;

  @NonNull
  public final TextView titleTv;

  private ItemFriendPermissionsBinding(@NonNull QMUIRelativeLayout rootView,
      @NonNull ImageView coverIv, @NonNull CheckBox permissionCb, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.permissionCb = permissionCb;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; with attach false the inflater leaves adding to
    // the explicit addView, so root is the inflated layout's own root.
    View root = inflater.inflate(R.layout.item_friend_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendPermissionsBinding bind(@NonNull View rootView) {
    int id;
    // If coverIv and titleTv were both absent, the break fires at coverIv first, so the exception
    // names coverIv only.
    missingId: {
      id = R.id.coverIv;
      ImageView coverIv = rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.permissionCb;
      CheckBox permissionCb = rootView.findViewById(id);
      if (permissionCb == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemFriendPermissionsBinding((QMUIRelativeLayout) rootView, coverIv, permissionCb,
          titleTv);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
