/*
 * Gives typed references to the guardDayTv and nameTv texts and the headIv image of the
 * item_friend_grid layout, the same views as ItemFriendBinding without messageIv. inflate builds
 * the tree and hands its root to bind, which finds the three children by id and fails with the
 * first missing id's name.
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

public final class ItemFriendGridBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final TextView guardDayTv;

  @NonNull
  public final QMUIRadiusImageView2 headIv;

  @NonNull
  public final TextView nameTv;

  private ItemFriendGridBinding(@NonNull QMUIRelativeLayout rootView,
      @NonNull TextView guardDayTv, @NonNull QMUIRadiusImageView2 headIv,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.guardDayTv = guardDayTv;
    this.headIv = headIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the flag below attaches, and needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.item_friend_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendGridBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // guardDayTv, headIv and nameTv are searched in that order; the first one missing ends the
    // search.
    missingId: {
      id = R.id.guardDayTv;
      TextView guardDayTv = rootView.findViewById(id);
      if (guardDayTv == null) {
        break missingId;
      }

      id = R.id.headIv;
      QMUIRadiusImageView2 headIv = rootView.findViewById(id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // The root must be a QMUIRelativeLayout or the cast throws ClassCastException.
      return new ItemFriendGridBinding((QMUIRelativeLayout) rootView, guardDayTv, headIv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
