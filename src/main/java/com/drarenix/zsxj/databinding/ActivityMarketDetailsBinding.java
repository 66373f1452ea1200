/*
 * Wraps the market details layout, whose only required child is topBar, together with its
 * QMUIConstraintLayout root. Either inflate overload inflates without attaching, optionally adds
 * the root to a parent, and hands it to bind. bind returns the holder, or throws when topBar
 * cannot be found.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityMarketDetailsBinding implements ViewBinding {
    private final QMUIConstraintLayout rootView;

    public final QMUITopBarLayout topBar;

    private ActivityMarketDetailsBinding(QMUIConstraintLayout rootView, QMUITopBarLayout topBar) {
        this.rootView = rootView;
        this.topBar = topBar;
    }

    @Override
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMarketDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMarketDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Not attaching during inflation keeps root the layout itself rather than parent, which is
        // what bind and its cast expect.
        View root = inflater.inflate(R.layout.activity_market_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMarketDetailsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.topBar;
            QMUITopBarLayout topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            return new ActivityMarketDetailsBinding((QMUIConstraintLayout) rootView, topBar);
        }
        // Reached only when topBar is absent, so the message always names topBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
