/*
 * Gives typed references to the item_edit_card layout's three ImageViews, addIv, cloverIv and
 * dragIv, plus the nameTv text. Either inflate overload builds the tree and hands the root to
 * bind, which finds the four children by id in that order; the first absent one aborts with its
 * resource name in a NullPointerException.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public final class ItemEditCardBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final ImageView cloverIv;

  /**
   * Plain ImageView reference; no drag handling is set up in this class.
   */
  @NonNull
  public final ImageView dragIv;

  @NonNull
  public final TextView nameTv;

  private ItemEditCardBinding(@NonNull QMUIRelativeLayout rootView, @NonNull ImageView addIv,
      @NonNull ImageView cloverIv, @NonNull ImageView dragIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.cloverIv = cloverIv;
    this.dragIv = dragIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the flag below attaches, and needs a non-null parent
    // when true.
    View root = inflater.inflate(R.layout.item_edit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditCardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Search order is addIv, cloverIv, dragIv, nameTv; for example, with dragIv missing, nameTv is
    // never searched and the error names dragIv.
    missingId: {
      id = R.id.addIv;
      ImageView addIv = rootView.findViewById(id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.cloverIv;
      ImageView cloverIv = rootView.findViewById(id);
      if (cloverIv == null) {
        break missingId;
      }

      id = R.id.dragIv;
      ImageView dragIv = rootView.findViewById(id);
      if (dragIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // The root must be a QMUIRelativeLayout or this cast throws ClassCastException.
      return new ItemEditCardBinding((QMUIRelativeLayout) rootView, addIv, cloverIv, dragIv,
          nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
