/*
 * One sleep record made of a Long timestamp, an Int status and an Int duration.
 */
package com.drarenix.zsxj.entity

data class SleepItem(
        val timeStamp: Long,
        val status: Int,
        val duration: Int)
