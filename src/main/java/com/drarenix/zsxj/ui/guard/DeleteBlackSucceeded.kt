/*
 * Posts an empty event_friend_list event, shows a success message, then runs the callback on the
 * main dispatcher.
 */
package com.drarenix.zsxj.ui.guard

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GuardViewModel.deleteBlackSucceeded(callback: () -> Unit) {
    LiveEventBus.get<Any>("event_friend_list").post(Any())
    showMessage("解除成功")
    withContext(Dispatchers.Main) {
        callback.invoke()
    }
}
