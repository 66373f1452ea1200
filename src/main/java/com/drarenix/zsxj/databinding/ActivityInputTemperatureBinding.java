/*
 * Wraps the activity_input_temperature layout so its eleven named views are held in typed final
 * fields after a single lookup pass. Both inflate overloads inflate the layout and delegate to
 * bind, which can also be called directly on a tree that is already inflated. bind checks the
 * views one by one in a fixed order and throws a NullPointerException with the name of the first
 * missing id. Only when every view is found does it call the private constructor, so all fields of
 * an instance are non-null. Apart from selectView, which is a SelectView, the fields match those
 * of the other value-input bindings.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.drarenix.zsxj.widget.SelectView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityInputTemperatureBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton confirmBtn;

  @NonNull
  public final QMUILinearLayout dateLl;

  @NonNull
  public final TextView dateTv;

  /**
   * In bind, findViewById's return type is inferred from the SelectView variable. A view with this
   * id of another class therefore throws a ClassCastException instead of being reported as
   * missing.
   */
  @NonNull
  public final SelectView selectView;

  @NonNull
  public final QMUILinearLayout timeLl;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final LinearLayout valueLl;

  @NonNull
  public final QMUIRelativeLayout valueRl;

  @NonNull
  public final TextView valueTitleTv;

  @NonNull
  public final TextView valueTv;

  /**
   * The constructor is private so that only bind can create instances, and only after each view
   * has been checked for null.
   */
  private ActivityInputTemperatureBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRoundButton confirmBtn, @NonNull QMUILinearLayout dateLl,
      @NonNull TextView dateTv, @NonNull SelectView selectView, @NonNull QMUILinearLayout timeLl,
      @NonNull TextView timeTv, @NonNull QMUITopBarLayout topBar, @NonNull LinearLayout valueLl,
      @NonNull QMUIRelativeLayout valueRl, @NonNull TextView valueTitleTv,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.dateLl = dateLl;
    this.dateTv = dateTv;
    this.selectView = selectView;
    this.timeLl = timeLl;
    this.timeTv = timeTv;
    this.topBar = topBar;
    this.valueLl = valueLl;
    this.valueRl = valueRl;
    this.valueTitleTv = valueTitleTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. Adding getRoot to the screen is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing attachToRoot false lets the inflater build layout params for
    // that parent. The separate addView does the attaching, so bind always works on the layout
    // root rather than on the parent.
    View root = inflater.inflate(R.layout.activity_input_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputTemperatureBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Every failed lookup breaks out of this block with id still set to that view's id, skipping
    // the return below. For example, if the first six views exist but topBar does not, id is
    // R.id.topBar at the break, and valueLl onward are never looked up.
    missingId: {
      id = R.id.confirmBtn;
      QMUIRoundButton confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.dateLl;
      QMUILinearLayout dateLl = rootView.findViewById(id);
      if (dateLl == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.selectView;
      SelectView selectView = rootView.findViewById(id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.timeLl;
      QMUILinearLayout timeLl = rootView.findViewById(id);
      if (timeLl == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.valueLl;
      LinearLayout valueLl = rootView.findViewById(id);
      if (valueLl == null) {
        break missingId;
      }

      id = R.id.valueRl;
      QMUIRelativeLayout valueRl = rootView.findViewById(id);
      if (valueRl == null) {
        break missingId;
      }

      id = R.id.valueTitleTv;
      TextView valueTitleTv = rootView.findViewById(id);
      if (valueTitleTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = rootView.findViewById(id);
      if (valueTv == null) {
        break missingId;
      }

      // This point is reached only when all eleven views were found.
      return new ActivityInputTemperatureBinding((QMUIConstraintLayout) rootView, confirmBtn,
          dateLl, dateTv, selectView, timeLl, timeTv, topBar, valueLl, valueRl, valueTitleTv,
          valueTv);
    }
    // Converts the id into its package:type/entry resource name so the message names the view, for
    // example id/topBar, instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
