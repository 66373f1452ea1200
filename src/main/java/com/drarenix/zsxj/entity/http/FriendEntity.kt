/*
 * Holds one friend record as a set of read-only properties. Being a data class, it gets equality,
 * hashing, copy and toString from all of its constructor properties.
 */
package com.drarenix.zsxj.entity.http

/**
 * Properties typed with ? may be null. Birthday, refreshTime and regDateTime stay unparsed
 * strings.
 */
data class FriendEntity(
    val avatar: String?,
    val birthday: String?,
    val distance: Int,
    val friendInfoType: Int,
    val gender: String,
    val memberId: Int,
    val nickName: String,
    val phoneNumber: String?,
    val region: String?,
    val totalFollowDate: Int,
    val unit: String,
    val username: String?,
    val displayName: String?,
    val followDays: String?,
    val followMeDays: String?,
    val groupList: ArrayList<String>?,
    val latitude: Double?,
    val longitude: Double?,
    val refreshTime: String,
    val realNameStatus: Int,
    val friendTypeStatus: Int,
    val applyId:Int,
    val applyType:Int,
    val regDateTime: String
)
