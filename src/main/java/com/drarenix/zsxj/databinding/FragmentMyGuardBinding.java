/*
 * Gives fragment code typed access to the fragment_my_guard layout's list, menu icon,
 * SmartRefreshLayout and search field, plus its root. Either inflate overload builds the tree and
 * passes it to bind. bind looks up the four children in a fixed order and creates the object only
 * if every one exists, so a finished instance has no null fields. The first absent child ends
 * binding with an exception that names its ID.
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

public final class FragmentMyGuardBinding implements ViewBinding {
    /**
     * Top-level view of the layout, returned by getRoot; the cast in bind fails unless the root is
     * a QMUIConstraintLayout.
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
     * Private, so the only way to get an instance is bind, which passes arguments already checked
     * for null.
     */
    private FragmentMyGuardBinding(@NonNull QMUIConstraintLayout rootView,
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
    public static FragmentMyGuardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyGuardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, yet a non-null parent still provides layout
        // parameters; attaching is done by hand below and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_my_guard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attachment happens before bind, so if bind throws, the root stays in the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentMyGuardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this block, skipping the return, so id on the error
        // path names the view that was not found.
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
            // Only absence is checked here; a view of a different class under this ID throws
            // ClassCastException on assignment and never reaches the missing-view message.
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.searchEt;
            EditText searchEt = rootView.findViewById(id);
            if (searchEt == null) {
                break missingId;
            }

            // The cast runs only after all four views are found, so a root of another class fails
            // here with ClassCastException.
            return new FragmentMyGuardBinding((QMUIConstraintLayout) rootView, guardRv, menuIv,
                    refreshLayout, searchEt);
        }
        // For example, if refreshLayout is missing, guardRv and menuIv pass, id holds
        // R.id.refreshLayout, and getResourceName converts it to the readable name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
