/*
 * Bundles one person's health readings into a single value, with a nested type for each
 * measurement beside plain step, distance and calorie counts.
 */
package com.drarenix.zsxj.entity.http

/**
 * No property is nullable, so every nested reading must be given when constructing it.
 */
data class HealthyDataEntity(
    val avatar: String,
    val bloodGlucose: BloodGlucose,
    val bloodOxygen: BloodOxygen,
    val diastolePressure: DiastolePressure,
    val displayName: String,
    val distance: Int,
    val heartRate: HeartRate,
    val kcal: Int,
    val nickName: String,
    val pressure: Pressure,
    val respiratoryRate: RespiratoryRate,
    val sleepFitData: SleepFitData,
    val sportSort: Int,
    val sportStep: Int,
    val bloodPressure: BloodPressure
)
