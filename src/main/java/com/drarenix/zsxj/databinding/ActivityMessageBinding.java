/*
 * Gives typed access to the message layout: a top bar, a RadioGroup, four radio buttons and a
 * FrameLayout container. bind resolves all seven views by id from the root, in the order the
 * fields are declared. It creates the holder, which cannot change, only when every view exists.
 * The inflate overloads pass it a freshly inflated tree.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityMessageBinding implements ViewBinding {
    private final QMUIConstraintLayout rootView;

    /**
     * Looked up under the id fl_container, not flContainer. Renaming either the field or the id
     * requires the lookup in bind to change to match.
     */
    public final FrameLayout flContainer;

    public final RadioButton followApplyRb;

    public final RadioButton friendApplyRb;

    public final RadioButton friendMessageRb;

    public final RadioButton systemMessageRb;

    public final RadioGroup tabRg;

    public final QMUITopBarLayout topBar;

    private ActivityMessageBinding(QMUIConstraintLayout rootView, FrameLayout flContainer,
            RadioButton followApplyRb, RadioButton friendApplyRb, RadioButton friendMessageRb,
            RadioButton systemMessageRb, RadioGroup tabRg, QMUITopBarLayout topBar) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.followApplyRb = followApplyRb;
        this.friendApplyRb = friendApplyRb;
        this.friendMessageRb = friendMessageRb;
        this.systemMessageRb = systemMessageRb;
        this.tabRg = tabRg;
        this.topBar = topBar;
    }

    @Override
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is used, so the returned root carries no layout parameters from a parent.
     */
    public static ActivityMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false on purpose. With true, the inflater would return parent, and bind
        // would search and cast the wrong view. Attaching is then done with addView when
        // requested.
        View root = inflater.inflate(R.layout.activity_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMessageBinding bind(View rootView) {
        int id;
        // Each failed lookup leaves this block with id naming the missing view.
        missingId: {
            id = R.id.fl_container;
            FrameLayout flContainer = rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.followApplyRb;
            RadioButton followApplyRb = rootView.findViewById(id);
            if (followApplyRb == null) {
                break missingId;
            }

            id = R.id.friendApplyRb;
            RadioButton friendApplyRb = rootView.findViewById(id);
            if (friendApplyRb == null) {
                break missingId;
            }

            id = R.id.friendMessageRb;
            RadioButton friendMessageRb = rootView.findViewById(id);
            if (friendMessageRb == null) {
                break missingId;
            }

            id = R.id.systemMessageRb;
            RadioButton systemMessageRb = rootView.findViewById(id);
            if (systemMessageRb == null) {
                break missingId;
            }

            // Example: if tabRg is missing, the four radio buttons before it have already been
            // found but are discarded, and the message names tabRg. topBar is not checked.
            id = R.id.tabRg;
            RadioGroup tabRg = rootView.findViewById(id);
            if (tabRg == null) {
                break missingId;
            }

            id = R.id.topBar;
            QMUITopBarLayout topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a QMUIConstraintLayout.
            return new ActivityMessageBinding((QMUIConstraintLayout) rootView, flContainer,
                    followApplyRb, friendApplyRb, friendMessageRb, systemMessageRb, tabRg, topBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
