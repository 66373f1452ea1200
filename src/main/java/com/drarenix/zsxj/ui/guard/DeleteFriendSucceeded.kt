/*
 * Posts an empty event_friend_list event and shows a success message before calling back.
 */
package com.drarenix.zsxj.ui.guard

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GuardViewModel.deleteFriendSucceeded(callback: () -> Unit) {
    LiveEventBus.get<Any>("event_friend_list").post(Any())
    showMessage("删除好友成功")
    // The callback runs on Main, so it may touch views even when the caller is on another
    // dispatcher.
    withContext(Dispatchers.Main) {
        callback.invoke()
    }
}
