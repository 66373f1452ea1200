/*
 * Holds typed references to the nine id-bearing views of the activity_sports_ranking layout, whose
 * root is a QMUIConstraintLayout, mixing QMUI widgets, plain TextViews and a RecyclerView. Callers
 * either go through inflate, which builds the view tree and passes it on, or call bind directly on
 * an existing tree. bind looks each view up, and the private constructor captures them only when
 * all nine are found. After that every field is final, so the binding keeps pointing at the tree
 * it was made from and never queries it again.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivitySportsRankingBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout dataLl;

  @NonNull
  public final QMUIRadiusImageView2 headIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView rankTv;

  /**
   * Only the RecyclerView reference is bound; nothing here sets an adapter or layout manager, so
   * those must be supplied by the caller before any rows can appear.
   */
  @NonNull
  public final RecyclerView rankingRv;

  @NonNull
  public final TextView stepDataTv;

  @NonNull
  public final TextView stepDistanceTv;

  @NonNull
  public final TextView stepKcalTv;

  /**
   * findViewById is generic, so the result is cast to QMUITopBarLayout at assignment in bind; a
   * view with this id but a different class would throw ClassCastException there rather than the
   * missing-view message.
   */
  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivitySportsRankingBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUILinearLayout dataLl, @NonNull QMUIRadiusImageView2 headIv,
      @NonNull TextView nameTv, @NonNull TextView rankTv, @NonNull RecyclerView rankingRv,
      @NonNull TextView stepDataTv, @NonNull TextView stepDistanceTv, @NonNull TextView stepKcalTv,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.dataLl = dataLl;
    this.headIv = headIv;
    this.nameTv = nameTv;
    this.rankTv = rankTv;
    this.rankingRv = rankingRv;
    this.stepDataTv = stepDataTv;
    this.stepDistanceTv = stepDistanceTv;
    this.stepKcalTv = stepKcalTv;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportsRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot turn the XML root's layout attributes into
    // LayoutParams, and nothing is attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportsRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sports_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportsRankingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field declaration order and stop at the first null, so if both headIv and
    // topBar were absent the exception would name headIv, the first one reached.
    missingId: {
      id = R.id.dataLl;
      QMUILinearLayout dataLl = rootView.findViewById(id);
      if (dataLl == null) {
        break missingId;
      }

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

      id = R.id.rankingRv;
      RecyclerView rankingRv = rootView.findViewById(id);
      if (rankingRv == null) {
        break missingId;
      }

      id = R.id.stepDataTv;
      TextView stepDataTv = rootView.findViewById(id);
      if (stepDataTv == null) {
        break missingId;
      }

      id = R.id.stepDistanceTv;
      TextView stepDistanceTv = rootView.findViewById(id);
      if (stepDistanceTv == null) {
        break missingId;
      }

      id = R.id.stepKcalTv;
      TextView stepKcalTv = rootView.findViewById(id);
      if (stepKcalTv == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root itself is cast to
      // QMUIConstraintLayout, so a layout with another root type fails here instead.
      return new ActivitySportsRankingBinding((QMUIConstraintLayout) rootView, dataLl, headIv,
          nameTv, rankTv, rankingRv, stepDataTv, stepDistanceTv, stepKcalTv, topBar);
    }
    // The resource name has the form package:type/name, for example "com.drarenix.zsxj:id/topBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
