/*
 * Holds nullable count, maximum and minimum readings plus a required remark string.
 */
package com.drarenix.zsxj.entity.http

data class DiastolePressure(
    val count: Int?,
    val maxValue: Int?,
    val minValue: Int?,
    val remark: String
)
