package com.drarenix.zsxj.ui.guard

/**
 * Runs callback on the caller's dispatcher and does not switch to Main.
 */
suspend fun runSetLabelCallback(callback: () -> Unit) {
    callback()
}
