/*
 * Holds typed references to the twelve child views of the activity_account_code layout and to its
 * QMUIConstraintLayout root. Callers either inflate the layout, which hands the new root straight
 * to bind, or call bind on a view that already holds that layout. bind looks up each child ID in a
 * fixed order. It then either builds the binding or throws, naming the first ID it could not find.
 * After construction the public final fields never change.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * A binding for the {@link R.layout#activity_account_code} XML layout resource. It allows
 * a layout to be modified and inflated without writing references to individual
 * view instances.
 */
public final class ActivityAccountCodeBinding implements ViewBinding {
  /**
   * The root view of a layout resource file.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * Set only by the constructor from bind's lookup of R.id.codeIv. Like every field here it is
   * non-null, because bind throws before constructing when any view is absent.
   */
  @NonNull
  public final ImageView codeIv;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final TextView connectTv;

  @NonNull
  public final QMUIRoundButton copyCodeBtn;

  @NonNull
  public final QMUIRoundButton copyConnectBtn;

  @NonNull
  public final QMUIRoundButton copyIdBtn;

  @NonNull
  public final QMUIRadiusImageView2 headIv;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final QMUIRoundButton shareBtn;

  /**
   * Found by a search of the root's whole subtree, like every field, so it need not be a direct
   * child of the root to be bound.
   */
  @NonNull
  public final ConstraintLayout shareCl;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private ActivityAccountCodeBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull ImageView codeIv, @NonNull TextView codeTv, @NonNull TextView connectTv,
      @NonNull QMUIRoundButton copyCodeBtn, @NonNull QMUIRoundButton copyConnectBtn,
      @NonNull QMUIRoundButton copyIdBtn, @NonNull QMUIRadiusImageView2 headIv,
      @NonNull TextView idTv, @NonNull TextView nameTv, @NonNull QMUIRoundButton shareBtn,
      @NonNull ConstraintLayout shareCl, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.codeIv = codeIv;
    this.codeTv = codeTv;
    this.connectTv = connectTv;
    this.copyCodeBtn = copyCodeBtn;
    this.copyConnectBtn = copyConnectBtn;
    this.copyIdBtn = copyIdBtn;
    this.headIv = headIv;
    this.idTv = idTv;
    this.nameTv = nameTv;
    this.shareBtn = shareBtn;
    this.shareCl = shareCl;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, typed as QMUIConstraintLayout rather than
    // View, so QMUI layout methods need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityAccountCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to build layout parameters from,
    // and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters. This returns the layout's own root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.activity_account_code, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCodeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report the ID of the first one not found.
    int id;
    missingId: {
      // The lookups stop at the first null. If both codeIv and topBar were absent, only codeIv
      // would be reported.
      id = R.id.codeIv;
      // Assigning to a typed local casts the result. A view with this ID but of another class
      // raises ClassCastException instead of the missing-view error.
      ImageView codeIv = rootView.findViewById(id);
      if (codeIv == null) {
        break missingId;
      }

      id = R.id.codeTv;
      TextView codeTv = rootView.findViewById(id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.connectTv;
      TextView connectTv = rootView.findViewById(id);
      if (connectTv == null) {
        break missingId;
      }

      id = R.id.copyCodeBtn;
      QMUIRoundButton copyCodeBtn = rootView.findViewById(id);
      if (copyCodeBtn == null) {
        break missingId;
      }

      id = R.id.copyConnectBtn;
      QMUIRoundButton copyConnectBtn = rootView.findViewById(id);
      if (copyConnectBtn == null) {
        break missingId;
      }

      id = R.id.copyIdBtn;
      QMUIRoundButton copyIdBtn = rootView.findViewById(id);
      if (copyIdBtn == null) {
        break missingId;
      }

      id = R.id.headIv;
      QMUIRadiusImageView2 headIv = rootView.findViewById(id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.idTv;
      TextView idTv = rootView.findViewById(id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      QMUIRoundButton shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.shareCl;
      ConstraintLayout shareCl = rootView.findViewById(id);
      if (shareCl == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed. A root that is not a
      // QMUIConstraintLayout fails here with ClassCastException.
      return new ActivityAccountCodeBinding((QMUIConstraintLayout) rootView, codeIv, codeTv,
          connectTv, copyCodeBtn, copyConnectBtn, copyIdBtn, headIv, idTv, nameTv, shareBtn,
          shareCl, topBar);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
