/*
 * Gives typed references to the views of the item_around_friend layout. Both inflate overloads
 * build the tree and pass its root to bind, which finds each required child by id; bind also
 * accepts a root inflated elsewhere. infoRl is not searched for but is the root itself, so it and
 * getRoot return the same view.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ItemAroundFriendBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final QMUIRoundButton addBtn;

  @NonNull
  public final QMUIRadiusImageView2 headIv;

  @NonNull
  public final QMUIRelativeLayout infoRl;

  @NonNull
  public final TextView nameTv;

  private ItemAroundFriendBinding(@NonNull QMUIRelativeLayout rootView,
      @NonNull QMUIRoundButton addBtn, @NonNull QMUIRadiusImageView2 headIv,
      @NonNull QMUIRelativeLayout infoRl, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.headIv = headIv;
    this.infoRl = infoRl;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAroundFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAroundFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the flag below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_around_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAroundFriendBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Search order is addBtn, headIv, nameTv; the first one not found stops the rest.
    missingId: {
      id = R.id.addBtn;
      QMUIRoundButton addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.headIv;
      QMUIRadiusImageView2 headIv = rootView.findViewById(id);
      if (headIv == null) {
        break missingId;
      }

      // The root must itself be a QMUIRelativeLayout, or this cast throws ClassCastException
      // before nameTv is checked.
      QMUIRelativeLayout infoRl = (QMUIRelativeLayout) rootView;

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemAroundFriendBinding((QMUIRelativeLayout) rootView, addBtn, headIv, infoRl,
          nameTv);
    }
    // getResourceName gives the full package:type/entry name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
