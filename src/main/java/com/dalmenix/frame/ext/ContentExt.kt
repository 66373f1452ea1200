/*
 * Shows a message as a toast through ToastUtils, skipping empty text so no blank toast appears.
 */
package com.dalmenix.frame.ext

import android.content.Context
import android.text.TextUtils

import com.dalmenix.frame.utils.ToastUtils

fun Context.showMessage(msg: String) {
    if (TextUtils.isEmpty(msg)) {
        return
    }
    ToastUtils.showToast(this, msg)
}
