package com.drarenix.zsxj.constant

/**
 * The period a health screen shows.
 */
enum class DateType(val value: Int) {
    DAY(0), WEEK(1), MONTH(2), YEAR(3)
}
