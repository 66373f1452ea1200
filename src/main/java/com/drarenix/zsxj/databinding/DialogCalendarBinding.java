/*
 * Connects the dialog_calendar layout to a QMUIRelativeLayout root, a CalendarView and a TextView
 * title. Inflation and binding are split: inflate creates the view tree and bind looks up the two
 * children. Only a fully resolved set reaches the private constructor.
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
import com.haibin.calendarview.CalendarView;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public final class DialogCalendarBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView titleTv;

  private DialogCalendarBinding(@NonNull QMUIRelativeLayout rootView,
      @NonNull CalendarView calendarView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams, so the
    // view is sized by whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup writes its ID to id before searching. When a break leaves this block, id still
    // names the view that was not found.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogCalendarBinding((QMUIRelativeLayout) rootView, calendarView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing titleTv, the message ends with the resource name in package:type/entry form,
    // ending in id/titleTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
