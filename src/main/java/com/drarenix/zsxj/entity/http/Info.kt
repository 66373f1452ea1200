/*
 * Holds a member's avatar, names, id, sort order and step; displayName is typed Any, so it accepts
 * any value type.
 */
package com.drarenix.zsxj.entity.http

data class Info(
    val avatar: String,
    val displayName: Any,
    val memberId: Int,
    val nickName: String,
    val sort: Int,
    val step: Int
)
