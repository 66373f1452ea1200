/*
 * Reports a follow request's outcome by posting a friend-list refresh event and showing a message;
 * approval also runs the callback.
 */
package com.drarenix.zsxj.ui.guard

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun applyFollowResult(
    applyStatus: Int,
    model: GuardViewModel,
    callback: () -> Unit,
) {
    LiveEventBus.get<Any>("event_friend_list").post(Any())
    // Status 1 means approved, and only that case switches to the main dispatcher to run the
    // callback.
    if (applyStatus == 1) {
        model.showMessage("守护申请通过")
        withContext(Dispatchers.Main) {
            invokeApplyFollowCallback(callback)
        }
    } else {
        model.showMessage("守护忽略成功")
    }
}
