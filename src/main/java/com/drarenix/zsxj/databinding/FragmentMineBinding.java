/*
 * Holds typed references to the 25 named views of the fragment_mine layout plus its root, so
 * fragment code can reach text views, buttons and containers without its own ID lookups. Every
 * instance comes from bind, either directly or through the inflate overloads. bind checks all 25
 * views in a fixed order before it creates the object, so a finished instance never carries a null
 * field. The first absent view aborts binding with an exception that names its ID, and nothing
 * partial is returned. The fields are final and public, and the root is exposed only through
 * getRoot.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class FragmentMineBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind casts the view it receives to this
     * type, so the layout's top-level element must be a QMUIConstraintLayout or a subclass.
     */
    @NonNull
    private final QMUIConstraintLayout rootView;

    @NonNull
    public final LinearLayout MyGuardLl;

    @NonNull
    public final ImageView bgIv;

    @NonNull
    public final TextView blacklistBtn;

    @NonNull
    public final QMUIRelativeLayout certRl;

    @NonNull
    public final TextView contactsListBtn;

    @NonNull
    public final QMUILinearLayout dataLl;

    @NonNull
    public final TextView equipmentBtn;

    @NonNull
    public final TextView followMeTv;

    @NonNull
    public final TextView friendSizeTv;

    @NonNull
    public final RelativeLayout growRl;

    @NonNull
    public final TextView growUpTv;

    /**
     * Declared as plain View, so any view class under this ID is accepted and the lookup can fail
     * only by absence, never by type.
     */
    @NonNull
    public final View growView;

    @NonNull
    public final TextView guardBeanTv;

    @NonNull
    public final LinearLayout guardMineLl;

    @NonNull
    public final QMUIRadiusImageView2 headIv;

    @NonNull
    public final TextView helpBtn;

    @NonNull
    public final TextView idTv;

    @NonNull
    public final TextView myFollowTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView phoneTv;

    @NonNull
    public final TextView realNameTv;

    @NonNull
    public final TextView settingBtn;

    @NonNull
    public final QMUITopBarLayout topBar;

    @NonNull
    public final RelativeLayout userInfoRl;

    @NonNull
    public final TextView vipBtn;

    /**
     * Private, so the only way to get an instance is bind, which has already checked that every
     * argument is non-null; the parameter order must match the argument order in bind's return
     * statement.
     */
    private FragmentMineBinding(@NonNull QMUIConstraintLayout rootView,
            @NonNull LinearLayout MyGuardLl, @NonNull ImageView bgIv, @NonNull TextView blacklistBtn,
            @NonNull QMUIRelativeLayout certRl, @NonNull TextView contactsListBtn,
            @NonNull QMUILinearLayout dataLl, @NonNull TextView equipmentBtn,
            @NonNull TextView followMeTv, @NonNull TextView friendSizeTv,
            @NonNull RelativeLayout growRl, @NonNull TextView growUpTv, @NonNull View growView,
            @NonNull TextView guardBeanTv, @NonNull LinearLayout guardMineLl,
            @NonNull QMUIRadiusImageView2 headIv, @NonNull TextView helpBtn, @NonNull TextView idTv,
            @NonNull TextView myFollowTv, @NonNull TextView nameTv, @NonNull TextView phoneTv,
            @NonNull TextView realNameTv, @NonNull TextView settingBtn,
            @NonNull QMUITopBarLayout topBar, @NonNull RelativeLayout userInfoRl,
            @NonNull TextView vipBtn) {
        this.rootView = rootView;
        this.MyGuardLl = MyGuardLl;
        this.bgIv = bgIv;
        this.blacklistBtn = blacklistBtn;
        this.certRl = certRl;
        this.contactsListBtn = contactsListBtn;
        this.dataLl = dataLl;
        this.equipmentBtn = equipmentBtn;
        this.followMeTv = followMeTv;
        this.friendSizeTv = friendSizeTv;
        this.growRl = growRl;
        this.growUpTv = growUpTv;
        this.growView = growView;
        this.guardBeanTv = guardBeanTv;
        this.guardMineLl = guardMineLl;
        this.headIv = headIv;
        this.helpBtn = helpBtn;
        this.idTv = idTv;
        this.myFollowTv = myFollowTv;
        this.nameTv = nameTv;
        this.phoneTv = phoneTv;
        this.realNameTv = realNameTv;
        this.settingBtn = settingBtn;
        this.topBar = topBar;
        this.userInfoRl = userInfoRl;
        this.vipBtn = vipBtn;
    }

    /**
     * Returns the view that bind was given and cast, so repeated calls give the same object.
     */
    @Override
    @NonNull
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container; use the
     * three-argument form when a parent is known.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the inflater does not attach the root, but a non-null parent still supplies
        // layout parameters for it.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            // Attachment is done here instead, so attachToParent true with a null parent throws a
            // NullPointerException on this call.
            parent.addView(root);
        }
        // Binding runs after attachment, so if bind throws, the root has already been added to the
        // parent.
        return bind(root);
    }

    /**
     * Resolves the required children by searching rootView and its descendants, and returns a
     * binding only when all 25 are found; it works on any tree built from this layout, not only
     * one built by inflate.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Breaking out of this labeled block skips the constructor call and lands on the error
        // path, with id still holding the ID of the lookup that failed.
        missingId: {
            // Each step sets id before its lookup so the error path can report exactly which view
            // was missing; lookups run in field order and stop at the first miss.
            id = R.id.MyGuardLl;
            // findViewById is generic, so a view of an unrelated class under this ID makes the
            // assignment throw ClassCastException instead of reaching the missing-view message.
            LinearLayout MyGuardLl = rootView.findViewById(id);
            if (MyGuardLl == null) {
                break missingId;
            }

            id = R.id.bgIv;
            ImageView bgIv = rootView.findViewById(id);
            if (bgIv == null) {
                break missingId;
            }

            id = R.id.blacklistBtn;
            TextView blacklistBtn = rootView.findViewById(id);
            if (blacklistBtn == null) {
                break missingId;
            }

            id = R.id.certRl;
            QMUIRelativeLayout certRl = rootView.findViewById(id);
            if (certRl == null) {
                break missingId;
            }

            id = R.id.contactsListBtn;
            TextView contactsListBtn = rootView.findViewById(id);
            if (contactsListBtn == null) {
                break missingId;
            }

            id = R.id.dataLl;
            QMUILinearLayout dataLl = rootView.findViewById(id);
            if (dataLl == null) {
                break missingId;
            }

            id = R.id.equipmentBtn;
            TextView equipmentBtn = rootView.findViewById(id);
            if (equipmentBtn == null) {
                break missingId;
            }

            id = R.id.followMeTv;
            TextView followMeTv = rootView.findViewById(id);
            if (followMeTv == null) {
                break missingId;
            }

            id = R.id.friendSizeTv;
            TextView friendSizeTv = rootView.findViewById(id);
            if (friendSizeTv == null) {
                break missingId;
            }

            id = R.id.growRl;
            RelativeLayout growRl = rootView.findViewById(id);
            if (growRl == null) {
                break missingId;
            }

            id = R.id.growUpTv;
            TextView growUpTv = rootView.findViewById(id);
            if (growUpTv == null) {
                break missingId;
            }

            id = R.id.growView;
            View growView = rootView.findViewById(id);
            if (growView == null) {
                break missingId;
            }

            id = R.id.guardBeanTv;
            TextView guardBeanTv = rootView.findViewById(id);
            if (guardBeanTv == null) {
                break missingId;
            }

            id = R.id.guardMineLl;
            LinearLayout guardMineLl = rootView.findViewById(id);
            if (guardMineLl == null) {
                break missingId;
            }

            id = R.id.headIv;
            QMUIRadiusImageView2 headIv = rootView.findViewById(id);
            if (headIv == null) {
                break missingId;
            }

            id = R.id.helpBtn;
            TextView helpBtn = rootView.findViewById(id);
            if (helpBtn == null) {
                break missingId;
            }

            id = R.id.idTv;
            TextView idTv = rootView.findViewById(id);
            if (idTv == null) {
                break missingId;
            }

            id = R.id.myFollowTv;
            TextView myFollowTv = rootView.findViewById(id);
            if (myFollowTv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.phoneTv;
            TextView phoneTv = rootView.findViewById(id);
            if (phoneTv == null) {
                break missingId;
            }

            id = R.id.realNameTv;
            TextView realNameTv = rootView.findViewById(id);
            if (realNameTv == null) {
                break missingId;
            }

            id = R.id.settingBtn;
            TextView settingBtn = rootView.findViewById(id);
            if (settingBtn == null) {
                break missingId;
            }

            id = R.id.topBar;
            QMUITopBarLayout topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.userInfoRl;
            RelativeLayout userInfoRl = rootView.findViewById(id);
            if (userInfoRl == null) {
                break missingId;
            }

            // This is the last of the 25 checks: for example, if a layout lacks only vipBtn, the
            // 24 earlier lookups succeed, id is left at R.id.vipBtn, and the exception names that
            // entry.
            id = R.id.vipBtn;
            TextView vipBtn = rootView.findViewById(id);
            if (vipBtn == null) {
                break missingId;
            }

            // The root cast runs only after every lookup passes, so a root of another class fails
            // here with ClassCastException rather than the missing-view message.
            return new FragmentMineBinding((QMUIConstraintLayout) rootView, MyGuardLl, bgIv,
                    blacklistBtn, certRl, contactsListBtn, dataLl, equipmentBtn, followMeTv,
                    friendSizeTv, growRl, growUpTv, growView, guardBeanTv, guardMineLl, headIv,
                    helpBtn, idTv, myFollowTv, nameTv, phoneTv, realNameTv, settingBtn, topBar,
                    userInfoRl, vipBtn);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // shows the view's name instead of a raw integer; it throws Resources.NotFoundException
        // for an ID these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so code that wants to handle
        // layout mismatches must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
