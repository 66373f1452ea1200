/*
 * Wraps the activity_friend_add layout in an object that holds its root and twelve typed child
 * views: one QMUIRoundButton, six TextViews, one QMUIRadiusImageView2, three QMUIRelativeLayout
 * rows and a top bar. The inflate overloads create the tree and delegate to bind. bind is the one
 * place that checks the tree, and the private constructor only copies what bind found. Once built,
 * the instance holds the same view objects for its whole life.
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
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityFriendAddBinding implements ViewBinding {
  /**
   * getRoot exposes this field; it is the same view passed to bind, cast to its layout class.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton addBtn;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final TextView displayNameTv;

  @NonNull
  public final QMUIRadiusImageView2 headIv;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final QMUIRelativeLayout infoRl;

  @NonNull
  public final QMUIRelativeLayout labelRl;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final QMUIRelativeLayout remarksRl;

  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivityFriendAddBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRoundButton addBtn, @NonNull TextView areaTv, @NonNull TextView displayNameTv,
      @NonNull QMUIRadiusImageView2 headIv, @NonNull TextView idTv,
      @NonNull QMUIRelativeLayout infoRl, @NonNull QMUIRelativeLayout labelRl,
      @NonNull TextView labelTv, @NonNull TextView nameTv, @NonNull TextView nicknameTv,
      @NonNull QMUIRelativeLayout remarksRl, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.areaTv = areaTv;
    this.displayNameTv = displayNameTv;
    this.headIv = headIv;
    this.idTv = idTv;
    this.infoRl = infoRl;
    this.labelRl = labelRl;
    this.labelTv = labelTv;
    this.nameTv = nameTv;
    this.nicknameTv = nicknameTv;
    this.remarksRl = remarksRl;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the returned root is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached. When attachToParent is true, addView appends it as
    // the parent's last child, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_friend_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendAddBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup searches the whole tree under rootView, including the root itself. If a view has
    // the id but a different class, the implicit cast in findViewById throws ClassCastException
    // instead of taking the missing-view path. If two views share an id, only the first match
    // found is bound.
    missingId: {
      id = R.id.addBtn;
      QMUIRoundButton addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.areaTv;
      TextView areaTv = rootView.findViewById(id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.displayNameTv;
      TextView displayNameTv = rootView.findViewById(id);
      if (displayNameTv == null) {
        break missingId;
      }

      id = R.id.headIv;
      QMUIRadiusImageView2 headIv = rootView.findViewById(id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.idTv;
      TextView idTv = rootView.findViewById(id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.infoRl;
      QMUIRelativeLayout infoRl = rootView.findViewById(id);
      if (infoRl == null) {
        break missingId;
      }

      id = R.id.labelRl;
      QMUIRelativeLayout labelRl = rootView.findViewById(id);
      if (labelRl == null) {
        break missingId;
      }

      id = R.id.labelTv;
      TextView labelTv = rootView.findViewById(id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.nicknameTv;
      TextView nicknameTv = rootView.findViewById(id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.remarksRl;
      QMUIRelativeLayout remarksRl = rootView.findViewById(id);
      if (remarksRl == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Arguments are positional, and the six TextView and three QMUIRelativeLayout parameters
      // could be swapped among themselves without any compile error, so this list must follow the
      // constructor's order.
      return new ActivityFriendAddBinding((QMUIConstraintLayout) rootView, addBtn, areaTv,
          displayNameTv, headIv, idTv, infoRl, labelRl, labelTv, nameTv, nicknameTv, remarksRl,
          topBar);
    }
    // Runs only after a break. The name comes back as package:type/entry, for example
    // <package>:id/remarksRl when remarksRl is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
