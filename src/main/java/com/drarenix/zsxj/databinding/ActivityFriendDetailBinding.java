/*
 * Binds the activity_friend_detail layout: a root plus eighteen typed child views, of which six
 * are QMUIRoundButton, six TextView, four QMUIRelativeLayout, one an image view and one the top
 * bar. An instance only comes from bind, called either directly or through the two inflate
 * overloads. bind constructs one only after all eighteen lookups succeed. The binding sets no
 * listeners, text or visibility; it only stores the views.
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

public final class ActivityFriendDetailBinding implements ViewBinding {
  /**
   * This is the argument that bind cast, and getRoot hands back this exact object.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton addToBlacklistBtn;

  @NonNull
  public final QMUIRoundButton applyForGuardBtn;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final QMUIRoundButton cancelGuardBtn;

  @NonNull
  public final QMUIRoundButton deleteBtn;

  @NonNull
  public final TextView displayNameTv;

  @NonNull
  public final QMUIRelativeLayout guardRl;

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
  public final QMUIRoundButton mapModeBtn;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final QMUIRelativeLayout remarksRl;

  @NonNull
  public final QMUIRoundButton sendMessageBtn;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Parameter order here is the contract with the call in bind. Several neighbours share a type,
   * such as addToBlacklistBtn and applyForGuardBtn or infoRl and labelRl, so a swap would compile
   * and silently bind the wrong widget.
   */
  private ActivityFriendDetailBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRoundButton addToBlacklistBtn, @NonNull QMUIRoundButton applyForGuardBtn,
      @NonNull TextView areaTv, @NonNull QMUIRoundButton cancelGuardBtn,
      @NonNull QMUIRoundButton deleteBtn, @NonNull TextView displayNameTv,
      @NonNull QMUIRelativeLayout guardRl, @NonNull QMUIRadiusImageView2 headIv,
      @NonNull TextView idTv, @NonNull QMUIRelativeLayout infoRl, @NonNull QMUIRelativeLayout labelRl,
      @NonNull TextView labelTv, @NonNull QMUIRoundButton mapModeBtn, @NonNull TextView nameTv,
      @NonNull TextView nicknameTv, @NonNull QMUIRelativeLayout remarksRl,
      @NonNull QMUIRoundButton sendMessageBtn, @NonNull QMUITopBarLayout topBar) {
    // Fields are final, so these assignments are the only writes; no field is reassigned or
    // cleared later.
    this.rootView = rootView;
    this.addToBlacklistBtn = addToBlacklistBtn;
    this.applyForGuardBtn = applyForGuardBtn;
    this.areaTv = areaTv;
    this.cancelGuardBtn = cancelGuardBtn;
    this.deleteBtn = deleteBtn;
    this.displayNameTv = displayNameTv;
    this.guardRl = guardRl;
    this.headIv = headIv;
    this.idTv = idTv;
    this.infoRl = infoRl;
    this.labelRl = labelRl;
    this.labelTv = labelTv;
    this.mapModeBtn = mapModeBtn;
    this.nameTv = nameTv;
    this.nicknameTv = nicknameTv;
    this.remarksRl = remarksRl;
    this.sendMessageBtn = sendMessageBtn;
    this.topBar = topBar;
  }

  /**
   * Returns the concrete layout type instead of View, which the ViewBinding interface allows as a
   * covariant return.
   */
  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the inflated root rather than the parent,
    // which is what bind needs. Attaching is then done by hand and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_friend_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Checks go in the same alphabetical order as the fields. If both cancelGuardBtn and
    // sendMessageBtn were absent, the break at cancelGuardBtn leaves id equal to
    // R.id.cancelGuardBtn, and sendMessageBtn is never checked.
    missingId: {
      id = R.id.addToBlacklistBtn;
      // findViewById also tests rootView's own id. A view found with the id but of another class
      // throws ClassCastException at this assignment rather than reaching the break.
      QMUIRoundButton addToBlacklistBtn = rootView.findViewById(id);
      if (addToBlacklistBtn == null) {
        break missingId;
      }

      id = R.id.applyForGuardBtn;
      QMUIRoundButton applyForGuardBtn = rootView.findViewById(id);
      if (applyForGuardBtn == null) {
        break missingId;
      }

      id = R.id.areaTv;
      TextView areaTv = rootView.findViewById(id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.cancelGuardBtn;
      QMUIRoundButton cancelGuardBtn = rootView.findViewById(id);
      if (cancelGuardBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      QMUIRoundButton deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.displayNameTv;
      TextView displayNameTv = rootView.findViewById(id);
      if (displayNameTv == null) {
        break missingId;
      }

      id = R.id.guardRl;
      QMUIRelativeLayout guardRl = rootView.findViewById(id);
      if (guardRl == null) {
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

      id = R.id.mapModeBtn;
      QMUIRoundButton mapModeBtn = rootView.findViewById(id);
      if (mapModeBtn == null) {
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

      id = R.id.sendMessageBtn;
      QMUIRoundButton sendMessageBtn = rootView.findViewById(id);
      if (sendMessageBtn == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast throws ClassCastException if the
      // root is not a QMUIConstraintLayout.
      return new ActivityFriendDetailBinding((QMUIConstraintLayout) rootView, addToBlacklistBtn,
          applyForGuardBtn, areaTv, cancelGuardBtn, deleteBtn, displayNameTv, guardRl, headIv, idTv,
          infoRl, labelRl, labelTv, mapModeBtn, nameTv, nicknameTv, remarksRl, sendMessageBtn,
          topBar);
    }
    // The int id is turned into its full resource name so the exception says which view is absent,
    // for example <package>:id/cancelGuardBtn in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
