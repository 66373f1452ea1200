/*
 * Posts a friend-list refresh event, then shows one message for type 1 and another for any other
 * type.
 */
package com.drarenix.zsxj.ui.guard

import com.jeremyliao.liveeventbus.LiveEventBus

fun applyFriendResult(
    applyType: Int,
    model: GuardViewModel,
) {
    LiveEventBus.get<Any>("event_friend_list").post(Any())
    if (applyType == 1) {
        model.showMessage("好友申请通过")
    } else {
        model.showMessage("好友忽略成功")
    }
}
