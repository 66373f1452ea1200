/*
 * Immutable banner record whose times are plain strings and whose type is a bare Int.
 */
package com.drarenix.zsxj.entity.http

data class BannerEntity(
    val banner: String,
    val createdTime: String,
    val id: Int,
    val link: String,
    val publishTime: String,
    val title: String,
    val type: Int
)
