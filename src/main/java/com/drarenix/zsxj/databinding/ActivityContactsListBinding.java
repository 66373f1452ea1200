/*
 * Binds the activity_contacts_list layout's views to typed fields: a RecyclerView, a
 * SmartRefreshLayout, a search EditText with its QMUIFrameLayout, and a top bar. inflate builds
 * the tree and passes the root to bind. bind resolves contactsRv, refreshLayout, searchEt,
 * searchFl and topBar in that order. It builds the binding only when every one is present, so no
 * field of a returned binding is ever null.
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

public final class ActivityContactsListBinding implements ViewBinding {
  /**
   * Typed as QMUIConstraintLayout; getRoot below returns the same type written with its full name.
   */
  @NonNull
  private final com.qmuiteam.qmui.layout.QMUIConstraintLayout rootView;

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

  private ActivityContactsListBinding(@NonNull QMUIConstraintLayout rootView,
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
  public com.qmuiteam.qmui.layout.QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, keeping attachment under this method's
    // control.
    View root = inflater.inflate(R.layout.activity_contacts_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contactsRv;
      // A view under this id that is not a RecyclerView makes this assignment throw
      // ClassCastException rather than break to the missing-id path.
      RecyclerView contactsRv = rootView.findViewById(id);
      if (contactsRv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // SmartRefreshLayout comes from a third-party refresh library; only its presence under this
      // id is checked here.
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

      // The root cast to QMUIConstraintLayout happens only after all five child lookups succeed.
      return new ActivityContactsListBinding((QMUIConstraintLayout) rootView, contactsRv,
          refreshLayout, searchEt, searchFl, topBar);
    }
    // Only the first missing id is reported, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
