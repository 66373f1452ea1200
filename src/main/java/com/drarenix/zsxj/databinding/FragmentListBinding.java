/*
 * Wraps the fragment_list layout, whose root is a SmartRefreshLayout that contains a RecyclerView.
 * Only the list is looked up by id. The root also serves as the refresh layout, so refreshLayout
 * and getRoot refer to the same object.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentListBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView listRv,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.listRv = listRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // listRv is the only lookup, so it is the only id the exception at the end can report.
      id = R.id.listRv;
      RecyclerView listRv = rootView.findViewById(id);
      if (listRv == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // If the root is not a SmartRefreshLayout, the earlier cast throws ClassCastException before
      // this line is reached, and the missing-id message below never covers that case.
      return new FragmentListBinding((SmartRefreshLayout) rootView, listRv, refreshLayout);
    }
    // getResourceName maps the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
