/*
 * Collects typed references to the twenty-three named views of the fragment_map_guard_mine layout,
 * whose root is a QMUIContinuousNestedScrollLayout. These include a TextureMapView, a bottom
 * sheet, a friend RecyclerView, text fields, icons and buttons. inflate builds the tree from the
 * layout and passes its root to bind, and bind can also be called directly on a tree inflated
 * elsewhere. bind checks the ids one by one in alphabetical order and throws as soon as one is
 * missing, so a constructed binding holds a found view in each field.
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

public final class FragmentMapGuardMineBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type. It is private, so the root is reached only through
   * that accessor.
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
   * Held like any other view. This class makes no calls on it beyond finding it by id.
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
   * Private, so bind is the only way to create an instance, and bind has already found every
   * argument, which keeps the non-null annotations on the public fields true.
   */
  private FragmentMapGuardMineBinding(@NonNull QMUIContinuousNestedScrollLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static FragmentMapGuardMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapGuardMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, so the inflater returns the
    // layout root itself for bind. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_map_guard_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapGuardMineBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after an early break, it names the view that was not
    // found.
    int id;
    // A labeled block takes the place of nested ifs, and each null result jumps past the return to
    // the throw below. For example, if both name1Tv and timeTv are missing, the checks stop at
    // name1Tv because it comes first, and timeTv is never looked up.
    missingId: {
      id = R.id.address1Tv;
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

      // findViewById searches the root and all its descendants, so the map view may sit at any
      // depth, such as inside the bottom sheet, and still be found.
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

      // The root cast throws ClassCastException if bind is given a tree whose root is not a
      // QMUIContinuousNestedScrollLayout, and this happens only after all twenty-three lookups
      // have passed.
      return new FragmentMapGuardMineBinding((QMUIContinuousNestedScrollLayout) rootView, address1Tv,
          addressTv, bottomSheet, developIv, directionIv, friendRv, guardDayTv, headIv, idTv,
          listRl, locationIv, manageRelationshipRl, mapView, messageIv, moreBtn, name1Tv, nameTv,
          phoneTv, refreshIv, shareIv, timeTv, userInfoLl, userInfoRl);
    }
    // Maps the failing numeric id to its resource name, so the NullPointerException text names the
    // view, for example ending in id/mapView. If these resources do not know the id,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
