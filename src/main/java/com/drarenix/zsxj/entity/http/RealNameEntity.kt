package com.drarenix.zsxj.entity.http

/**
 *
 *
 * @description: 实名认证
 */

data class RealNameEntity(
    val back: String,
    val createdTime: String,
    val memberId: Int,
    val person: String,
    val pos: String,
    val realName: String,
    val status: Int
)
