/*
 * Binds the item_apply_follow layout, whose root is a QMUIRelativeLayout, to typed fields for two
 * round buttons, an image and two text views. Both inflate overloads build the tree and hand it to
 * bind, which is also usable on a tree inflated elsewhere. bind resolves the five children in a
 * fixed order and constructs the object only when all are present, so no field of a finished
 * instance is null. A missing child aborts binding with an exception that names its ID.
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
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ItemApplyFollowBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot; bind's cast requires it to be a QMUIRelativeLayout or
     * a subclass.
     */
    @NonNull
    private final QMUIRelativeLayout rootView;

    @NonNull
    public final QMUIRoundButton agreeBtn;

    @NonNull
    public final QMUIRadiusImageView2 headIv;

    @NonNull
    public final QMUIRoundButton ignoreBtn;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView stateTv;

    /**
     * Private, so instances come only from bind, after each argument has been checked for null;
     * the argument order must match bind's constructor call.
     */
    private ItemApplyFollowBinding(@NonNull QMUIRelativeLayout rootView,
            @NonNull QMUIRoundButton agreeBtn, @NonNull QMUIRadiusImageView2 headIv,
            @NonNull QMUIRoundButton ignoreBtn, @NonNull TextView nameTv,
            @NonNull TextView stateTv) {
        this.rootView = rootView;
        this.agreeBtn = agreeBtn;
        this.headIv = headIv;
        this.ignoreBtn = ignoreBtn;
        this.nameTv = nameTv;
        this.stateTv = stateTv;
    }

    @Override
    @NonNull
    public QMUIRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemApplyFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemApplyFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the root, while a given parent still sets its
        // layout parameters; without a parent the root has none.
        View root = inflater.inflate(R.layout.item_apply_follow, parent, false);
        if (attachToParent) {
            // Attaching by hand here means attachToParent true with a null parent throws a
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after attachment, so a failed bind leaves the root already in the parent.
        return bind(root);
    }

    @NonNull
    public static ItemApplyFollowBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks out of this block past the return, so the error path sees id set
        // to the view that was missing.
        missingId: {
            id = R.id.agreeBtn;
            // findViewById is generic, so a view of a class other than QMUIRoundButton under this
            // ID makes the assignment throw ClassCastException instead of producing the
            // missing-view message.
            QMUIRoundButton agreeBtn = rootView.findViewById(id);
            if (agreeBtn == null) {
                break missingId;
            }

            id = R.id.headIv;
            QMUIRadiusImageView2 headIv = rootView.findViewById(id);
            if (headIv == null) {
                break missingId;
            }

            id = R.id.ignoreBtn;
            QMUIRoundButton ignoreBtn = rootView.findViewById(id);
            if (ignoreBtn == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.stateTv;
            TextView stateTv = rootView.findViewById(id);
            if (stateTv == null) {
                break missingId;
            }

            // Reached only when all five lookups pass; the root cast then throws
            // ClassCastException if the layout's top-level view is not a QMUIRelativeLayout.
            return new ItemApplyFollowBinding((QMUIRelativeLayout) rootView, agreeBtn, headIv,
                    ignoreBtn, nameTv, stateTv);
        }
        // For example, if ignoreBtn is absent, agreeBtn and headIv pass, id holds R.id.ignoreBtn,
        // and getResourceName returns its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
