/*
 * Settings record for one member; each option is held as an Int.
 */
package com.drarenix.zsxj.entity.http

data class SettingEntity(
        val friendApply: Int,
        val id: Int,
        val memberId: Int,
        val openLocation: Int,
        val openPhone: Int,
        val updatedTime: String
)
