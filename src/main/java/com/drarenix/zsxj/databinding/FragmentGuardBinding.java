/*
 * Binds the fragment_guard layout: a ViewPager2, a QMUITabSegment2 and a QMUITopBarLayout under a
 * QMUIConstraintLayout root. Both inflate overloads funnel into bind, which finds the three
 * children by ID. Only then is the holder constructed, with final fields exposing the views.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

public final class FragmentGuardBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * The binding sets no adapter and links no tabs; pager and tabSegment are only stored.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final QMUITabSegment2 tabSegment;

  @NonNull
  public final QMUITopBarLayout topBar;

  private FragmentGuardBinding(@NonNull QMUIConstraintLayout rootView, @NonNull ViewPager2 pager,
      @NonNull QMUITabSegment2 tabSegment, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabSegment = tabSegment;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped at inflation. Use the
    // three-argument form with a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The order is pager, tabSegment, topBar, so a missing pager is reported even when the other
    // two are also absent.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabSegment;
      QMUITabSegment2 tabSegment = rootView.findViewById(id);
      if (tabSegment == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentGuardBinding((QMUIConstraintLayout) rootView, pager, tabSegment, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException rather than a resource exception, so code handling
    // missing views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
