/*
 * Gives typed references to the cloverIv image and titleTv text of the item_article layout. The
 * inflate overloads build the tree and hand its root to bind, which finds both children by id and
 * fails with the missing id's name if one is absent.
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

public final class ItemArticleBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 cloverIv;

  @NonNull
  public final TextView titleTv;

  private ItemArticleBinding(@NonNull QMUIRelativeLayout rootView,
      @NonNull QMUIRadiusImageView2 cloverIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cloverIv = cloverIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, and adding it to a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so adding happens only through the flag below, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // cloverIv is searched first; if it is missing, titleTv is never looked up.
    missingId: {
      id = R.id.cloverIv;
      QMUIRadiusImageView2 cloverIv = rootView.findViewById(id);
      if (cloverIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a QMUIRelativeLayout, else the cast throws ClassCastException.
      return new ItemArticleBinding((QMUIRelativeLayout) rootView, cloverIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
