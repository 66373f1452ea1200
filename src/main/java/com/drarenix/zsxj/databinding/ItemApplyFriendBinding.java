/*
 * Binds the item_apply_friend layout, whose root is a QMUIRelativeLayout, to typed fields for two
 * round buttons, an image and two text views. The inflate overloads build the view tree and pass
 * it to bind, which can also wrap a tree inflated elsewhere from this layout. bind finds the five
 * children in a fixed order and creates the object only if every one exists, so a finished
 * instance never holds a null field. The first missing child ends binding with an exception that
 * names its ID.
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

public final class ItemApplyFriendBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot; the cast in bind fails unless it is a
     * QMUIRelativeLayout.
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
     * Private, so the only route to an instance is bind, which passes arguments already checked
     * for null in the same order.
     */
    private ItemApplyFriendBinding(@NonNull QMUIRelativeLayout rootView,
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
    public static ItemApplyFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemApplyFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, the inflater leaves the root detached but lets a non-null parent
        // supply its layout parameters.
        View root = inflater.inflate(R.layout.item_apply_friend, parent, false);
        if (attachToParent) {
            // Attaching by hand means attachToParent true needs a non-null parent, or this call
            // throws a NullPointerException.
            parent.addView(root);
        }
        // Binding comes after attachment, so if bind throws, the root remains added to the parent.
        return bind(root);
    }

    @NonNull
    public static ItemApplyFriendBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any failed lookup breaks out of this block and skips the return, and id is left naming
        // the view that was not found.
        missingId: {
            id = R.id.agreeBtn;
            // Only a null result is checked; a view of another class under this ID throws
            // ClassCastException on assignment instead of reaching the missing-view message.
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

            // Reached only when all five views are found; the cast then requires the root to be a
            // QMUIRelativeLayout.
            return new ItemApplyFriendBinding((QMUIRelativeLayout) rootView, agreeBtn, headIv,
                    ignoreBtn, nameTv, stateTv);
        }
        // For example, if stateTv is missing, the four earlier lookups succeed, id holds
        // R.id.stateTv, and getResourceName gives its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
