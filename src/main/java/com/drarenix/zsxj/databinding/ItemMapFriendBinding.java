/*
 * Gives typed access to the head image and name text of an item_map_friend view tree whose root is
 * a QMUI linear layout. Inflation and binding are split, so an already built view can be wrapped
 * by bind alone, which resolves both children and either builds the holder or throws.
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * 布局：item_map_friend<br>
 */
public final class ItemMapFriendBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 headIv;

  @NonNull
  public final TextView nameTv;

  private ItemMapFriendBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUIRadiusImageView2 headIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.headIv = headIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_map_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapFriendBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block replaces nested ifs: any null lookup jumps past the return, leaving id on
    // the missing child, e.g. R.id.nameTv when only the name text is absent.
    missingId: {
      id = R.id.headIv;
      QMUIRadiusImageView2 headIv = rootView.findViewById(id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a QMUILinearLayout; a different root type would fail
      // here with ClassCastException rather than the missing-ID error.
      return new ItemMapFriendBinding((QMUILinearLayout) rootView, headIv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
