/*
 * Binds the activity_cert layout to 17 typed fields: three image slots named back, face and hold,
 * each with a caption, three matching tip icon and text pairs, plus a name input, a confirm
 * button, a divider and the top bar. inflate builds the tree and passes it to bind, and bind can
 * also take a tree made elsewhere. Every id is resolved once up front in declaration order, so a
 * successful instance holds no null field and a layout lacking any of them fails with that id's
 * name.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityCertBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as QMUIConstraintLayout; it is the same object
   * bind received.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * Fields are final and fixed at construction; each refers to the view that findViewById returned
   * for its id inside this binding's root, not to a view with that id elsewhere in the window.
   */
  @NonNull
  public final QMUIRadiusImageView2 addBackCertIv;

  @NonNull
  public final TextView addBackCertTv;

  @NonNull
  public final QMUIRadiusImageView2 addFaceCertIv;

  @NonNull
  public final TextView addFaceCertTv;

  @NonNull
  public final QMUIRadiusImageView2 addHoldCertIv;

  @NonNull
  public final TextView addHoldCertTv;

  @NonNull
  public final ImageView backCertTipsIv;

  @NonNull
  public final TextView backCertTipsTv;

  @NonNull
  public final ImageView faceCertTipsIv;

  @NonNull
  public final TextView faceCertTipsTv;

  @NonNull
  public final ImageView holdCertTipsIv;

  @NonNull
  public final TextView holdCertTipsTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final EditText realNameEt;

  @NonNull
  public final TextView realNameTv;

  @NonNull
  public final QMUIRoundButton sureBtn;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Only bind calls this private constructor, and only after its 17 null checks pass.
   */
  private ActivityCertBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 addBackCertIv, @NonNull TextView addBackCertTv,
      @NonNull QMUIRadiusImageView2 addFaceCertIv, @NonNull TextView addFaceCertTv,
      @NonNull QMUIRadiusImageView2 addHoldCertIv, @NonNull TextView addHoldCertTv,
      @NonNull ImageView backCertTipsIv, @NonNull TextView backCertTipsTv,
      @NonNull ImageView faceCertTipsIv, @NonNull TextView faceCertTipsTv,
      @NonNull ImageView holdCertTipsIv, @NonNull TextView holdCertTipsTv, @NonNull View lineView,
      @NonNull EditText realNameEt, @NonNull TextView realNameTv, @NonNull QMUIRoundButton sureBtn,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.addBackCertIv = addBackCertIv;
    this.addBackCertTv = addBackCertTv;
    this.addFaceCertIv = addFaceCertIv;
    this.addFaceCertTv = addFaceCertTv;
    this.addHoldCertIv = addHoldCertIv;
    this.addHoldCertTv = addHoldCertTv;
    this.backCertTipsIv = backCertTipsIv;
    this.backCertTipsTv = backCertTipsTv;
    this.faceCertTipsIv = faceCertTipsIv;
    this.faceCertTipsTv = faceCertTipsTv;
    this.holdCertTipsIv = holdCertTipsIv;
    this.holdCertTipsTv = holdCertTipsTv;
    this.lineView = lineView;
    this.realNameEt = realNameEt;
    this.realNameTv = realNameTv;
    this.sureBtn = sureBtn;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate with a null parent and attach false, so root gets no parent-derived layout
   * params and is returned unattached.
   */
  @NonNull
  public static ActivityCertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is split from inflation: passing parent lets the inflater fit the layout params of
    // root to that container, while keeping attach false makes inflate return root rather than
    // parent, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.activity_cert, parent, false);
    // parent may be null only while attachToParent is false; with true and a null parent, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in {@code id}.
    int id;
    // Order matters for the message: with realNameEt and sureBtn both missing, realNameEt comes
    // first, so it is the one named and the search stops there.
    missingId: {
      id = R.id.addBackCertIv;
      QMUIRadiusImageView2 addBackCertIv = rootView.findViewById(id);
      if (addBackCertIv == null) {
        break missingId;
      }

      id = R.id.addBackCertTv;
      TextView addBackCertTv = rootView.findViewById(id);
      if (addBackCertTv == null) {
        break missingId;
      }

      id = R.id.addFaceCertIv;
      QMUIRadiusImageView2 addFaceCertIv = rootView.findViewById(id);
      if (addFaceCertIv == null) {
        break missingId;
      }

      id = R.id.addFaceCertTv;
      TextView addFaceCertTv = rootView.findViewById(id);
      if (addFaceCertTv == null) {
        break missingId;
      }

      id = R.id.addHoldCertIv;
      QMUIRadiusImageView2 addHoldCertIv = rootView.findViewById(id);
      if (addHoldCertIv == null) {
        break missingId;
      }

      id = R.id.addHoldCertTv;
      TextView addHoldCertTv = rootView.findViewById(id);
      if (addHoldCertTv == null) {
        break missingId;
      }

      id = R.id.backCertTipsIv;
      ImageView backCertTipsIv = rootView.findViewById(id);
      if (backCertTipsIv == null) {
        break missingId;
      }

      id = R.id.backCertTipsTv;
      TextView backCertTipsTv = rootView.findViewById(id);
      if (backCertTipsTv == null) {
        break missingId;
      }

      id = R.id.faceCertTipsIv;
      ImageView faceCertTipsIv = rootView.findViewById(id);
      if (faceCertTipsIv == null) {
        break missingId;
      }

      id = R.id.faceCertTipsTv;
      TextView faceCertTipsTv = rootView.findViewById(id);
      if (faceCertTipsTv == null) {
        break missingId;
      }

      id = R.id.holdCertTipsIv;
      ImageView holdCertTipsIv = rootView.findViewById(id);
      if (holdCertTipsIv == null) {
        break missingId;
      }

      id = R.id.holdCertTipsTv;
      TextView holdCertTipsTv = rootView.findViewById(id);
      if (holdCertTipsTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.realNameEt;
      EditText realNameEt = rootView.findViewById(id);
      if (realNameEt == null) {
        break missingId;
      }

      id = R.id.realNameTv;
      TextView realNameTv = rootView.findViewById(id);
      if (realNameTv == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      QMUIRoundButton sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // At this point each of the 17 views was found; the root cast throws ClassCastException if
      // rootView is not a QMUIConstraintLayout.
      return new ActivityCertBinding((QMUIConstraintLayout) rootView, addBackCertIv, addBackCertTv,
          addFaceCertIv, addFaceCertTv, addHoldCertIv, addHoldCertTv, backCertTipsIv,
          backCertTipsTv, faceCertTipsIv, faceCertTipsTv, holdCertTipsIv, holdCertTipsTv, lineView,
          realNameEt, realNameTv, sureBtn, topBar);
    }
    // The name has the package:type/entry form; an id unknown to these resources makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates unchecked out of bind and both inflate overloads, so the screen fails when
    // binding rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
