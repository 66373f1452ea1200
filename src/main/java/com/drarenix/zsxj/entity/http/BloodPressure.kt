/*
 * Count and all four systolic and diastolic bounds may be null; both description strings may not.
 */
package com.drarenix.zsxj.entity.http

data class BloodPressure(
    val count: Int?,
    val emptyDataDesc: String,
    val minSystolic: Int?,
    val minDiastolic: Int?,
    val maxSystolic: Int?,
    val maxDiastolic: Int?,
    val remark: String
)
