/*
 * Holds the first profile-setup screen, R.layout.activity_set_info_one, under a
 * QMUIConstraintLayout root. It references an image view and a text view for each of the man and
 * women choices, a prompt text, a top bar and a round next button. inflate produces the tree and
 * passes it to bind, the only route to the private constructor. bind either returns a binding with
 * all seven references filled or throws, naming the first absent id.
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
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivitySetInfoOneBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final ImageView manIv;

  @NonNull
  public final TextView manTv;

  @NonNull
  public final QMUIRoundButton nextBtn;

  @NonNull
  public final TextView selectSexTv;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final ImageView womenIv;

  @NonNull
  public final TextView womenTv;

  /**
   * Reached only from bind after every lookup returned a view, so each field is non-null for the
   * life of the binding.
   */
  private ActivitySetInfoOneBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull ImageView manIv, @NonNull TextView manTv, @NonNull QMUIRoundButton nextBtn,
      @NonNull TextView selectSexTv, @NonNull QMUITopBarLayout topBar, @NonNull ImageView womenIv,
      @NonNull TextView womenTv) {
    this.rootView = rootView;
    this.manIv = manIv;
    this.manTv = manTv;
    this.nextBtn = nextBtn;
    this.selectSexTv = selectSexTv;
    this.topBar = topBar;
    this.womenIv = womenIv;
    this.womenTv = womenTv;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetInfoOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so it receives no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetInfoOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; a non-null parent is needed only when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_set_info_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetInfoOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is manIv, manTv, nextBtn, selectSexTv, topBar, womenIv, womenTv. If only womenTv is
    // missing, six lookups succeed, id holds R.id.womenTv at the break and the message names it.
    missingId: {
      id = R.id.manIv;
      ImageView manIv = rootView.findViewById(id);
      if (manIv == null) {
        break missingId;
      }

      id = R.id.manTv;
      TextView manTv = rootView.findViewById(id);
      if (manTv == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      QMUIRoundButton nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.selectSexTv;
      TextView selectSexTv = rootView.findViewById(id);
      if (selectSexTv == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.womenIv;
      ImageView womenIv = rootView.findViewById(id);
      if (womenIv == null) {
        break missingId;
      }

      id = R.id.womenTv;
      TextView womenTv = rootView.findViewById(id);
      if (womenTv == null) {
        break missingId;
      }

      // The cast requires the passed root to be a QMUIConstraintLayout, otherwise
      // ClassCastException is thrown here.
      return new ActivitySetInfoOneBinding((QMUIConstraintLayout) rootView, manIv, manTv, nextBtn,
          selectSexTv, topBar, womenIv, womenTv);
    }
    // Converts the failed numeric id into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
