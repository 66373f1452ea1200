/*
 * Wraps the activity_friend_permissions layout in typed fields so callers reach its six child
 * views directly. Both inflate overloads end in bind, which finds each required id under the root
 * and builds the instance only when every one is found. Otherwise it throws, naming the first
 * absent id. The root must be a QMUIConstraintLayout and is exposed through getRoot.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityFriendPermissionsBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 headIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView permissionRv;

  @NonNull
  public final CheckBox switchAllCb;

  @NonNull
  public final QMUIRelativeLayout switchAllRl;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null; every field therefore stays non-null.
   */
  private ActivityFriendPermissionsBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 headIv, @NonNull TextView nameTv,
      @NonNull RecyclerView permissionRv, @NonNull CheckBox switchAllCb,
      @NonNull QMUIRelativeLayout switchAllRl, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.headIv = headIv;
    this.nameTv = nameTv;
    this.permissionRv = permissionRv;
    this.switchAllCb = switchAllCb;
    this.switchAllRl = switchAllRl;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, not parent;
    // parent only supplies layout params. With attachToParent true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_friend_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendPermissionsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Ids are tried in the order below, so if both nameTv and topBar were absent, the message
    // names nameTv.
    missingId: {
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

      id = R.id.permissionRv;
      RecyclerView permissionRv = rootView.findViewById(id);
      if (permissionRv == null) {
        break missingId;
      }

      id = R.id.switchAllCb;
      CheckBox switchAllCb = rootView.findViewById(id);
      if (switchAllCb == null) {
        break missingId;
      }

      id = R.id.switchAllRl;
      QMUIRelativeLayout switchAllRl = rootView.findViewById(id);
      if (switchAllRl == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a QMUIConstraintLayout, even when
      // every child was found.
      return new ActivityFriendPermissionsBinding((QMUIConstraintLayout) rootView, headIv, nameTv,
          permissionRv, switchAllCb, switchAllRl, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
