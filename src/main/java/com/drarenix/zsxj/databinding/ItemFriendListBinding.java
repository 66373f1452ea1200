/*
 * Wraps one inflated item_friend_list view tree and holds direct references to its guard-day text,
 * head image and name text, so callers skip repeated lookups. Both inflate overloads funnel into
 * bind, which looks up each child once and either builds the immutable holder or throws naming the
 * first absent ID. getRoot returns the root relative layout.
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
 * 布局：item_friend_list<br>
 */
public final class ItemFriendListBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final TextView guardDayTv;

  @NonNull
  public final QMUIRadiusImageView2 headIv;

  @NonNull
  public final TextView nameTv;

  private ItemFriendListBinding(@NonNull QMUIRelativeLayout rootView,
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
  public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from parent without
    // adding the view; the attach, if requested, happens on the next line.
    View root = inflater.inflate(R.layout.item_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // throw below reports that view; lookups run in field order.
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

      return new ItemFriendListBinding((QMUIRelativeLayout) rootView, guardDayTv, headIv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
