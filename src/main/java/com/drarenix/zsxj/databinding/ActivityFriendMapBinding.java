/*
 * Binds the activity_friend_map layout: a root, a FrameLayout, a RadioGroup, three RadioButton
 * fields and a top bar. inflate creates the tree and defers to bind, which looks up all six views
 * by id and builds the instance only if each one is found. Beyond holding the views it does no
 * work; it sets no listener or checked state.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityFriendMapBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * Its layout id is fl_container, not flContainer, and bind looks it up by the former.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RadioButton guardMineRb;

  @NonNull
  public final RadioButton myFriendRb;

  @NonNull
  public final RadioButton myGuardRb;

  @NonNull
  public final RadioGroup tabRg;

  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivityFriendMapBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull RadioButton guardMineRb,
      @NonNull RadioButton myFriendRb, @NonNull RadioButton myGuardRb, @NonNull RadioGroup tabRg,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.guardMineRb = guardMineRb;
    this.myFriendRb = myFriendRb;
    this.myGuardRb = myGuardRb;
    this.tabRg = tabRg;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent supplies only layout parameters and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_friend_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendMapBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup starts at rootView, so the three RadioButtons are found wherever they sit, and
    // bind does not check that they are children of tabRg. A view with a matching id but another
    // class throws ClassCastException at its assignment.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.guardMineRb;
      RadioButton guardMineRb = rootView.findViewById(id);
      if (guardMineRb == null) {
        break missingId;
      }

      id = R.id.myFriendRb;
      RadioButton myFriendRb = rootView.findViewById(id);
      if (myFriendRb == null) {
        break missingId;
      }

      id = R.id.myGuardRb;
      RadioButton myGuardRb = rootView.findViewById(id);
      if (myGuardRb == null) {
        break missingId;
      }

      id = R.id.tabRg;
      RadioGroup tabRg = rootView.findViewById(id);
      if (tabRg == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Arguments follow constructor order. The three RadioButton parameters share a type, so
      // swapping guardMineRb, myFriendRb and myGuardRb would compile and bind the wrong buttons.
      // The root cast throws ClassCastException for any other layout class.
      return new ActivityFriendMapBinding((QMUIConstraintLayout) rootView, flContainer, guardMineRb,
          myFriendRb, myGuardRb, tabRg, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
