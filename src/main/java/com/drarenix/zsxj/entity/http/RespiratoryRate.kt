/*
 * Respiratory rate reading; count and min/max bounds may be null, remark may not.
 */
package com.drarenix.zsxj.entity.http

data class RespiratoryRate(
    val count: Int?,
    val maxValue: Int?,
    val minValue: Int?,
    val remark: String
)
