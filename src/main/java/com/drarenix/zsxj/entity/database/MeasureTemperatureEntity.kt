/*
 * Holds a temperature reading whose time is also kept as a display string.
 */
package com.drarenix.zsxj.entity.database

import com.drarenix.zsxj.utils.DateUtils

data class MeasureTemperatureEntity(
    val mac: String,
    val time: Long,
    var temperature: Float,
    var isUpload: Boolean = false
) {
    /**
     * Formatted once at construction, and left out of equals, hashCode, copy and toString.
     */
    val markTime = DateUtils.longToString(time, "yyyy-MM-dd HH:mm:ss")
}
