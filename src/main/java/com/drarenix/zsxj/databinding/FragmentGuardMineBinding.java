/*
 * Binds the fragment_guard_mine layout: a RecyclerView, an ImageView, a SmartRefreshLayout and an
 * EditText under a QMUIConstraintLayout root. inflate creates the tree and passes its root to
 * bind. bind looks up the four children by ID and, when all exist, returns a holder with final
 * references to them.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGuardMineBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * Looked up separately from refreshLayout; the binding does not check whether this list sits
   * inside the refresh layout.
   */
  @NonNull
  public final RecyclerView guardRv;

  @NonNull
  public final ImageView menuIv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchEt;

  private FragmentGuardMineBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull RecyclerView guardRv, @NonNull ImageView menuIv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull EditText searchEt) {
    this.rootView = rootView;
    this.guardRv = guardRv;
    this.menuIv = menuIv;
    this.refreshLayout = refreshLayout;
    this.searchEt = searchEt;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuardMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuardMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams when it is non-null, but the view is not attached here, so
    // the returned value is the layout root itself.
    View root = inflater.inflate(R.layout.fragment_guard_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuardMineBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.guardRv;
      // Assigning findViewById's generic result to RecyclerView casts it, so a view with this ID
      // of another type throws ClassCastException before the null check.
      RecyclerView guardRv = rootView.findViewById(id);
      if (guardRv == null) {
        break missingId;
      }

      id = R.id.menuIv;
      ImageView menuIv = rootView.findViewById(id);
      if (menuIv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      // Reached only when guardRv, menuIv, refreshLayout and searchEt are all present.
      return new FragmentGuardMineBinding((QMUIConstraintLayout) rootView, guardRv, menuIv,
          refreshLayout, searchEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
