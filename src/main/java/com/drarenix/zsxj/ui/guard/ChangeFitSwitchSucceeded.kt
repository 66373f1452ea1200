/*
 * Shows a success message, then reloads that friend's switch state.
 */
package com.drarenix.zsxj.ui.guard

fun GuardViewModel.changeFitSwitchSucceeded(friendMemberId:Int) {
    showMessage("设置成功")
    getFitSwitch(friendMemberId)
}
