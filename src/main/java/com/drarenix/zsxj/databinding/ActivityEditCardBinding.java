/*
 * Binds the activity_edit_card layout's views to typed fields: a RecyclerView, a TextView and a
 * top bar. inflate creates the view tree from the layout and bind resolves cardRv, tipsTv and
 * topBar under its root. The binding is constructed only after all three are found. Otherwise a
 * NullPointerException names the first missing id.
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
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityEditCardBinding implements ViewBinding {
  /**
   * Exposed only via getRoot, as the type that bind casts to.
   */
  @NonNull
  private final com.qmuiteam.qmui.layout.QMUIConstraintLayout rootView;

  @NonNull
  public final RecyclerView cardRv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivityEditCardBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull RecyclerView cardRv, @NonNull TextView tipsTv, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.cardRv = cardRv;
    this.tipsTv = tipsTv;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only; addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_edit_card, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardRv;
      // The lookup result is cast to RecyclerView on assignment, so a view of another class under
      // this id throws ClassCastException.
      RecyclerView cardRv = rootView.findViewById(id);
      if (cardRv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a QMUIConstraintLayout, even after all three
      // views were found.
      return new ActivityEditCardBinding((QMUIConstraintLayout) rootView, cardRv, tipsTv, topBar);
    }
    // With cardRv found but tipsTv absent, id is R.id.tipsTv and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
