/*
 * Immutable record pairing an Int memberId with avatar, names and creation time as strings.
 */
package com.drarenix.zsxj.entity.http

data class BlackEntity(
    val avatar: String,
    val createdTime: String,
    val displayName: String,
    val memberId: Int,
    val nickName: String
)
