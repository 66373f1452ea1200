/*
 * Binds the fragment_guard1 layout: a QMUITopBarLayout, a RadioGroup, three RadioButtons and a
 * FrameLayout under a QMUIConstraintLayout root. inflate produces the tree and passes it to bind,
 * which resolves all six children by ID and builds an immutable holder. A fragment can instead
 * call bind on a view it has already inflated.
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

public final class FragmentGuard1Binding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * The field name differs from its ID: this view is looked up as R.id.fl_container.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RadioButton guardMineRb;

  @NonNull
  public final RadioButton myFriendsRb;

  @NonNull
  public final RadioButton myGuardRb;

  /**
   * Looked up from the root like every other field, independently of the RadioButtons. The binding
   * does not check which of them are children of this group.
   */
  @NonNull
  public final RadioGroup tabRg;

  @NonNull
  public final QMUITopBarLayout topBar;

  private FragmentGuard1Binding(@NonNull QMUIConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull RadioButton guardMineRb,
      @NonNull RadioButton myFriendsRb, @NonNull RadioButton myGuardRb,
      @NonNull RadioGroup tabRg, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.guardMineRb = guardMineRb;
    this.myFriendsRb = myFriendsRb;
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
  public static FragmentGuard1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the call returns the layout
    // root itself, which bind expects.
    View root = inflater.inflate(R.layout.fragment_guard1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuard1Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The six lookups run in order. If myGuardRb and topBar are both absent, the block exits at
    // myGuardRb, the fourth lookup, and topBar is never searched.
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

      id = R.id.myFriendsRb;
      RadioButton myFriendsRb = rootView.findViewById(id);
      if (myFriendsRb == null) {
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

      return new FragmentGuard1Binding((QMUIConstraintLayout) rootView, flContainer, guardMineRb,
          myFriendsRb, myGuardRb, tabRg, topBar);
    }
    // id still holds the last ID tried, such as R.id.fl_container, which is turned here into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
