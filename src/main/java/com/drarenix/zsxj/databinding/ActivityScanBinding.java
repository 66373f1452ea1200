/*
 * Holds the scan screen, R.layout.activity_scan, exposing a top container, two text views and a
 * ZXingView under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind
 * resolves four ids in a fixed order and either constructs the binding or throws, naming the first
 * missing id.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.drarenix.zsxj.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivBack;

  /**
   * Filled from the view with id layout_top; the field takes the camel-case form of that id.
   */
  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final ZXingView zxingview;

  /**
   * Only bind calls this, after all four lookups succeeded, so no field is ever null.
   */
  private ActivityScanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivBack,
      @NonNull RelativeLayout layoutTop, @NonNull TextView tvTitleName,
      @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutTop = layoutTop;
    this.tvTitleName = tvTitleName;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; the parent only supplies layout params, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as ivBack, layout_top, tvTitleName, zxingview. With ivBack present and
    // layout_top absent, id holds R.id.layout_top when the block is left, so the error names
    // layout_top.
    missingId: {
      id = R.id.ivBack;
      TextView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = rootView.findViewById(id);
      if (zxingview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityScanBinding((ConstraintLayout) rootView, ivBack, layoutTop, tvTitleName,
          zxingview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
