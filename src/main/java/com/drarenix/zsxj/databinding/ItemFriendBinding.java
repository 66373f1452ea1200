/*
 * Gives typed references to the item_friend layout's guardDayTv and nameTv texts, its headIv image
 * and its messageIv ImageView. The inflate overloads build the tree and hand its root to bind,
 * which finds the four children by id and throws with the resource name of the first one absent.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemFriendBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final TextView guardDayTv;

  @NonNull
  public final QMUIRadiusImageView2 headIv;

  /**
   * Plain ImageView, while headIv is a QMUIRadiusImageView2.
   */
  @NonNull
  public final ImageView messageIv;

  @NonNull
  public final TextView nameTv;

  private ItemFriendBinding(@NonNull QMUIRelativeLayout rootView, @NonNull TextView guardDayTv,
      @NonNull QMUIRadiusImageView2 headIv, @NonNull ImageView messageIv,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.guardDayTv = guardDayTv;
    this.headIv = headIv;
    this.messageIv = messageIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false leaves attaching to the flag below, which needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.item_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Search order is guardDayTv, headIv, messageIv, nameTv; id holds the current one, so a break
    // reports exactly the view that was missing.
    missingId: {
      id = R.id.guardDayTv;
      TextView guardDayTv = rootView.findViewById(id);
      if (guardDayTv == null) {
        break missingId;
      }

      id = R.id.headIv;
      QMUIRadiusImageView2 headIv = rootView.findViewById(id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.messageIv;
      ImageView messageIv = rootView.findViewById(id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // All four were found; the root must be a QMUIRelativeLayout or this cast throws
      // ClassCastException.
      return new ItemFriendBinding((QMUIRelativeLayout) rootView, guardDayTv, headIv, messageIv,
          nameTv);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
