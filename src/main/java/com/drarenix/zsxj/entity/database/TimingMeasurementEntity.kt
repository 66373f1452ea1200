/*
 * A single timed set of health readings for a device mac; isUpload can be changed and starts
 * false.
 */
package com.drarenix.zsxj.entity.database

import com.drarenix.zsxj.utils.DateUtils

data class TimingMeasurementEntity(
    val mac: String,
    val time: Long,
    val step: Int,
    val kcal: Int,
    val heartRate: Int,
    val bloodOxygen: Int,
    val systolicPressure: Int,
    val diastolicPressure: Int,
    val fatigue: Int,
    val immunity: Int,
    val temperature: Float,
    var isUpload: Boolean = false,
) {
    /**
     * Set once from time when the object is built, so it is left out of equals, hashCode and
     * toString.
     */
    val markTime: String = DateUtils.longToString(time, "yyyy-MM-dd HH:mm:ss")
}
