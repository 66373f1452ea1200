/*
 * Posts an empty event_friend_list event, then suspends while the callback runs on the main
 * dispatcher.
 */
package com.drarenix.zsxj.ui.guard

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GuardViewModel.applyFriendSucceeded(callback: () -> Unit) {
    LiveEventBus.get<Any>("event_friend_list").post(Any())
    withContext(Dispatchers.Main) {
        callback.invoke()
    }
}
