/*
 * Holds the profile-setup screen that takes height and weight, R.layout.activity_set_info_three,
 * under a QMUIConstraintLayout root. Each value has an EditText and a QMUIRelativeLayout,
 * alongside a prompt text, a top bar and a round next button. inflate produces the tree and bind
 * resolves all seven ids. A binding is returned only when every view exists; otherwise bind
 * throws, naming the first missing id.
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
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivitySetInfoThreeBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * Bound as a plain EditText; no input type, filtering or parsing is applied here, so any
   * conversion of its text happens in the caller.
   */
  @NonNull
  public final EditText heightEt;

  @NonNull
  public final QMUIRelativeLayout heightRl;

  @NonNull
  public final TextView inputDataTv;

  @NonNull
  public final QMUIRoundButton nextBtn;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final EditText weightEt;

  @NonNull
  public final QMUIRelativeLayout weightRl;

  /**
   * Private so that only bind can create a binding, and it does so only after all seven views were
   * found.
   */
  private ActivitySetInfoThreeBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull EditText heightEt, @NonNull QMUIRelativeLayout heightRl,
      @NonNull TextView inputDataTv, @NonNull QMUIRoundButton nextBtn,
      @NonNull QMUITopBarLayout topBar, @NonNull EditText weightEt,
      @NonNull QMUIRelativeLayout weightRl) {
    this.rootView = rootView;
    this.heightEt = heightEt;
    this.heightRl = heightRl;
    this.inputDataTv = inputDataTv;
    this.nextBtn = nextBtn;
    this.topBar = topBar;
    this.weightEt = weightEt;
    this.weightRl = weightRl;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetInfoThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetInfoThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, if any, only supplies layout params for the new
    // root.
    View root = inflater.inflate(R.layout.activity_set_info_three, parent, false);
    // Manual attachment means attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetInfoThreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is heightEt, heightRl, inputDataTv, nextBtn, topBar, weightEt, weightRl. If heightRl
    // is absent, id stays R.id.heightRl, the five later lookups are skipped and the error names
    // heightRl.
    missingId: {
      id = R.id.heightEt;
      EditText heightEt = rootView.findViewById(id);
      if (heightEt == null) {
        break missingId;
      }

      id = R.id.heightRl;
      QMUIRelativeLayout heightRl = rootView.findViewById(id);
      if (heightRl == null) {
        break missingId;
      }

      id = R.id.inputDataTv;
      TextView inputDataTv = rootView.findViewById(id);
      if (inputDataTv == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      QMUIRoundButton nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.weightEt;
      EditText weightEt = rootView.findViewById(id);
      if (weightEt == null) {
        break missingId;
      }

      id = R.id.weightRl;
      QMUIRelativeLayout weightRl = rootView.findViewById(id);
      if (weightRl == null) {
        break missingId;
      }

      // The root must be a QMUIConstraintLayout, or this cast throws ClassCastException.
      return new ActivitySetInfoThreeBinding((QMUIConstraintLayout) rootView, heightEt, heightRl,
          inputDataTv, nextBtn, topBar, weightEt, weightRl);
    }
    // Turns the failing id into its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
