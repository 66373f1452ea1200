/*
 * Wraps the inflated fragment_market layout so callers reach its list and top bar through typed
 * fields instead of their own ID lookups. Both inflate overloads build the view tree and pass it
 * to bind, which resolves each required child once and fails fast if any is absent. bind can also
 * be called directly on a tree inflated elsewhere from the same layout.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class FragmentMarketBinding implements ViewBinding {
    @NonNull
    private final QMUIConstraintLayout rootView;

    @NonNull
    public final RecyclerView marketRv;

    @NonNull
    public final QMUITopBarLayout topBar;

    private FragmentMarketBinding(@NonNull QMUIConstraintLayout rootView,
            @NonNull RecyclerView marketRv, @NonNull QMUITopBarLayout topBar) {
        this.rootView = rootView;
        this.marketRv = marketRv;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the root, while a given parent still
        // supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_market, parent, false);
        if (attachToParent) {
            // Attachment happens here by hand, so attachToParent true with a null parent ends in a
            // NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarketBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks out of this block and skips the return, so control reaches the
        // error path with id still naming the missing view.
        missingId: {
            id = R.id.marketRv;
            RecyclerView marketRv = rootView.findViewById(id);
            if (marketRv == null) {
                break missingId;
            }

            id = R.id.topBar;
            QMUITopBarLayout topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            // This line is reached only when both lookups pass, and the cast requires the layout
            // root to be a QMUIConstraintLayout.
            return new FragmentMarketBinding((QMUIConstraintLayout) rootView, marketRv, topBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
