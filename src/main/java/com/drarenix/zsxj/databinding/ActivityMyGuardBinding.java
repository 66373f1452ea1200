/*
 * Binds the five required children of the activity_my_guard layout: a RecyclerView, an ImageView,
 * a SmartRefreshLayout, an EditText and a top bar, under a QMUIConstraintLayout root. bind
 * resolves them in order and builds the holder only when all of them are found. Otherwise it
 * throws with the name of the first missing id. The inflate overloads only inflate the layout and
 * pass its root to bind.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyGuardBinding implements ViewBinding {
    private final QMUIConstraintLayout rootView;

    public final RecyclerView guardRv;

    public final ImageView menuIv;

    public final SmartRefreshLayout refreshLayout;

    public final EditText searchEt;

    public final QMUITopBarLayout topBar;

    private ActivityMyGuardBinding(QMUIConstraintLayout rootView, RecyclerView guardRv,
            ImageView menuIv, SmartRefreshLayout refreshLayout, EditText searchEt,
            QMUITopBarLayout topBar) {
        this.rootView = rootView;
        this.guardRv = guardRv;
        this.menuIv = menuIv;
        this.refreshLayout = refreshLayout;
        this.searchEt = searchEt;
        this.topBar = topBar;
    }

    @Override
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMyGuardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMyGuardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Here the parent only supplies layout parameters. Attaching is left to the branch below,
        // so the value handed to bind is always the layout root.
        View root = inflater.inflate(R.layout.activity_my_guard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMyGuardBinding bind(View rootView) {
        int id;
        // On the first null lookup, control jumps past this block with id still set to the view
        // that was missing.
        missingId: {
            id = R.id.guardRv;
            RecyclerView guardRv = rootView.findViewById(id);
            if (guardRv == null) {
                break missingId;
            }

            id = R.id.menuIv;
            ImageView menuIv = rootView.findViewById(id);
            if (menuIv == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.searchEt;
            EditText searchEt = rootView.findViewById(id);
            if (searchEt == null) {
                break missingId;
            }

            id = R.id.topBar;
            QMUITopBarLayout topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a QMUIConstraintLayout, even
            // after all five views were found.
            return new ActivityMyGuardBinding((QMUIConstraintLayout) rootView, guardRv, menuIv,
                    refreshLayout, searchEt, topBar);
        }
        // Example: if searchEt is missing, guardRv, menuIv and refreshLayout are found first,
        // topBar is never checked, and the message ends with searchEt's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
