/*
 * Count and both bounds may be null, while remark is always non-null.
 */
package com.drarenix.zsxj.entity.http

data class BloodGlucose(
    val count: Int?,
    val maxValue: Int?,
    val minValue: Int?,
    val remark: String
)
