/*
 * Has the same shape as HeartRate: a nullable count, nullable max and min values, and a required
 * remark.
 */
package com.drarenix.zsxj.entity.http

data class Pressure(
    val count: Int?,
    val maxValue: Int?,
    val minValue: Int?,
    val remark: String
)
