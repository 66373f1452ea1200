/*
 * Invokes the supplied callback a single time, with no dispatcher switch.
 */
package com.drarenix.zsxj.vm

private suspend fun addTemperatureCallback(callback: () -> Unit) {
    callback()
}
