/*
 * Immutable article record whose publish time is held as a plain string rather than a parsed date.
 */
package com.drarenix.zsxj.entity.http

data class ArticleEntity(
    val cover: String,
    val id: Int,
    val labels: List<String>,
    val link: String,
    val publishTime: String,
    val title: String
)
