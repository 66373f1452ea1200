/*
 * Immutable value pair of two non-null strings, compared by content as a data class.
 */
package com.drarenix.zsxj.entity.http

data class AssumedRoleUser(
    val arn: String,
    val assumedRoleId: String
)
