/*
 * Turns the activity_my_vip layout into typed view references. Both inflate methods build the view
 * tree and hand its root to bind, which finds six child views by id and stores them with the root
 * in final fields. Instances come only from bind through the private constructor, so every field
 * is non-null, and a layout lacking any of those views makes bind throw instead.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityMyVipBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 headIv;

  @NonNull
  public final QMUIRelativeLayout infoRl;

  @NonNull
  public final TextView invitationCountTv;

  @NonNull
  public final RecyclerView invitationRv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivityMyVipBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 headIv, @NonNull QMUIRelativeLayout infoRl,
      @NonNull TextView invitationCountTv, @NonNull RecyclerView invitationRv,
      @NonNull TextView nameTv, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.headIv = headIv;
    this.infoRl = infoRl;
    this.invitationCountTv = invitationCountTv;
    this.invitationRv = invitationRv;
    this.nameTv = nameTv;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is acceptable here because attachToParent is false, so the addView branch is
    // never reached; without a parent the inflater does not apply the root's XML layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout parameters for the root;
    // attaching is always done by the explicit addView, so passing true with a null parent fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyVipBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so after a break it still names the first view not found:
    // with headIv and infoRl present but invitationCountTv absent, the exception message names
    // invitationCountTv.
    missingId: {
      id = R.id.headIv;
      QMUIRadiusImageView2 headIv = rootView.findViewById(id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.infoRl;
      QMUIRelativeLayout infoRl = rootView.findViewById(id);
      if (infoRl == null) {
        break missingId;
      }

      id = R.id.invitationCountTv;
      TextView invitationCountTv = rootView.findViewById(id);
      if (invitationCountTv == null) {
        break missingId;
      }

      id = R.id.invitationRv;
      RecyclerView invitationRv = rootView.findViewById(id);
      if (invitationRv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityMyVipBinding((QMUIConstraintLayout) rootView, headIv, infoRl,
          invitationCountTv, invitationRv, nameTv, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
