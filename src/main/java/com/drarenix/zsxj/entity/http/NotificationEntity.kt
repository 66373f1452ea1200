/*
 * Holds a notification's title and content for a member id, with its read status kept as an
 * integer code.
 */
package com.drarenix.zsxj.entity.http

data class NotificationEntity(
    val content: String,
    val id: Int,
    val memberId: Int,
    val readStatus: Int,
    val title: String
)
