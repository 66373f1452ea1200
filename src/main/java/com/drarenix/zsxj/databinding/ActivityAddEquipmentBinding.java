/*
 * Binds the activity_add_equipment layout, exposing its QMUIConstraintLayout root and twenty-two
 * child views. These are text and image views, two LottieAnimationView instances, a RecyclerView,
 * two QMUI round buttons, a QMUI top bar and four ConstraintLayout Group helpers. inflate produces
 * the view tree and hands its root to bind. bind resolves every ID in a fixed order and either
 * returns the filled binding or throws a NullPointerException naming the first absent ID. The
 * binding keeps no state besides these final references, so any showing, hiding or animating of
 * views is left to whoever holds it.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * A binding for the {@link R.layout#activity_add_equipment} XML layout resource. It allows
 * a layout to be modified and inflated without writing references to individual
 * view instances.
 */
public final class ActivityAddEquipmentBinding implements ViewBinding {
  /**
   * The root view of a layout resource file.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final TextView connectEquipmentTv;

  /**
   * A ConstraintLayout Group is a helper rather than a container. Setting its visibility applies
   * to the views it references, and it is found by its own ID like any other view.
   */
  @NonNull
  public final Group connectGroup;

  /**
   * Only the reference is kept. Nothing in this binding starts, stops or loads its animation.
   */
  @NonNull
  public final LottieAnimationView connectLottie;

  @NonNull
  public final TextView connectTipsTv;

  @NonNull
  public final TextView connectTv;

  @NonNull
  public final ImageView equipmentIv;

  /**
   * The binding sets no adapter or layout manager, so the RecyclerView is exactly as the layout
   * declares it.
   */
  @NonNull
  public final RecyclerView equipmentRv;

  @NonNull
  public final QMUIRoundButton finishBtn;

  @NonNull
  public final LottieAnimationView lottieSearch;

  @NonNull
  public final ImageView phoneIv;

  @NonNull
  public final TextView reSearchTv;

  @NonNull
  public final QMUIRoundButton scanBtn;

  /**
   * Bound the same way as connectGroup. All four Group fields are independent references, and this
   * binding gives no rule about which of them is visible at a time.
   */
  @NonNull
  public final Group scanningGroup;

  @NonNull
  public final TextView scanningTipsTv;

  @NonNull
  public final TextView scanningTv;

  @NonNull
  public final Group successGroup;

  @NonNull
  public final ImageView successIv;

  @NonNull
  public final TextView successTipsTv;

  @NonNull
  public final TextView successTv;

  @NonNull
  public final Group tipsGroup;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView whySearchTv;

