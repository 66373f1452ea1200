/*
 * A single weight reading for a device mac; isUpload can be changed and starts false.
 */
package com.drarenix.zsxj.entity.database

data class WeightEntity(
    val mac: String,
    val time: Long,
    val weight: Float,
    var isUpload: Boolean = false,
)
