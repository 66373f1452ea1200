/*
 * Adds custom views to a QMUITopBarLayout: a back button, a logo, a text button with an icon, and
 * an image button. Each helper builds its view and gives it wrap-content width and the height of
 * the theme's qmui_topbar_height attribute. It then sets a side margin and hands the view to
 * addLeftView or addRightView under the shared topbarLeft or topbarRight id. Click handling is
 * wired before the view is added.
 */
package com.drarenix.zsxj.ext

import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.drarenix.zsxj.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.dalmenix.frame.utils.ActivityStackManager

import android.view.View

/**
 * 添加 返回按钮
 */
fun QMUITopBarLayout.addBack(isWhite: Boolean = false, clickListener: (() -> Unit)? = null) {
    val button = TextView(context)
    val layoutParams =
        RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            QMUIResHelper.getAttrDimen(context, R.attr.qmui_topbar_height),
        )
    // The 16 dp margin goes on the left here; the right-side helpers put their margin on the right
    // instead.
    layoutParams.setMargins(QMUIDisplayHelper.dpToPx(16), 0, 0, 0)
    button.gravity = Gravity.CENTER
    button.text = "返回"
    button.textSize = 15f
    button.setTextColor(Color.parseColor(if (isWhite) "#ffffff" else "#333333"))
    // The arrow drawable sits left of the label and switches to its white variant together with
    // the text colour when isWhite is true.
    button.setCompoundDrawablesWithIntrinsicBounds(
        ContextCompat.getDrawable(
            context,
            if (isWhite) R.drawable.ic_topbar_back_white else R.drawable.ic_topbar_back
        ),
        null,
        null,
        null
    )
    button.compoundDrawablePadding = QMUIDisplayHelper.dp2px(context, 5)
    button.setOnClickListener {
        // With no listener, a click returns to the previous activity through ActivityStackManager;
        // a given listener replaces that default instead of running alongside it.
        if (clickListener == null) {
            ActivityStackManager.backToPreviousActivity()
        } else {
            clickListener.invoke()
        }
    }
    // Both left helpers pass R.id.topbarLeft, so the back button and the logo share one id if both
    // are added.
    addLeftView(button, R.id.topbarLeft, layoutParams)
}

/**
 * 添加 logo
 */
fun QMUITopBarLayout.addLogo() {
    val button = ImageView(context)
    val layoutParams =
        RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            QMUIResHelper.getAttrDimen(context, R.attr.qmui_topbar_height),
        )
    // The logo uses a 12 dp margin, narrower than the 16 dp used by the text buttons.
    layoutParams.setMargins(QMUIDisplayHelper.dpToPx(12), 0, 0, 0)
    button.setImageResource(R.drawable.ic_topbar_logo)
    addLeftView(button, R.id.topbarLeft, layoutParams)
}

/**
 * 添加 右边 按钮
 */
fun QMUITopBarLayout.addRight(resId:Int, content: String, clickListener: (View) -> Unit) {
    val button = TextView(context)
    val layoutParams =
        RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            QMUIResHelper.getAttrDimen(context, R.attr.qmui_topbar_height),
        )
    layoutParams.setMargins(0, 0, QMUIDisplayHelper.dpToPx(16), 0)
    button.gravity = Gravity.CENTER
    button.text = content
    button.textSize = 15f
    button.setTextColor(Color.parseColor("#333333"))
    // resId becomes the icon left of content, spaced 5 dp from the text by the padding set below.
    button.setCompoundDrawablesWithIntrinsicBounds(
        ContextCompat.getDrawable(
            context,
            resId
        ),
        null,
        null,
        null
    )
    button.compoundDrawablePadding = QMUIDisplayHelper.dp2px(context, 5)
    button.setOnClickListener {
        // The clicked view is passed on, so the caller can reach the button itself.
        clickListener.invoke(it)
    }
    addRightView(button, R.id.topbarRight, layoutParams)
}

/**
 * 添加 右边 图片按钮
 */
fun QMUITopBarLayout.addRightImage(resId: Int, clickListener: () -> Unit) {
    val button = ImageView(context)
    val layoutParams =
        RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            QMUIResHelper.getAttrDimen(context, R.attr.qmui_topbar_height),
        )
    layoutParams.setMargins(0, 0, QMUIDisplayHelper.dpToPx(12), 0)
    button.setImageResource(resId)
    // Unlike addRight, this listener receives no view argument.
    button.setOnClickListener {
        clickListener.invoke()
    }
    addRightView(button, R.id.topbarRight, layoutParams)
}
