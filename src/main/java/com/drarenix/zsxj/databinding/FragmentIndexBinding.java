/*
 * Holds typed references to the fourteen named child views of the fragment_index layout, plus its
 * QMUIConstraintLayout root. Callers either let inflate build the view tree from the layout and
 * hand its root to bind, or pass a tree inflated elsewhere straight to bind. bind resolves every
 * id before the private constructor runs, so an instance exists only when each field refers to a
 * found view. The first absent id stops the lookups with an exception that names it.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.drarenix.zsxj.widget.CircularProgressView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentIndexBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it with its concrete
   * QMUIConstraintLayout type rather than as a plain View.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView diffStepTv;

  @NonNull
  public final TextView editCardTv;

  @NonNull
  public final RelativeLayout healthManageIv;

  @NonNull
  public final RelativeLayout healthReportIv;

  @NonNull
  public final TextView kcalTv;

  @NonNull
  public final TextView kiloTv;

  @NonNull
  public final RecyclerView motionCardRv;

  @NonNull
  public final QMUILinearLayout motionDataLl;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView stepTv;

  @NonNull
  public final CircularProgressView stepsCpv;

  @NonNull
  public final TextView targetStepTv;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Only bind calls this, and only after it has checked each argument for null, so the public
   * fields can be final and marked non-null without further checks.
   */
  private FragmentIndexBinding(@NonNull QMUIConstraintLayout rootView, @NonNull Banner banner,
      @NonNull TextView diffStepTv, @NonNull TextView editCardTv,
      @NonNull RelativeLayout healthManageIv, @NonNull RelativeLayout healthReportIv,
      @NonNull TextView kcalTv, @NonNull TextView kiloTv, @NonNull RecyclerView motionCardRv,
      @NonNull QMUILinearLayout motionDataLl, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView stepTv, @NonNull CircularProgressView stepsCpv,
      @NonNull TextView targetStepTv, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.diffStepTv = diffStepTv;
    this.editCardTv = editCardTv;
    this.healthManageIv = healthManageIv;
    this.healthReportIv = healthReportIv;
    this.kcalTv = kcalTv;
    this.kiloTv = kiloTv;
    this.motionCardRv = motionCardRv;
    this.motionDataLl = motionDataLl;
    this.refreshLayout = refreshLayout;
    this.stepTv = stepTv;
    this.stepsCpv = stepsCpv;
    this.targetStepTv = targetStepTv;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params for the root.
    // Attaching is kept false here and done by addView below, so the inflater returns the layout's
    // own root for bind instead of the parent.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the labeled block is left early, it still holds the id
    // that was not found.
    int id;
    // Each lookup breaks out of this block on a null result, and the return inside it runs only if
    // all fourteen lookups succeed. Falling past the block therefore means a view is missing.
    // Because lookups run in the listed order, when several ids are absent the one reported is the
    // earliest, so banner would be reported before topBar.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.diffStepTv;
      TextView diffStepTv = rootView.findViewById(id);
      if (diffStepTv == null) {
        break missingId;
      }

      id = R.id.editCardTv;
      TextView editCardTv = rootView.findViewById(id);
      if (editCardTv == null) {
        break missingId;
      }

      id = R.id.healthManageIv;
      RelativeLayout healthManageIv = rootView.findViewById(id);
      if (healthManageIv == null) {
        break missingId;
      }

      id = R.id.healthReportIv;
      RelativeLayout healthReportIv = rootView.findViewById(id);
      if (healthReportIv == null) {
        break missingId;
      }

      id = R.id.kcalTv;
      TextView kcalTv = rootView.findViewById(id);
      if (kcalTv == null) {
        break missingId;
      }

      id = R.id.kiloTv;
      TextView kiloTv = rootView.findViewById(id);
      if (kiloTv == null) {
        break missingId;
      }

      id = R.id.motionCardRv;
      RecyclerView motionCardRv = rootView.findViewById(id);
      if (motionCardRv == null) {
        break missingId;
      }

      id = R.id.motionDataLl;
      QMUILinearLayout motionDataLl = rootView.findViewById(id);
      if (motionDataLl == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stepTv;
      TextView stepTv = rootView.findViewById(id);
      if (stepTv == null) {
        break missingId;
      }

      id = R.id.stepsCpv;
      CircularProgressView stepsCpv = rootView.findViewById(id);
      if (stepsCpv == null) {
        break missingId;
      }

      id = R.id.targetStepTv;
      TextView targetStepTv = rootView.findViewById(id);
      if (targetStepTv == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a QMUIConstraintLayout, even
      // when every child was found.
      return new FragmentIndexBinding((QMUIConstraintLayout) rootView, banner, diffStepTv,
          editCardTv, healthManageIv, healthReportIv, kcalTv, kiloTv, motionCardRv, motionDataLl,
          refreshLayout, stepTv, stepsCpv, targetStepTv, topBar);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the view. getResourceName throws Resources.NotFoundException instead if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
