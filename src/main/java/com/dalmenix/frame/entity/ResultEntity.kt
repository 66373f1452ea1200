package com.dalmenix.frame.entity

/**
 * 接口返回的统一结构：code 为 0 表示成功，401 表示登录过期
 */
data class ResultEntity<out T>(
    val code: Int,
    val msg: String?,
    val data: T?
)
