/*
 * Holds a launch page record: background, creation time, link address, show status, sort order and
 * id.
 */
package com.drarenix.zsxj.entity.http

data class LaunchPageEntity(
    val background: String,
    val createdTime: String,
    val id: Int,
    val linkAddress: String,
    val showStatus: Int,
    val sort: Int
)
