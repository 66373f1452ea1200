/*
 * Gives typed, direct access to every view of the login layout, so callers need no lookups of
 * their own. An instance is created only by bind, which either inflate overload calls after
 * inflating the layout. bind looks up sixteen child views by id and succeeds only when all of them
 * are present and the root is a NestedScrollView. The resulting object cannot change: its public
 * fields are final and set once in the private constructor. A missing view stops construction with
 * an exception that names that view's id.
 */
package com.drarenix.zsxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.drarenix.zsxj.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * The layout root is kept private and exposed through getRoot, so the whole tree can be
     * attached or displayed as one view.
     */
    private final NestedScrollView rootView;

    public final CheckBox agreementCb;

    public final TextView agreementTv;

    public final EditText codeEt;

    public final LinearLayout codeRl;

    public final TextView forgotPwdTv;

    public final QMUIRoundButton getCodeBtn;

    public final QMUIRoundButton loginBtn;

    public final RadioGroup loginRg;

    public final TextView loginTv;

    public final ImageView logoIv;

    public final EditText phoneEt;

    public final RadioButton phoneRb;

    public final EditText pwdEt;

    public final RadioButton pwdRb;

    public final TextView registerTv;

    public final ImageView wxLoginIv;

    /**
     * Private so that bind, which has checked every reference for null, is the only way to create
     * an instance. The argument order must match the call in bind.
     */
    private ActivityLoginBinding(NestedScrollView rootView, CheckBox agreementCb,
            TextView agreementTv, EditText codeEt, LinearLayout codeRl, TextView forgotPwdTv,
            QMUIRoundButton getCodeBtn, QMUIRoundButton loginBtn, RadioGroup loginRg,
            TextView loginTv, ImageView logoIv, EditText phoneEt, RadioButton phoneRb,
            EditText pwdEt, RadioButton pwdRb, TextView registerTv, ImageView wxLoginIv) {
        this.rootView = rootView;
        this.agreementCb = agreementCb;
        this.agreementTv = agreementTv;
        this.codeEt = codeEt;
        this.codeRl = codeRl;
        this.forgotPwdTv = forgotPwdTv;
        this.getCodeBtn = getCodeBtn;
        this.loginBtn = loginBtn;
        this.loginRg = loginRg;
        this.loginTv = loginTv;
        this.logoIv = logoIv;
        this.phoneEt = phoneEt;
        this.phoneRb = phoneRb;
        this.pwdEt = pwdEt;
        this.pwdRb = pwdRb;
        this.registerTv = registerTv;
        this.wxLoginIv = wxLoginIv;
    }

    /**
     * Returns the same root view that bind received, already cast to its concrete scroll container
     * type.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout parameters from a
     * parent and the caller must add it somewhere itself.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced for
     * addView.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. Passing parent only lets it build layout
        // parameters for the root. Attaching happens separately so that bind always receives the
        // layout's own root; attaching here would return parent instead.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree that is already inflated. findViewById searches rootView and all of its
     * descendants.
     */
    public static ActivityLoginBinding bind(View rootView) {
        // Holds the id of the current lookup, so after a break it still names the view that was
        // not found.
        int id;
        // A lookup that returns null breaks out of this labeled block to the error path below. The
        // return inside the block runs only if all sixteen lookups succeed.
        missingId: {
            // Lookups run in this fixed order, so when several views are missing only the first
            // one in this sequence is reported.
            id = R.id.agreementCb;
            CheckBox agreementCb = rootView.findViewById(id);
            if (agreementCb == null) {
                break missingId;
            }

            id = R.id.agreementTv;
            TextView agreementTv = rootView.findViewById(id);
            if (agreementTv == null) {
                break missingId;
            }

            // Example: if agreementCb and agreementTv are found but codeEt is not, id stays
            // R.id.codeEt at the break, and the exception message ends with codeEt's full resource
            // name.
            id = R.id.codeEt;
            EditText codeEt = rootView.findViewById(id);
            if (codeEt == null) {
                break missingId;
            }

            id = R.id.codeRl;
            LinearLayout codeRl = rootView.findViewById(id);
            if (codeRl == null) {
                break missingId;
            }

            id = R.id.forgotPwdTv;
            TextView forgotPwdTv = rootView.findViewById(id);
            if (forgotPwdTv == null) {
                break missingId;
            }

            id = R.id.getCodeBtn;
            QMUIRoundButton getCodeBtn = rootView.findViewById(id);
            if (getCodeBtn == null) {
                break missingId;
            }

            id = R.id.loginBtn;
            QMUIRoundButton loginBtn = rootView.findViewById(id);
            if (loginBtn == null) {
                break missingId;
            }

            id = R.id.loginRg;
            RadioGroup loginRg = rootView.findViewById(id);
            if (loginRg == null) {
                break missingId;
            }

            id = R.id.loginTv;
            TextView loginTv = rootView.findViewById(id);
            if (loginTv == null) {
                break missingId;
            }

            id = R.id.logoIv;
            ImageView logoIv = rootView.findViewById(id);
            if (logoIv == null) {
                break missingId;
            }

            id = R.id.phoneEt;
            EditText phoneEt = rootView.findViewById(id);
            if (phoneEt == null) {
                break missingId;
            }

            id = R.id.phoneRb;
            RadioButton phoneRb = rootView.findViewById(id);
            if (phoneRb == null) {
                break missingId;
            }

            id = R.id.pwdEt;
            EditText pwdEt = rootView.findViewById(id);
            if (pwdEt == null) {
                break missingId;
            }

            id = R.id.pwdRb;
            RadioButton pwdRb = rootView.findViewById(id);
            if (pwdRb == null) {
                break missingId;
            }

            id = R.id.registerTv;
            TextView registerTv = rootView.findViewById(id);
            if (registerTv == null) {
                break missingId;
            }

            id = R.id.wxLoginIv;
            ImageView wxLoginIv = rootView.findViewById(id);
            if (wxLoginIv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a NestedScrollView,
            // even when every child view was found.
            return new ActivityLoginBinding((NestedScrollView) rootView, agreementCb, agreementTv,
                    codeEt, codeRl, forgotPwdTv, getCodeBtn, loginBtn, loginRg, loginTv, logoIv,
                    phoneEt, phoneRb, pwdEt, pwdRb, registerTv, wxLoginIv);
        }
        // Turns the failing numeric id into its readable resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
