/*
 * Records a bound device; power starts at 100, bindTime at creation.
 */
package com.drarenix.zsxj.entity.database

data class EquipmentEntity(
    val mac: String,
    val name: String,
    var power: Int = 100,
    val bindTime: Long = System.currentTimeMillis()
)
