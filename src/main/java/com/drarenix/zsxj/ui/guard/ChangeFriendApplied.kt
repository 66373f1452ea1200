/*
 * Only shows a success message; nothing is posted or reloaded.
 */
package com.drarenix.zsxj.ui.guard

fun GuardViewModel.changeFriendApplied() {
    showMessage("申请守护成功")
}
