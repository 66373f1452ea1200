/*
 * String helpers for empty-safe defaults and copying text to the system clipboard.
 */
package com.drarenix.zsxj.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils

val String.notNull get() = if (TextUtils.isEmpty(this)) "" else this
/**
 * An empty string gives 0; other non-numeric text makes toInt throw NumberFormatException.
 */
val String.notNullInt get() = if (TextUtils.isEmpty(this)) 0 else toInt()


/**
 * String复制到剪切板
 */
fun String.copy(context: Context) {
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .setPrimaryClip(ClipData.newPlainText("Label", this))
}
