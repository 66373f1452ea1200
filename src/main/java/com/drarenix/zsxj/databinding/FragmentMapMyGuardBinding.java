/*
 * Binds the guard map screen's layout, rooted in a QMUIContinuousNestedScrollLayout, to typed
 * references for its map, bottom sheet, list, profile texts, health readings and step statistics.
 * Callers reach bind either through inflate, which builds the view tree from the layout resource,
 * or directly with a root they already hold. bind resolves every child id in field order, stops at
 * the first that is absent and raises an exception naming it, and otherwise passes all references
 * to the private constructor. Instances hold only final view references, so they stay valid
 * exactly as long as that inflated root.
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
import androidx.core.widget.NestedScrollView;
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
 * All public fields are final and verified non-null in bind; a caller that gets an instance never
 * needs to check them.
 */
public final class FragmentMapMyGuardBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot.
   */
  @NonNull
  private final QMUIContinuousNestedScrollLayout rootView;

  @NonNull
  public final TextView addressTv;

  /**
   * Each health measure comes as a pair of text views, one for the reading and one for its remark,
   * and both ids must exist for bind to succeed.
   */
  @NonNull
  public final TextView bloodOxygenRemarkTv;

  @NonNull
  public final TextView bloodOxygenValueTv;

  @NonNull
  public final TextView bloodPressureRemarkTv;

  @NonNull
  public final TextView bloodPressureValueTv;

  @NonNull
  public final TextView bloodSugarRemarkTv;

  @NonNull
  public final TextView bloodSugarValueTv;

  @NonNull
  public final QMUIConstraintLayout bottomSheet;

  @NonNull
  public final ImageView developIv;

  @NonNull
  public final ImageView directionIv;

  /**
   * Typed as RecyclerView so an adapter or layout manager can be attached without a cast.
   */
  @NonNull
  public final RecyclerView friendRv;

  @NonNull
  public final QMUIRadiusImageView2 headIv;

  /**
   * A NestedScrollView holds the health readings, separate from the nested scroll root returned by
   * getRoot.
   */
  @NonNull
  public final NestedScrollView healthDataSv;

  @NonNull
  public final TextView heartRateRemarkTv;

  @NonNull
  public final TextView heartRateValueTv;

  @NonNull
  public final RelativeLayout listRl;

  @NonNull
  public final ImageView locationIv;

  @NonNull
  public final QMUIRelativeLayout manageRelationshipRl;

  /**
   * Only a reference to the map widget; nothing here drives its lifecycle methods.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final ImageView messageIv;

  @NonNull
  public final QMUIRoundButton moreBtn;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView pressureRemarkTv;

  @NonNull
  public final TextView pressureValueTv;

  @NonNull
  public final ImageView refreshIv;

  @NonNull
  public final TextView respiratoryRateRemarkTv;

  @NonNull
  public final TextView respiratoryRateValueTv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView sleepRemarkTv;

  @NonNull
  public final TextView sleepValueTv;

  /**
   * The step statistics are split across texts for count, distance, calories and rank plus two
   * linear layouts that group them.
   */
  @NonNull
  public final TextView stepDataTv;

  @NonNull
  public final TextView stepDistanceTv;

  @NonNull
  public final TextView stepKcalTv;

  @NonNull
  public final QMUILinearLayout stepsDataLl;

  @NonNull
  public final TextView stepsRankTv;

  @NonNull
  public final QMUILinearLayout stepsUnitLl;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View stepsView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final QMUIRelativeLayout userInfoRl;

  /**
   * Private so the only way to get an instance is bind, which checks each argument first.
   */
  private FragmentMapMyGuardBinding(@NonNull QMUIContinuousNestedScrollLayout rootView,
      @NonNull TextView addressTv, @NonNull TextView bloodOxygenRemarkTv,
      @NonNull TextView bloodOxygenValueTv, @NonNull TextView bloodPressureRemarkTv,
      @NonNull TextView bloodPressureValueTv, @NonNull TextView bloodSugarRemarkTv,
      @NonNull TextView bloodSugarValueTv, @NonNull QMUIConstraintLayout bottomSheet,
      @NonNull ImageView developIv, @NonNull ImageView directionIv,
      @NonNull RecyclerView friendRv, @NonNull QMUIRadiusImageView2 headIv,
      @NonNull NestedScrollView healthDataSv, @NonNull TextView heartRateRemarkTv,
      @NonNull TextView heartRateValueTv, @NonNull RelativeLayout listRl,
      @NonNull ImageView locationIv, @NonNull QMUIRelativeLayout manageRelationshipRl,
      @NonNull TextureMapView mapView, @NonNull ImageView messageIv,
      @NonNull QMUIRoundButton moreBtn, @NonNull TextView nameTv,
      @NonNull TextView pressureRemarkTv, @NonNull TextView pressureValueTv,
      @NonNull ImageView refreshIv, @NonNull TextView respiratoryRateRemarkTv,
      @NonNull TextView respiratoryRateValueTv, @NonNull ImageView shareIv,
      @NonNull TextView sleepRemarkTv, @NonNull TextView sleepValueTv,
      @NonNull TextView stepDataTv, @NonNull TextView stepDistanceTv,
      @NonNull TextView stepKcalTv, @NonNull QMUILinearLayout stepsDataLl,
      @NonNull TextView stepsRankTv, @NonNull QMUILinearLayout stepsUnitLl,
      @NonNull View stepsView, @NonNull TextView timeTv,
      @NonNull QMUIRelativeLayout userInfoRl) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.bloodOxygenRemarkTv = bloodOxygenRemarkTv;
    this.bloodOxygenValueTv = bloodOxygenValueTv;
    this.bloodPressureRemarkTv = bloodPressureRemarkTv;
    this.bloodPressureValueTv = bloodPressureValueTv;
    this.bloodSugarRemarkTv = bloodSugarRemarkTv;
    this.bloodSugarValueTv = bloodSugarValueTv;
    this.bottomSheet = bottomSheet;
    this.developIv = developIv;
    this.directionIv = directionIv;
    this.friendRv = friendRv;
    this.headIv = headIv;
    this.healthDataSv = healthDataSv;
    this.heartRateRemarkTv = heartRateRemarkTv;
    this.heartRateValueTv = heartRateValueTv;
    this.listRl = listRl;
    this.locationIv = locationIv;
    this.manageRelationshipRl = manageRelationshipRl;
    this.mapView = mapView;
    this.messageIv = messageIv;
    this.moreBtn = moreBtn;
    this.nameTv = nameTv;
    this.pressureRemarkTv = pressureRemarkTv;
    this.pressureValueTv = pressureValueTv;
    this.refreshIv = refreshIv;
    this.respiratoryRateRemarkTv = respiratoryRateRemarkTv;
    this.respiratoryRateValueTv = respiratoryRateValueTv;
    this.shareIv = shareIv;
    this.sleepRemarkTv = sleepRemarkTv;
    this.sleepValueTv = sleepValueTv;
    this.stepDataTv = stepDataTv;
    this.stepDistanceTv = stepDistanceTv;
    this.stepKcalTv = stepKcalTv;
    this.stepsDataLl = stepsDataLl;
    this.stepsRankTv = stepsRankTv;
    this.stepsUnitLl = stepsUnitLl;
    this.stepsView = stepsView;
    this.timeTv = timeTv;
    this.userInfoRl = userInfoRl;
  }

  @Override
  @NonNull
  public QMUIContinuousNestedScrollLayout getRoot() {
    // Returns the one root passed to the constructor, the view a fragment would hand back as its
    // content.
    return rootView;
  }

  @NonNull
  public static FragmentMapMyGuardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without layout params from any container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapMyGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater can still derive layout params from parent while
    // this method decides separately whether to add the view.
    View root = inflater.inflate(R.layout.fragment_map_my_guard, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since the root is added to it with no
      // check.
      parent.addView(root);
    }
    // Binding happens after the optional attach, so if an id is missing the exception is thrown
    // with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMapMyGuardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null lookup breaks out of this labeled block; the only normal exit is the return at
    // its end, so falling past it means a view was missing.
    missingId: {
      id = R.id.addressTv;
      // Lookups search the root and its descendants and run in field order, so the first missing
      // view is the one reported even if later ones are missing too.
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.bloodOxygenRemarkTv;
      TextView bloodOxygenRemarkTv = rootView.findViewById(id);
      if (bloodOxygenRemarkTv == null) {
        break missingId;
      }

      id = R.id.bloodOxygenValueTv;
      TextView bloodOxygenValueTv = rootView.findViewById(id);
      if (bloodOxygenValueTv == null) {
        break missingId;
      }

      id = R.id.bloodPressureRemarkTv;
      TextView bloodPressureRemarkTv = rootView.findViewById(id);
      if (bloodPressureRemarkTv == null) {
        break missingId;
      }

      id = R.id.bloodPressureValueTv;
      TextView bloodPressureValueTv = rootView.findViewById(id);
      if (bloodPressureValueTv == null) {
        break missingId;
      }

      id = R.id.bloodSugarRemarkTv;
      TextView bloodSugarRemarkTv = rootView.findViewById(id);
      if (bloodSugarRemarkTv == null) {
        break missingId;
      }

      id = R.id.bloodSugarValueTv;
      TextView bloodSugarValueTv = rootView.findViewById(id);
      if (bloodSugarValueTv == null) {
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

      id = R.id.headIv;
      QMUIRadiusImageView2 headIv = rootView.findViewById(id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.healthDataSv;
      // A layout that replaced this NestedScrollView with another view type would find the id but
      // fail with ClassCastException at this assignment, not with the missing-view error.
      NestedScrollView healthDataSv = rootView.findViewById(id);
      if (healthDataSv == null) {
        break missingId;
      }

      id = R.id.heartRateRemarkTv;
      TextView heartRateRemarkTv = rootView.findViewById(id);
      if (heartRateRemarkTv == null) {
        break missingId;
      }

      id = R.id.heartRateValueTv;
      TextView heartRateValueTv = rootView.findViewById(id);
      if (heartRateValueTv == null) {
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

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pressureRemarkTv;
      TextView pressureRemarkTv = rootView.findViewById(id);
      if (pressureRemarkTv == null) {
        break missingId;
      }

      id = R.id.pressureValueTv;
      TextView pressureValueTv = rootView.findViewById(id);
      if (pressureValueTv == null) {
        break missingId;
      }

      id = R.id.refreshIv;
      ImageView refreshIv = rootView.findViewById(id);
      if (refreshIv == null) {
        break missingId;
      }

      id = R.id.respiratoryRateRemarkTv;
      TextView respiratoryRateRemarkTv = rootView.findViewById(id);
      if (respiratoryRateRemarkTv == null) {
        break missingId;
      }

      id = R.id.respiratoryRateValueTv;
      TextView respiratoryRateValueTv = rootView.findViewById(id);
      if (respiratoryRateValueTv == null) {
        break missingId;
      }

      id = R.id.shareIv;
      ImageView shareIv = rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.sleepRemarkTv;
      TextView sleepRemarkTv = rootView.findViewById(id);
      if (sleepRemarkTv == null) {
        break missingId;
      }

      id = R.id.sleepValueTv;
      TextView sleepValueTv = rootView.findViewById(id);
      if (sleepValueTv == null) {
        break missingId;
      }

      id = R.id.stepDataTv;
      TextView stepDataTv = rootView.findViewById(id);
      if (stepDataTv == null) {
        break missingId;
      }

      id = R.id.stepDistanceTv;
      TextView stepDistanceTv = rootView.findViewById(id);
      if (stepDistanceTv == null) {
        break missingId;
      }

      id = R.id.stepKcalTv;
      TextView stepKcalTv = rootView.findViewById(id);
      if (stepKcalTv == null) {
        break missingId;
      }

      id = R.id.stepsDataLl;
      QMUILinearLayout stepsDataLl = rootView.findViewById(id);
      if (stepsDataLl == null) {
        break missingId;
      }

      id = R.id.stepsRankTv;
      TextView stepsRankTv = rootView.findViewById(id);
      if (stepsRankTv == null) {
        break missingId;
      }

      id = R.id.stepsUnitLl;
      QMUILinearLayout stepsUnitLl = rootView.findViewById(id);
      if (stepsUnitLl == null) {
        break missingId;
      }

      id = R.id.stepsView;
      // Looked up as a plain View, so any view type carrying this id satisfies the check.
      View stepsView = rootView.findViewById(id);
      if (stepsView == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.userInfoRl;
      QMUIRelativeLayout userInfoRl = rootView.findViewById(id);
      if (userInfoRl == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; the cast fails with ClassCastException if
      // the root is not a QMUIContinuousNestedScrollLayout.
      return new FragmentMapMyGuardBinding((QMUIContinuousNestedScrollLayout) rootView, addressTv,
          bloodOxygenRemarkTv, bloodOxygenValueTv, bloodPressureRemarkTv, bloodPressureValueTv,
          bloodSugarRemarkTv, bloodSugarValueTv, bottomSheet, developIv, directionIv, friendRv,
          headIv, healthDataSv, heartRateRemarkTv, heartRateValueTv, listRl, locationIv,
          manageRelationshipRl, mapView, messageIv, moreBtn, nameTv, pressureRemarkTv,
          pressureValueTv, refreshIv, respiratoryRateRemarkTv, respiratoryRateValueTv, shareIv,
          sleepRemarkTv, sleepValueTv, stepDataTv, stepDistanceTv, stepKcalTv, stepsDataLl,
          stepsRankTv, stepsUnitLl, stepsView, timeTv, userInfoRl);
    }
    // Converts the numeric id of the failed lookup into its full resource name, so the message
    // shows the view name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the supplied root does not match the layout this class expects; with both
    // bloodSugarValueTv and timeTv absent, the message names bloodSugarValueTv because it is
    // looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
