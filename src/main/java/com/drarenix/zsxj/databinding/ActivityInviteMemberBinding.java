/*
 * Wraps the activity_invite_member layout, exposing its top bar and four QMUIRelativeLayout rows
 * as typed final fields. The inflate overloads inflate the layout and pass the root to bind, which
 * a caller can also use on an existing tree. bind looks up all five views by id in a fixed order
 * and throws a NullPointerException naming the first one it cannot find. It creates an instance
 * only when all five exist, so no field is ever null.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityInviteMemberBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to this type, so a layout with a different root
   * class fails with a ClassCastException.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRelativeLayout accountAroundRl;

  @NonNull
  public final QMUIRelativeLayout accountFollowingRl;

  @NonNull
  public final QMUIRelativeLayout codeFollowingRl;

  @NonNull
  public final QMUIRelativeLayout connectFollowingRl;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * The constructor is private, so instances come only from bind after all five views have been
   * found.
   */
  private ActivityInviteMemberBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRelativeLayout accountAroundRl,
      @NonNull QMUIRelativeLayout accountFollowingRl, @NonNull QMUIRelativeLayout codeFollowingRl,
      @NonNull QMUIRelativeLayout connectFollowingRl, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.accountAroundRl = accountAroundRl;
    this.accountFollowingRl = accountFollowingRl;
    this.codeFollowingRl = codeFollowingRl;
    this.connectFollowingRl = connectFollowingRl;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller must add getRoot to a window or view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so layout params fit that container. addView
    // then attaches the root on request, keeping bind's input the layout root either way.
    View root = inflater.inflate(R.layout.activity_invite_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteMemberBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Each null lookup breaks out with id still holding the missing view's id, skipping the
    // return. If codeFollowingRl is absent, id is R.id.codeFollowingRl at the break, and
    // connectFollowingRl and topBar are never checked.
    missingId: {
      id = R.id.accountAroundRl;
      QMUIRelativeLayout accountAroundRl = rootView.findViewById(id);
      if (accountAroundRl == null) {
        break missingId;
      }

      id = R.id.accountFollowingRl;
      QMUIRelativeLayout accountFollowingRl = rootView.findViewById(id);
      if (accountFollowingRl == null) {
        break missingId;
      }

      id = R.id.codeFollowingRl;
      QMUIRelativeLayout codeFollowingRl = rootView.findViewById(id);
      if (codeFollowingRl == null) {
        break missingId;
      }

      id = R.id.connectFollowingRl;
      QMUIRelativeLayout connectFollowingRl = rootView.findViewById(id);
      if (connectFollowingRl == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityInviteMemberBinding((QMUIConstraintLayout) rootView, accountAroundRl,
          accountFollowingRl, codeFollowingRl, connectFollowingRl, topBar);
    }
    // The numeric id is converted to its resource name so the message identifies the view, for
    // example id/codeFollowingRl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
