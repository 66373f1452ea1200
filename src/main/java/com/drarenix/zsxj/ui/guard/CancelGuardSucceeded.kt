/*
 * Posts event_friend_list, reloads this friend's details by id, then shows a success message.
 */
package com.drarenix.zsxj.ui.guard

import com.jeremyliao.liveeventbus.LiveEventBus

fun GuardViewModel.cancelGuardSucceeded(friendMemberId: Int) {
    LiveEventBus.get<Any>("event_friend_list").post(Any())
    getFriendDetails(friendMemberId)
    showMessage("取消TA的守护成功")
}
