/*
 * Runs the follow-approval callback directly on the thread that calls it.
 */
package com.drarenix.zsxj.ui.guard

fun invokeApplyFollowCallback(callback: () -> Unit) {
    callback()
}
