/*
 * Holds one timed blood sugar reading, not uploaded by default.
 */
package com.drarenix.zsxj.entity.database

data class BloodSugarEntity(
    val mac: String,
    val time: Long,
    val bloodSugar: Float,
    val isUpload: Boolean = false
)
