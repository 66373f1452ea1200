/*
 * Binds the activity_friend_map1 layout to a root, an AMap MapView and a top bar, which bind finds
 * and which inflate creates first. The MapView is only stored: the binding calls none of its
 * lifecycle methods, so any lifecycle forwarding is left to the code that holds the binding.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.amap.api.maps.MapView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityFriendMap1Binding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final MapView map;

  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivityFriendMap1Binding(@NonNull QMUIConstraintLayout rootView, @NonNull MapView map,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.map = map;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendMap1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendMap1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, using parent only for layout parameters; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_friend_map1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendMap1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // map is checked before topBar, so if both are absent the message names map, as
    // <package>:id/map.
    missingId: {
      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a QMUIConstraintLayout.
      return new ActivityFriendMap1Binding((QMUIConstraintLayout) rootView, map, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
