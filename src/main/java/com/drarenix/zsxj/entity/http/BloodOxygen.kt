/*
 * Same shape as BloodGlucose but a distinct type, so the two never compare equal.
 */
package com.drarenix.zsxj.entity.http

data class BloodOxygen(
    val count: Int?,
    val maxValue: Int?,
    val minValue: Int?,
    val remark: String
)
