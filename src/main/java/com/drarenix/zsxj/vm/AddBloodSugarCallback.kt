/*
 * Runs the given callback once, directly in the calling coroutine's context.
 */
package com.drarenix.zsxj.vm

private suspend fun addBloodSugarCallback(callback: () -> Unit) {
    callback()
}
