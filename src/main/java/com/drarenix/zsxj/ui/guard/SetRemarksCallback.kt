/*
 * Success handler for setting remarks. It posts an empty event on the "event_friend_details" bus
 * channel, shows a message through the model, and then runs the caller's callback on the main
 * dispatcher.
 */
package com.drarenix.zsxj.ui.guard

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetRemarksCallback(private val model: GuardViewModel, private val callback: (() -> (Unit)))  : FnClassCallBack<String> {
    override suspend fun invoke(coroutineScope: CoroutineScope, s: String) {
        LiveEventBus.get<Any>("event_friend_details").post(Any())
        model.showMessage("设置成功")
        withContext(Dispatchers.Main) {
            callback.invoke()
        }
    }
}
