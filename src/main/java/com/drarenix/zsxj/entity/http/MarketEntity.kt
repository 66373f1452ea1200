/*
 * Holds a market item with banner, link, title, integer type code, and creation and publish times
 * kept as strings.
 */
package com.drarenix.zsxj.entity.http

data class MarketEntity(
    val banner: String,
    val createdTime: String,
    val id: Int,
    val link: String,
    val publishTime: String,
    val title: String,
    val type: Int
)
