/*
 * Reacts to a successful label update by posting friend-list and friend-details refresh events,
 * showing a message, then running the callback on the main dispatcher.
 */
package com.drarenix.zsxj.ui.guard

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Invokes the callback directly, without switching dispatchers.
 */
suspend fun runSetLabelCallback(callback: () -> Unit) {
    callback()
}

class SetLabelCallback(
    private val model: GuardViewModel,
    private val callback: (() -> (Unit))
) :
    FnClassCallBack<String> {

    override suspend fun invoke(coroutineScope: CoroutineScope, s: String) {
        LiveEventBus.get<Any>("event_friend_list").post(Any())
        LiveEventBus.get<Any>("event_friend_details").post(Any())
        model.showMessage("设置成功")
        withContext(Dispatchers.Main) {
            callback.invoke()
        }
    }
}
