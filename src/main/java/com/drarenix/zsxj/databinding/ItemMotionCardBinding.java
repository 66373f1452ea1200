/*
 * Holds typed references to nine children of an item_motion_card view tree under a QMUI relative
 * layout: a round add-note button, cover and note images, a note container and five text views.
 * bind looks them up in field declaration order and stops at the first absent one, throwing with
 * its resource name, so a holder exists only when all nine were found. The inflate overloads build
 * the tree, optionally attach it, and route through bind.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * 布局：item_motion_card<br>
 */
public final class ItemMotionCardBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final QMUIRoundButton addNoteBtn;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final TextView notNoteTv;

  @NonNull
  public final ImageView noteIv;

  /**
   * Typed as a plain RelativeLayout, so the view under R.id.noteLl must be one or a subclass; the
   * generic findViewById result is cast at the assignment in bind.
   */
  @NonNull
  public final RelativeLayout noteLl;

  @NonNull
  public final TextView noteTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unitTv;

  private ItemMotionCardBinding(@NonNull QMUIRelativeLayout rootView,
      @NonNull QMUIRoundButton addNoteBtn, @NonNull ImageView coverIv,
      @NonNull TextView notNoteTv, @NonNull ImageView noteIv, @NonNull RelativeLayout noteLl,
      @NonNull TextView noteTv, @NonNull TextView timeTv, @NonNull TextView titleTv,
      @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.addNoteBtn = addNoteBtn;
    this.coverIv = coverIv;
    this.notNoteTv = notNoteTv;
    this.noteIv = noteIv;
    this.noteLl = noteLl;
    this.noteTv = noteTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMotionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMotionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the item root, which bind then casts to
    // QMUIRelativeLayout.
    View root = inflater.inflate(R.layout.item_motion_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMotionCardBinding bind(@NonNull View rootView) {
    int id;
    // Nine sequential checks share one exit: e.g. if noteLl and unitTv are both absent, the break
    // at noteLl wins and unitTv is never looked up.
    missingId: {
      id = R.id.addNoteBtn;
      QMUIRoundButton addNoteBtn = rootView.findViewById(id);
      if (addNoteBtn == null) {
        break missingId;
      }

      id = R.id.coverIv;
      ImageView coverIv = rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.notNoteTv;
      TextView notNoteTv = rootView.findViewById(id);
      if (notNoteTv == null) {
        break missingId;
      }

      id = R.id.noteIv;
      ImageView noteIv = rootView.findViewById(id);
      if (noteIv == null) {
        break missingId;
      }

      id = R.id.noteLl;
      RelativeLayout noteLl = rootView.findViewById(id);
      if (noteLl == null) {
        break missingId;
      }

      id = R.id.noteTv;
      TextView noteTv = rootView.findViewById(id);
      if (noteTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = rootView.findViewById(id);
      if (unitTv == null) {
        break missingId;
      }

      // Every argument here passed its null check above, matching the NonNull annotations on the
      // fields.
      return new ItemMotionCardBinding((QMUIRelativeLayout) rootView, addNoteBtn, coverIv,
          notNoteTv, noteIv, noteLl, noteTv, timeTv, titleTv, unitTv);
    }
    // id holds the last ID assigned before the break, which is the missing view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
