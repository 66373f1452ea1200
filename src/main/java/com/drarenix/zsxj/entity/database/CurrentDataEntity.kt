/*
 * Groups one device's step, kcal and sleep totals as immutable values.
 */
package com.drarenix.zsxj.entity.database

data class CurrentDataEntity(
    val mac: String,
    val step: Int,
    val kcal: Int,
    val shallowSleep: Long,
    val deepSleep: Long,
    val sleepTime: Long,
    val soberCount: Long
)
