/*
 * Binds the friend map screen's layout, whose root is a QMUIContinuousNestedScrollLayout, to typed
 * references for its map, bottom sheet, friend list, profile texts and action icons. Callers
 * either inflate the layout through one of the inflate methods or pass an already inflated root to
 * bind. Both paths end in bind, which looks up every child by resource id, fails on the first one
 * not found and otherwise hands all references to the private constructor. The resulting object
 * only holds final references to views owned by that root.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.amap.api.maps.TextureMapView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Each public field is final and checked non-null in bind, so callers can use them without null
 * checks for the life of the inflated root.
 */
public final class FragmentMapMyFriendBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the view a fragment returns as its
   * content.
   */
  @NonNull
  private final QMUIContinuousNestedScrollLayout rootView;

  @NonNull
  public final TextView address1Tv;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final QMUIConstraintLayout bottomSheet;

  @NonNull
  public final ImageView developIv;

  @NonNull
  public final ImageView directionIv;

  /**
   * Typed as RecyclerView so callers can set an adapter or layout manager without casting.
   */
  @NonNull
  public final RecyclerView friendRv;

  @NonNull
  public final TextView guardDayTv;

  @NonNull
  public final QMUIRadiusImageView2 headIv;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final RelativeLayout listRl;

  @NonNull
  public final ImageView locationIv;

  @NonNull
  public final QMUIRelativeLayout manageRelationshipRl;

  /**
   * The map widget is held here only as a reference; this class does not forward any lifecycle
   * calls to it.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final ImageView messageIv;

  @NonNull
  public final QMUIRoundButton moreBtn;

  @NonNull
  public final TextView name1Tv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final ImageView refreshIv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final QMUILinearLayout userInfoLl;

  @NonNull
  public final QMUIRelativeLayout userInfoRl;

  /**
   * Private so that instances come only from bind, which guarantees no argument is null.
   */
  private FragmentMapMyFriendBinding(@NonNull QMUIContinuousNestedScrollLayout rootView,
      @NonNull TextView address1Tv, @NonNull TextView addressTv,
      @NonNull QMUIConstraintLayout bottomSheet, @NonNull ImageView developIv,
      @NonNull ImageView directionIv, @NonNull RecyclerView friendRv, @NonNull TextView guardDayTv,
      @NonNull QMUIRadiusImageView2 headIv, @NonNull TextView idTv, @NonNull RelativeLayout listRl,
      @NonNull ImageView locationIv, @NonNull QMUIRelativeLayout manageRelationshipRl,
      @NonNull TextureMapView mapView, @NonNull ImageView messageIv,
      @NonNull QMUIRoundButton moreBtn, @NonNull TextView name1Tv, @NonNull TextView nameTv,
      @NonNull TextView phoneTv, @NonNull ImageView refreshIv, @NonNull ImageView shareIv,
      @NonNull TextView timeTv, @NonNull QMUILinearLayout userInfoLl,
      @NonNull QMUIRelativeLayout userInfoRl) {
    this.rootView = rootView;
    this.address1Tv = address1Tv;
    this.addressTv = addressTv;
    this.bottomSheet = bottomSheet;
    this.developIv = developIv;
    this.directionIv = directionIv;
    this.friendRv = friendRv;
    this.guardDayTv = guardDayTv;
    this.headIv = headIv;
    this.idTv = idTv;
    this.listRl = listRl;
    this.locationIv = locationIv;
    this.manageRelationshipRl = manageRelationshipRl;
    this.mapView = mapView;
    this.messageIv = messageIv;
    this.moreBtn = moreBtn;
    this.name1Tv = name1Tv;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
    this.refreshIv = refreshIv;
    this.shareIv = shareIv;
    this.timeTv = timeTv;
    this.userInfoLl = userInfoLl;
    this.userInfoRl = userInfoRl;
  }

  @Override
  @NonNull
  public QMUIContinuousNestedScrollLayout getRoot() {
    // Returns the same root instance on every call, never a copy or a new inflation.
    return rootView;
  }

  @NonNull
  public static FragmentMapMyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapMyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_map_my_friend, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, because the view is added to it
      // directly here.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child id throws even though the root may already
    // sit in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMapMyFriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the constructor call and falls through to the error path,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.address1Tv;
      // Lookups run in field order and stop at the first null, so if both address1Tv and timeTv
      // were absent only address1Tv would be reported.
      TextView address1Tv = rootView.findViewById(id);
      if (address1Tv == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      QMUIConstraintLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.developIv;
      ImageView developIv = rootView.findViewById(id);
      if (developIv == null) {
        break missingId;
      }

      id = R.id.directionIv;
      ImageView directionIv = rootView.findViewById(id);
      if (directionIv == null) {
        break missingId;
      }

      id = R.id.friendRv;
      RecyclerView friendRv = rootView.findViewById(id);
      if (friendRv == null) {
        break missingId;
      }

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

      id = R.id.idTv;
      TextView idTv = rootView.findViewById(id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.listRl;
      RelativeLayout listRl = rootView.findViewById(id);
      if (listRl == null) {
        break missingId;
      }

      id = R.id.locationIv;
      ImageView locationIv = rootView.findViewById(id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.manageRelationshipRl;
      QMUIRelativeLayout manageRelationshipRl = rootView.findViewById(id);
      if (manageRelationshipRl == null) {
        break missingId;
      }

      id = R.id.mapView;
      TextureMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.messageIv;
      ImageView messageIv = rootView.findViewById(id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      QMUIRoundButton moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.name1Tv;
      TextView name1Tv = rootView.findViewById(id);
      if (name1Tv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = rootView.findViewById(id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.refreshIv;
      ImageView refreshIv = rootView.findViewById(id);
      if (refreshIv == null) {
        break missingId;
      }

      id = R.id.shareIv;
      ImageView shareIv = rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.userInfoLl;
      QMUILinearLayout userInfoLl = rootView.findViewById(id);
      if (userInfoLl == null) {
        break missingId;
      }

      id = R.id.userInfoRl;
      QMUIRelativeLayout userInfoRl = rootView.findViewById(id);
      if (userInfoRl == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentMapMyFriendBinding((QMUIContinuousNestedScrollLayout) rootView, address1Tv,
          addressTv, bottomSheet, developIv, directionIv, friendRv, guardDayTv, headIv, idTv,
          listRl, locationIv, manageRelationshipRl, mapView, messageIv, moreBtn, name1Tv, nameTv,
          phoneTv, refreshIv, shareIv, timeTv, userInfoLl, userInfoRl);
    }
    // Turns the numeric id left by the failing lookup into its full resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised for a layout that lacks a required child, which points to a mismatch between the
    // layout and this class rather than to bad runtime data.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
