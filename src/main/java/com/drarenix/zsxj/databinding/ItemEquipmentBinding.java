/*
 * Gives typed references to the eight children of the item_equipment layout: two ImageViews, five
 * TextViews and the relieveBtn button. Inflating builds the tree and passes its root to bind,
 * which looks the children up by id one after another and stops at the first it cannot find. The
 * binding is built only when all eight exist, so every public field is non-null once an instance
 * is returned.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ItemEquipmentBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final ImageView cloverIv;

  @NonNull
  public final ImageView connectIv;

  @NonNull
  public final TextView macTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView powerTv;

  /**
   * The only button in this layout; this class sets no listener on it.
   */
  @NonNull
  public final QMUIRoundButton relieveBtn;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView timeTv;

  private ItemEquipmentBinding(@NonNull QMUIRelativeLayout rootView, @NonNull ImageView cloverIv,
      @NonNull ImageView connectIv, @NonNull TextView macTv, @NonNull TextView nameTv,
      @NonNull TextView powerTv, @NonNull QMUIRoundButton relieveBtn, @NonNull TextView stateTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.cloverIv = cloverIv;
    this.connectIv = connectIv;
    this.macTv = macTv;
    this.nameTv = nameTv;
    this.powerTv = powerTv;
    this.relieveBtn = relieveBtn;
    this.stateTv = stateTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root is returned detached, without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the flag below alone decides attaching, and a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEquipmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, cloverIv through timeTv; id always holds the id being searched,
    // so a missing powerTv, for instance, is the one named in the error and the later children are
    // not searched.
    missingId: {
      id = R.id.cloverIv;
      ImageView cloverIv = rootView.findViewById(id);
      if (cloverIv == null) {
        break missingId;
      }

      id = R.id.connectIv;
      ImageView connectIv = rootView.findViewById(id);
      if (connectIv == null) {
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

      id = R.id.powerTv;
      TextView powerTv = rootView.findViewById(id);
      if (powerTv == null) {
        break missingId;
      }

      id = R.id.relieveBtn;
      QMUIRoundButton relieveBtn = rootView.findViewById(id);
      if (relieveBtn == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = rootView.findViewById(id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a QMUIRelativeLayout or the
      // cast throws ClassCastException.
      return new ItemEquipmentBinding((QMUIRelativeLayout) rootView, cloverIv, connectIv, macTv,
          nameTv, powerTv, relieveBtn, stateTv, timeTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
