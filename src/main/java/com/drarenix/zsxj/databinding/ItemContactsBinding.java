/*
 * Gives typed references to the coverIv image and nameTv text of the item_contacts layout. Both
 * inflate overloads create the tree and pass the root to bind, which finds the two children by id
 * and fails with the name of the first one missing.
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
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemContactsBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 coverIv;

  @NonNull
  public final TextView nameTv;

  private ItemContactsBinding(@NonNull QMUIRelativeLayout rootView,
      @NonNull QMUIRadiusImageView2 coverIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps attaching under the flag below; a true flag requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // coverIv is looked up before nameTv; findViewById checks the root itself and all its
    // descendants.
    missingId: {
      id = R.id.coverIv;
      QMUIRadiusImageView2 coverIv = rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // The root must be a QMUIRelativeLayout or the cast throws ClassCastException.
      return new ItemContactsBinding((QMUIRelativeLayout) rootView, coverIv, nameTv);
    }
    // Only reached after a break, so id is the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
