/*
 * Suspending function with an empty body, so calling it has no effect.
 */
package com.drarenix.zsxj.vm

private suspend fun setMotionListNoOp() {

}
