/*
 * Gives typed access to the head image and three text views (name, rank, step data) of an
 * item_sports_ranking view tree rooted in a QMUI constraint layout. The two inflate overloads
 * create that tree and route it to bind. bind resolves the four children in order and returns a
 * holder only if each one exists, otherwise it throws with the first absent ID's resource name.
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
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * 布局：item_sports_ranking<br>
 */
public final class ItemSportsRankingBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 headIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final TextView stepDataTv;

  private ItemSportsRankingBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 headIv, @NonNull TextView nameTv, @NonNull TextView rankTv,
      @NonNull TextView stepDataTv) {
    this.rootView = rootView;
    this.headIv = headIv;
    this.nameTv = nameTv;
    this.rankTv = rankTv;
    this.stepDataTv = stepDataTv;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportsRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportsRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but attach false, leaving addView to attach on
    // request; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_sports_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportsRankingBinding bind(@NonNull View rootView) {
    int id;
    // Checks run headIv, nameTv, rankTv, stepDataTv; e.g. a layout lacking only stepDataTv passes
    // three checks and breaks on the fourth.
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

      id = R.id.rankTv;
      TextView rankTv = rootView.findViewById(id);
      if (rankTv == null) {
        break missingId;
      }

      id = R.id.stepDataTv;
      TextView stepDataTv = rootView.findViewById(id);
      if (stepDataTv == null) {
        break missingId;
      }

      // The root is cast to QMUIConstraintLayout, matching getRoot's declared type.
      return new ItemSportsRankingBinding((QMUIConstraintLayout) rootView, headIv, nameTv, rankTv,
          stepDataTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
