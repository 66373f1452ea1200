/*
 * Gives fragment code typed access to the fragment_my_friends layout's list, menu icon,
 * SmartRefreshLayout and search field, plus its root. Both inflate overloads end in bind, which
 * looks up the four children in order. bind builds the object only when all four are present, so
 * no field of a finished instance is null. A missing child stops binding with an exception that
 * names its ID.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyFriendsBinding implements ViewBinding {
    /**
     * The layout's top-level view; bind's cast requires it to be a QMUIConstraintLayout, and
     * getRoot returns it.
     */
    @NonNull
    private final QMUIConstraintLayout rootView;

    @NonNull
    public final RecyclerView guardRv;

    @NonNull
    public final ImageView menuIv;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final EditText searchEt;

    /**
     * Private, so instances come only from bind after each argument has been checked for null.
     */
    private FragmentMyFriendsBinding(@NonNull QMUIConstraintLayout rootView,
            @NonNull RecyclerView guardRv, @NonNull ImageView menuIv,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull EditText searchEt) {
        this.rootView = rootView;
        this.guardRv = guardRv;
        this.menuIv = menuIv;
        this.refreshLayout = refreshLayout;
        this.searchEt = searchEt;
    }

    @Override
    @NonNull
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets a given parent supply layout parameters;
        // the manual attach that follows needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_my_friends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a failed bind leaves the root already inside the
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentMyFriendsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks out of this block and skips the return, so control reaches the
        // error path with id set to the missing view's ID.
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
            // The result is not type-checked beyond the assignment, so a view of another class
            // under this ID throws ClassCastException instead of producing the missing-view
            // message.
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.searchEt;
            EditText searchEt = rootView.findViewById(id);
            if (searchEt == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the cast then requires the root to be a
            // QMUIConstraintLayout.
            return new FragmentMyFriendsBinding((QMUIConstraintLayout) rootView, guardRv, menuIv,
                    refreshLayout, searchEt);
        }
        // For example, if searchEt is absent, the first three lookups pass, id holds
        // R.id.searchEt, and getResourceName turns it into the package:type/entry name used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
