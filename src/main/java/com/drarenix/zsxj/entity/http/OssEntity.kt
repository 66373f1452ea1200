/*
 * Groups an AssumedRoleUser, a Credentials value and a request id string into one data class with
 * read-only properties.
 */
package com.drarenix.zsxj.entity.http

data class OssEntity(
    val assumedRoleUser: AssumedRoleUser,
    val credentials: Credentials,
    val requestId: String
)
