package com.drarenix.zsxj.entity.http

/**
 * Generated equality compares all seven fields, not just applyId or memberId.
 */
data class FollowFriendEntity (
    val applyId: Int,
    val avatar: String,
    val createdTime: String,
    val displayName: String,
    val memberId: Int,
    val nickName: String,
    var followType: Int = 0
)
