/*
 * Supplies BLE write callbacks that only log how each write turned out. Each call of the provider
 * builds a new BleWriteCallback object. Both success and failure are logged at ERROR level, tagged
 * with the simple class name of the first stack frame that isIgnorable does not reject.
 */
package com.drarenix.zsxj.vm

import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dalmenix.frame.ext.LogLevel
import com.dalmenix.frame.ext.getSimpleClassName
import com.dalmenix.frame.ext.isIgnorable
import com.dalmenix.frame.ext.log

val bleWriteCallbackProvider: () -> BleWriteCallback = {
    object : BleWriteCallback() {
        override fun onWriteSuccess(
            current: Int,
            total: Int,
            justWrite: ByteArray
        ) {
            // tag is the simple class name of the first caller frame that is not logging internals
            val tag = Thread.currentThread().stackTrace
                .firstOrNull { !it.isIgnorable() }
                ?.getSimpleClassName() ?: ""
            log(LogLevel.ERROR, tag, "写入成功", null)
        }

        /**
         * Finds the tag the same way as on success, so both outcomes carry the same kind of tag.
         */
        override fun onWriteFailure(exception: BleException) {
            val tag = Thread.currentThread().stackTrace
                .firstOrNull { !it.isIgnorable() }
                ?.getSimpleClassName() ?: ""
            // The exception's string form is appended to the failure message.
            log(LogLevel.ERROR, tag, "写入失败$exception", null)
        }
    }
}
