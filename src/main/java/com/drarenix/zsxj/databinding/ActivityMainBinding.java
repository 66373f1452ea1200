/*
 * Binds the main layout by resolving the four views pager, tabSegment, trialRl and trialTv by id
 * from an inflated or existing tree. It wraps them, together with the root, in a holder that
 * cannot change. Construction goes only through bind, which throws on the first missing id and
 * requires the root to be a QMUIConstraintLayout.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

public final class ActivityMainBinding implements ViewBinding {
    private final QMUIConstraintLayout rootView;

    public final ViewPager2 pager;

    public final QMUITabSegment2 tabSegment;

    public final RelativeLayout trialRl;

    public final TextView trialTv;

    private ActivityMainBinding(QMUIConstraintLayout rootView, ViewPager2 pager,
            QMUITabSegment2 tabSegment, RelativeLayout trialRl, TextView trialTv) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabSegment = tabSegment;
        this.trialRl = trialRl;
        this.trialTv = trialTv;
    }

    @Override
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated against parent but never attached here, so the returned view stays
        // the layout root that bind needs. When attachToParent is true it is then added by hand,
        // and a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        int id;
        // A null lookup breaks to the shared failure path, where id still holds that view's
        // identifier.
        missingId: {
            id = R.id.pager;
            ViewPager2 pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tabSegment;
            QMUITabSegment2 tabSegment = rootView.findViewById(id);
            if (tabSegment == null) {
                break missingId;
            }

            id = R.id.trialRl;
            RelativeLayout trialRl = rootView.findViewById(id);
            if (trialRl == null) {
                break missingId;
            }

            id = R.id.trialTv;
            TextView trialTv = rootView.findViewById(id);
            if (trialTv == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root has any other type.
            return new ActivityMainBinding((QMUIConstraintLayout) rootView, pager, tabSegment,
                    trialRl, trialTv);
        }
        // Example: if pager and tabSegment are found but trialRl is missing, the message names
        // trialRl, and trialTv is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
