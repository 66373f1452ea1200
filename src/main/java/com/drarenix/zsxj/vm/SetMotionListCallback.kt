/*
 * Hands the given motion card list straight to the callback, unchanged, in the caller's context.
 */
package com.drarenix.zsxj.vm

import com.drarenix.zsxj.entity.database.MotionCardEntity

private suspend fun setMotionListCallback(
    callback: (motionCardEntityList: MutableList<MotionCardEntity>) -> Unit,
    motionCardEntityList: MutableList<MotionCardEntity>
) {
    callback(motionCardEntityList)
}
