/*
 * Declares a suspending function whose empty body makes calling it do nothing.
 */
package com.drarenix.zsxj.vm

private suspend fun addWeightNoOp() {

}
