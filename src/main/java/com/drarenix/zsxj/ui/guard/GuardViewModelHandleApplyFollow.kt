/*
 * Runs the optional callback on the caller's current context, and a null callback makes this do
 * nothing.
 */
package com.drarenix.zsxj.ui.guard

/**处理关注申请后调用回调（回调可为空）。*/
internal suspend fun GuardViewModel.invokeApplyFollowCallback(callback: Function0<Unit>?) {
    callback?.invoke()
}
