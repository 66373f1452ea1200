/*
 * Float extensions converting dp and sp units to pixels.
 */
package com.drarenix.zsxj.ext

import com.drarenix.zsxj.AppContext
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * The value is truncated first, so 1.9f.dp converts 1 dp.
 */
val Float.dp: Float
    get() = QMUIDisplayHelper.dp2px(AppContext.context, this.toInt()).toFloat()

val Float.sp: Float
    get() = QMUIDisplayHelper.sp2px(AppContext.context, this.toInt()).toFloat()
