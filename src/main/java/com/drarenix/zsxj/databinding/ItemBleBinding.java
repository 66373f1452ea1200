/*
 * Gives typed references to the addBtn button and the macTv and nameTv texts of the item_ble
 * layout. inflate builds the tree and defers to bind, which looks the three children up by id and
 * throws naming the first id it cannot find.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ItemBleBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final QMUIRoundButton addBtn;

  @NonNull
  public final TextView macTv;

  @NonNull
  public final TextView nameTv;

  private ItemBleBinding(@NonNull QMUIRelativeLayout rootView, @NonNull QMUIRoundButton addBtn,
      @NonNull TextView macTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.macTv = macTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false; attaching is done by the flag below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Order is addBtn, macTv, nameTv; a missing addBtn ends the search before the texts are looked
    // up.
    missingId: {
      id = R.id.addBtn;
      QMUIRoundButton addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.macTv;
      TextView macTv = rootView.findViewById(id);
      if (macTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a QMUIRelativeLayout.
      return new ItemBleBinding((QMUIRelativeLayout) rootView, addBtn, macTv, nameTv);
    }
    // Reached only via break, with id set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
