/*
 * Reads the hour or minute of the stored long by formatting it with DateUtils ("HH" or "mm") and
 * parsing the text as an Int.
 */
package com.drarenix.zsxj.entity

import com.drarenix.zsxj.utils.DateUtils

class DateTime(private val l: Long) {

    fun getHourOfDay(): Int = DateUtils.longToString(l, "HH").toInt()

    fun getMinuteOfHour(): Int = DateUtils.longToString(l, "mm").toInt()

}
