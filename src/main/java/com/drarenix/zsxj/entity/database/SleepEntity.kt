/*
 * A single sleep record for a device mac; isUpload starts false and cannot be changed.
 */
package com.drarenix.zsxj.entity.database

data class SleepEntity(
    val mac: String,
    val time: Long,
    val sleepId: Int,
    val sleepTime: Int,
    val isUpload: Boolean = false,
)
