/*
 * Fun interface, so a Kotlin lambda can be passed as one.
 */
package com.dalmenix.frame.launcher

/**
 * 两个参数的回调，第二个参数可能为空
 */
fun interface Callback2<A, B> {
    fun onCallback(a: A, b: B?)
}
