/*
 * Binds the fragment_index_simple layout by resolving the banner, the menu RecyclerView and the
 * top bar beneath a QMUIConstraintLayout root, and keeping them as final fields. The inflate
 * overloads build the tree and delegate to bind, which also works on a view inflated elsewhere.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.youth.banner.Banner;

public final class FragmentIndexSimpleBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView menuRv;

  @NonNull
  public final QMUITopBarLayout topBar;

  private FragmentIndexSimpleBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull Banner banner, @NonNull RecyclerView menuRv, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.menuRv = menuRv;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards returns the layout's root
    // itself, while still using the parent to create its layout params.
    View root = inflater.inflate(R.layout.fragment_index_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the end of this block without returning means a lookup failed. id then holds the
    // missing view's id, and the views are checked in the order banner, menuRv, topBar.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.menuRv;
      RecyclerView menuRv = rootView.findViewById(id);
      if (menuRv == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a QMUIConstraintLayout.
      return new FragmentIndexSimpleBinding((QMUIConstraintLayout) rootView, banner, menuRv,
          topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
