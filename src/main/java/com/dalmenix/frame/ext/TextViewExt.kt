package com.dalmenix.frame.ext

import android.widget.TextView

/**
 * Text of the view, trimmed.
 */
fun TextView.getString(): String {
    // A view holding only whitespace yields an empty string.
    return this.text.toString().trim()
}

/**
 * The same as getString().
 */
val TextView.string: String
    @JvmName("string") get() = getString()
