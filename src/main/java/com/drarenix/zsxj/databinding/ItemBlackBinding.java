/*
 * Gives typed references to the item_black layout's headIv image, its nameTv and timeTv texts and
 * its removeBlackBtn button. Inflating builds the tree and passes the root to bind, which finds
 * the four children by id in turn and, on the first that is absent, throws with that id's resource
 * name.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ItemBlackBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 headIv;

  @NonNull
  public final TextView nameTv;

  /**
   * Only the view reference; this class attaches no listeners to it.
   */
  @NonNull
  public final QMUIRoundButton removeBlackBtn;

  @NonNull
  public final TextView timeTv;

  private ItemBlackBinding(@NonNull QMUIRelativeLayout rootView,
      @NonNull QMUIRadiusImageView2 headIv, @NonNull TextView nameTv,
      @NonNull QMUIRoundButton removeBlackBtn, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.headIv = headIv;
    this.nameTv = nameTv;
    this.removeBlackBtn = removeBlackBtn;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the flag below decides, and a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Lookups go headIv, nameTv, removeBlackBtn, timeTv; id always holds the one being searched,
    // so the error names the first missing view.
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

      id = R.id.removeBlackBtn;
      QMUIRoundButton removeBlackBtn = rootView.findViewById(id);
      if (removeBlackBtn == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // All four children were found; the root itself must be a QMUIRelativeLayout or this cast
      // throws ClassCastException.
      return new ItemBlackBinding((QMUIRelativeLayout) rootView, headIv, nameTv, removeBlackBtn,
          timeTv);
    }
    // For example, if only timeTv is absent, the message ends with the package:id/timeTv resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
