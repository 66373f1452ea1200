/*
 * Posts event_friend_list, reloads the friend's details by id, then shows a success message.
 */
package com.drarenix.zsxj.ui.guard

import com.jeremyliao.liveeventbus.LiveEventBus

fun GuardViewModel.changeFriendCancelled(friendMemberId:Int) {
    LiveEventBus.get<Any>("event_friend_list").post(Any())
    getFriendDetails(friendMemberId)
    showMessage("取消守护成功")
}
