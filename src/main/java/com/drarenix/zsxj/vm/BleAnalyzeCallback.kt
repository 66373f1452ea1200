package com.drarenix.zsxj.vm

import com.clj.fastble.callback.BleMessageCallback
import com.clj.fastble.data.BleDevice
import com.dalmenix.frame.ext.LogLevel
import com.dalmenix.frame.ext.getSimpleClassName
import com.dalmenix.frame.ext.isIgnorable
import com.dalmenix.frame.ext.log

/**
 * Reads the message channel of [device] for [bleViewModel]. The data the band sends also goes out
 * on EventBus, where MainActivity hands it to the view model, so here each message is only logged.
 * When the channel ends the link has dropped: the view model's device is cleared if it is still
 * this one, which covers connections made without a disconnect callback that clears it.
 */
class BleAnalyzeCallback(
    private val device: BleDevice,
    private val bleViewModel: BleViewModel
) : BleMessageCallback() {

    override fun onMessage(message: Any?) {
        val tag = Thread.currentThread().stackTrace
            .firstOrNull { !it.isIgnorable() }?.getSimpleClassName() ?: ""
        log(LogLevel.ERROR, tag, "手环消息 ${device.mac}: $message", null)
    }

    override fun onMessageEnd() {
        if (bleViewModel.bleDevice.value?.mac == device.mac) {
            bleViewModel.bleDevice.value = null
        }
    }
}
