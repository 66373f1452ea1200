package com.drarenix.zsxj.constant

/**
 * Gender codes as the server stores them.
 */
enum class SexType(val value: String) {
    WOMEN("F"), MAN("M")
}

/**
 * Display text of a gender code; an unknown code shows as "".
 */
fun String.toSexString(): String = when (this) {
    SexType.WOMEN.value -> "女"
    SexType.MAN.value -> "男"
    else -> ""
}
