/*
 * Holds the same readings as TimingMeasurementEntity, but has no upload flag and no formatted
 * markTime, and every field is read-only.
 */
package com.drarenix.zsxj.entity.database

data class TimingMeasurementResult(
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
)
