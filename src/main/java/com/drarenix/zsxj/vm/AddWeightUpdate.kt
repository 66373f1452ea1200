/*
 * Posts an empty event_update_card notification, then runs the callback on the main dispatcher.
 */
package com.drarenix.zsxj.vm

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun addWeightUpdate(callback: () -> Unit) {
    LiveEventBus.get<Any>("event_update_card").post(Any())
    withContext(Dispatchers.Main) {
        callback()
    }
}
