/*
 * Calls the callback once and returns; nothing else happens around it.
 */
package com.drarenix.zsxj.vm

private suspend fun addWeightCallback(callback: () -> Unit) {
    callback()
}
