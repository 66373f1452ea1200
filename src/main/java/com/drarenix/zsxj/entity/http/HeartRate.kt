/*
 * Holds a count with optional maximum and minimum, plus a required remark string; null means the
 * value is absent.
 */
package com.drarenix.zsxj.entity.http

data class HeartRate(
    val count: Int?,
    val maxValue: Int?,
    val minValue: Int?,
    val remark: String
)
