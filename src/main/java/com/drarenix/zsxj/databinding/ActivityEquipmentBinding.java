/*
 * Binds the activity_equipment layout's views to typed fields, including two QMUILinearLayouts, a
 * RecyclerView and a TextView. inflate builds the tree and hands the root to bind. bind looks up
 * addLl, equipmentRv, equipmentTv, scanLl and topBar in that order. It constructs the binding only
 * when all five exist, so callers can use every field without null checks.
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
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityEquipmentBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; its type is fixed by the cast in bind.
   */
  @NonNull
  private final com.qmuiteam.qmui.layout.QMUIConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout addLl;

  @NonNull
  public final RecyclerView equipmentRv;

  @NonNull
  public final TextView equipmentTv;

  @NonNull
  public final QMUILinearLayout scanLl;

  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivityEquipmentBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUILinearLayout addLl, @NonNull RecyclerView equipmentRv,
      @NonNull TextView equipmentTv, @NonNull QMUILinearLayout scanLl,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.addLl = addLl;
    this.equipmentRv = equipmentRv;
    this.equipmentTv = equipmentTv;
    this.scanLl = scanLl;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent argument only influences the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_equipment, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; null here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addLl;
      // addLl and scanLl share the QMUILinearLayout type but are told apart only by their ids.
      QMUILinearLayout addLl = rootView.findViewById(id);
      if (addLl == null) {
        break missingId;
      }

      id = R.id.equipmentRv;
      // If the view under this id is not a RecyclerView, the assignment cast throws
      // ClassCastException before any null check.
      RecyclerView equipmentRv = rootView.findViewById(id);
      if (equipmentRv == null) {
        break missingId;
      }

      id = R.id.equipmentTv;
      TextView equipmentTv = rootView.findViewById(id);
      if (equipmentTv == null) {
        break missingId;
      }

      id = R.id.scanLl;
      QMUILinearLayout scanLl = rootView.findViewById(id);
      if (scanLl == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // All five views were found; the root cast remains the last way construction can fail.
      return new ActivityEquipmentBinding((QMUIConstraintLayout) rootView, addLl, equipmentRv,
          equipmentTv, scanLl, topBar);
    }
    // Later missing views go unreported; for example, with equipmentTv and topBar both absent,
    // only equipmentTv is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