  /**
   * Arguments are positional and many share a type: nine TextViews, four Groups, three ImageViews,
   * two LottieAnimationViews and two QMUIRoundButtons. The call in bind must keep this exact
   * order, or views would land in the wrong fields with no compile error.
   */
  private ActivityAddEquipmentBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull TextView connectEquipmentTv, @NonNull Group connectGroup,
      @NonNull LottieAnimationView connectLottie, @NonNull TextView connectTipsTv,
      @NonNull TextView connectTv, @NonNull ImageView equipmentIv,
      @NonNull RecyclerView equipmentRv, @NonNull QMUIRoundButton finishBtn,
      @NonNull LottieAnimationView lottieSearch, @NonNull ImageView phoneIv,
      @NonNull TextView reSearchTv, @NonNull QMUIRoundButton scanBtn,
      @NonNull Group scanningGroup, @NonNull TextView scanningTipsTv,
      @NonNull TextView scanningTv, @NonNull Group successGroup, @NonNull ImageView successIv,
      @NonNull TextView successTipsTv, @NonNull TextView successTv, @NonNull Group tipsGroup,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView whySearchTv) {
    this.rootView = rootView;
    this.connectEquipmentTv = connectEquipmentTv;
    this.connectGroup = connectGroup;
    this.connectLottie = connectLottie;
    this.connectTipsTv = connectTipsTv;
    this.connectTv = connectTv;
    this.equipmentIv = equipmentIv;
    this.equipmentRv = equipmentRv;
    this.finishBtn = finishBtn;
    this.lottieSearch = lottieSearch;
    this.phoneIv = phoneIv;
    this.reSearchTv = reSearchTv;
    this.scanBtn = scanBtn;
    this.scanningGroup = scanningGroup;
    this.scanningTipsTv = scanningTipsTv;
    this.scanningTv = scanningTv;
    this.successGroup = successGroup;
    this.successIv = successIv;
    this.successTipsTv = successTipsTv;
    this.successTv = successTv;
    this.tipsGroup = tipsGroup;
    this.topBar = topBar;
    this.whySearchTv = whySearchTv;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    // Returns the root given to bind, typed as QMUIConstraintLayout so QMUI layout methods need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityAddEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes have no parent to build layout
    // parameters from, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's root rather
    // than the parent. bind depends on that, because it searches for the children from that root.
    View root = inflater.inflate(R.layout.activity_add_equipment, parent, false);
    if (attachToParent) {
      // Attaching here requires a non-null parent, since addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEquipmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report the ID of the first one not found.
    int id;
    missingId: {
      // Checks run in declaration order and stop at the first null. With both connectEquipmentTv
      // and whySearchTv missing, only connectEquipmentTv is named.
      id = R.id.connectEquipmentTv;
      TextView connectEquipmentTv = rootView.findViewById(id);
      if (connectEquipmentTv == null) {
        break missingId;
      }

      id = R.id.connectGroup;
      // The Group is looked up by its own ID, not by the IDs it references. The layout must give
      // the Group itself this ID for the lookup to succeed.
      Group connectGroup = rootView.findViewById(id);
      if (connectGroup == null) {
        break missingId;
      }

      id = R.id.connectLottie;
      // Typed as LottieAnimationView. A view of another class under this ID raises
      // ClassCastException at this assignment rather than the missing-view error.
      LottieAnimationView connectLottie = rootView.findViewById(id);
      if (connectLottie == null) {
        break missingId;
      }

      id = R.id.connectTipsTv;
      TextView connectTipsTv = rootView.findViewById(id);
      if (connectTipsTv == null) {
        break missingId;
      }

      id = R.id.connectTv;
      TextView connectTv = rootView.findViewById(id);
      if (connectTv == null) {
        break missingId;
      }

      id = R.id.equipmentIv;
      ImageView equipmentIv = rootView.findViewById(id);
      if (equipmentIv == null) {
        break missingId;
      }

      id = R.id.equipmentRv;
      RecyclerView equipmentRv = rootView.findViewById(id);
      if (equipmentRv == null) {
        break missingId;
      }

      id = R.id.finishBtn;
      QMUIRoundButton finishBtn = rootView.findViewById(id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.lottieSearch;
      LottieAnimationView lottieSearch = rootView.findViewById(id);
      if (lottieSearch == null) {
        break missingId;
      }

      id = R.id.phoneIv;
      ImageView phoneIv = rootView.findViewById(id);
      if (phoneIv == null) {
        break missingId;
      }

      id = R.id.reSearchTv;
      TextView reSearchTv = rootView.findViewById(id);
      if (reSearchTv == null) {
        break missingId;
      }

      id = R.id.scanBtn;
      QMUIRoundButton scanBtn = rootView.findViewById(id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.scanningGroup;
      Group scanningGroup = rootView.findViewById(id);
      if (scanningGroup == null) {
        break missingId;
      }

      id = R.id.scanningTipsTv;
      TextView scanningTipsTv = rootView.findViewById(id);
      if (scanningTipsTv == null) {
        break missingId;
      }

      id = R.id.scanningTv;
      TextView scanningTv = rootView.findViewById(id);
      if (scanningTv == null) {
        break missingId;
      }

      id = R.id.successGroup;
      Group successGroup = rootView.findViewById(id);
      if (successGroup == null) {
        break missingId;
      }

      id = R.id.successIv;
      ImageView successIv = rootView.findViewById(id);
      if (successIv == null) {
        break missingId;
      }

      id = R.id.successTipsTv;
      TextView successTipsTv = rootView.findViewById(id);
      if (successTipsTv == null) {
        break missingId;
      }

      id = R.id.successTv;
      TextView successTv = rootView.findViewById(id);
      if (successTv == null) {
        break missingId;
      }

      id = R.id.tipsGroup;
      Group tipsGroup = rootView.findViewById(id);
      if (tipsGroup == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.whySearchTv;
      TextView whySearchTv = rootView.findViewById(id);
      if (whySearchTv == null) {
        break missingId;
      }

      // The root cast runs only after all twenty-two lookups succeed. A root that is not a
      // QMUIConstraintLayout fails here with ClassCastException.
      return new ActivityAddEquipmentBinding((QMUIConstraintLayout) rootView, connectEquipmentTv,
          connectGroup, connectLottie, connectTipsTv, connectTv, equipmentIv, equipmentRv, finishBtn,
          lottieSearch, phoneIv, reSearchTv, scanBtn, scanningGroup, scanningTipsTv, scanningTv,
          successGroup, successIv, successTipsTv, successTv, tipsGroup, topBar, whySearchTv);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
