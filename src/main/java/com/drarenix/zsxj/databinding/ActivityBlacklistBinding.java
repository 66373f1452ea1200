/*
 * Gives typed access to the views of the activity_blacklist layout so callers can use fields
 * instead of looking views up themselves. Either inflate overload builds the view tree and hands
 * its root to bind. bind resolves five child views by id, in a fixed order, and stops at the first
 * one it cannot find. bind can also be called directly on a tree that was inflated elsewhere. The
 * resulting instance cannot be changed, and it keeps the root, which getRoot returns.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBlacklistBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final RecyclerView contactsRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final QMUIFrameLayout searchFl;

  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivityBlacklistBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull RecyclerView contactsRv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull EditText searchEt, @NonNull QMUIFrameLayout searchFl,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.contactsRv = contactsRv;
    this.refreshLayout = refreshLayout;
    this.searchEt = searchEt;
    this.searchFl = searchFl;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching there would make inflate return the
    // parent rather than this root. A non-null parent still supplies layout params, and the manual
    // addView below does the attaching, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlacklistBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contactsRv;
      RecyclerView contactsRv = rootView.findViewById(id);
      if (contactsRv == null) {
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

      id = R.id.searchFl;
      QMUIFrameLayout searchFl = rootView.findViewById(id);
      if (searchFl == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast throws ClassCastException unless the
      // view passed in is the layout's QMUIConstraintLayout root, so passing a child view fails
      // here.
      return new ActivityBlacklistBinding((QMUIConstraintLayout) rootView, contactsRv,
          refreshLayout, searchEt, searchFl, topBar);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, a
    // missing searchEt produces a message ending in ":id/searchEt", taken from getResourceName's
    // "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
