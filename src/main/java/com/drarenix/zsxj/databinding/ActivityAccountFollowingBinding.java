/*
 * Binds the activity_account_following layout: one QMUIConstraintLayout root and eight child
 * views, among them an EditText, a QMUIRoundButton and QMUI relative and frame layouts. inflate
 * builds the view tree and passes its root to bind. bind is the only place the binding is
 * constructed. It does so only after finding every child, and otherwise throws with the name of
 * the first ID it could not find.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * A binding for the {@link R.layout#activity_account_following} XML layout resource. It allows
 * a layout to be modified and inflated without writing references to individual
 * view instances.
 */
public final class ActivityAccountFollowingBinding implements ViewBinding {
  /**
   * The root view of a layout resource file.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * The only EditText here. The binding just holds the reference and sets no listener, text or
   * input type on it.
   */
  @NonNull
  public final EditText accountEt;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final QMUIRoundButton addBtn;

  @NonNull
  public final QMUIRadiusImageView2 headIv;

  /**
   * Held as a QMUIRelativeLayout. The typed assignment in bind makes that class a requirement of
   * the layout, and a view of another class under this ID fails with ClassCastException.
   */
  @NonNull
  public final QMUIRelativeLayout infoRl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final QMUIFrameLayout searchFl;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Private and reached only from bind, so each argument has already been checked for null. The
   * parameter order must match the call in bind, since accountTv and nameTv share a type.
   */
  private ActivityAccountFollowingBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull EditText accountEt, @NonNull TextView accountTv, @NonNull QMUIRoundButton addBtn,
      @NonNull QMUIRadiusImageView2 headIv, @NonNull QMUIRelativeLayout infoRl,
      @NonNull TextView nameTv, @NonNull QMUIFrameLayout searchFl,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.accountEt = accountEt;
    this.accountTv = accountTv;
    this.addBtn = addBtn;
    this.headIv = headIv;
    this.infoRl = infoRl;
    this.nameTv = nameTv;
    this.searchFl = searchFl;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's root and not
    // the parent. The parent is only used for layout parameters.
    View root = inflater.inflate(R.layout.activity_account_following, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountFollowingBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report the ID of the first one not found.
    int id;
    missingId: {
      // If accountEt is absent, the message names it even when later IDs are missing too, because
      // the block exits on the first null.
      id = R.id.accountEt;
      EditText accountEt = rootView.findViewById(id);
      if (accountEt == null) {
        break missingId;
      }

      id = R.id.accountTv;
      TextView accountTv = rootView.findViewById(id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.addBtn;
      QMUIRoundButton addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.headIv;
      QMUIRadiusImageView2 headIv = rootView.findViewById(id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.infoRl;
      QMUIRelativeLayout infoRl = rootView.findViewById(id);
      if (infoRl == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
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

      // The root cast runs only after all eight lookups succeed. A root of any other class fails
      // here with ClassCastException.
      return new ActivityAccountFollowingBinding((QMUIConstraintLayout) rootView, accountEt,
          accountTv, addBtn, headIv, infoRl, nameTv, searchFl, topBar);
    }
    // id holds the failed lookup's ID, which getResourceName turns into a readable
    // package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
