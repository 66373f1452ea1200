package com.drarenix.zsxj.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date conversions, periods and chart axis labels. Times are epoch milliseconds in the default
 * time zone; a week runs Monday to Sunday; a null date stands for now.
 */
object DateUtils {
    private val WEEK_LABELS = arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")

    private fun calendar(date: Date?) = Calendar.getInstance().apply { time = date ?: Date() }

    private fun shift(date: Date?, field: Int, amount: Int): Date = calendar(date).apply { add(field, amount) }.time

    /** 0 for Monday up to 6 for Sunday. */
    private fun mondayIndex(c: Calendar) = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7

    fun dateToString(date: Date?, pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(date ?: Date())

    fun longToString(time: Long, pattern: String): String = dateToString(Date(time), pattern)

    fun longToDate(time: Long) = Date(time)

    /** 0 when the text does not match the pattern. */
    fun stringToLong(text: String, pattern: String): Long = try {
        SimpleDateFormat(pattern, Locale.US).parse(text)?.time ?: 0L
    } catch (e: ParseException) {
        0L
    }

    /** month is 1 to 12; seconds are 0. */
    fun stringToLong(year: Int, month: Int, day: Int, hour: Int, minute: Int): Long =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day, hour, minute, 0) }.timeInMillis

    fun getFormatToday(pattern: String) = dateToString(Date(), pattern)

    fun prevDay(date: Date?) = shift(date, Calendar.DAY_OF_MONTH, -1)
    fun nextDay(date: Date?) = shift(date, Calendar.DAY_OF_MONTH, 1)
    fun prevWeek(date: Date?) = shift(date, Calendar.DAY_OF_MONTH, -7)
    fun nextWeek(date: Date?) = shift(date, Calendar.DAY_OF_MONTH, 7)
    fun prevMonth(date: Date?) = shift(date, Calendar.MONTH, -1)
    fun nextMonth(date: Date?) = shift(date, Calendar.MONTH, 1)
    fun prevYear(date: Date?) = shift(date, Calendar.YEAR, -1)
    fun nextYear(date: Date?) = shift(date, Calendar.YEAR, 1)

    /** Monday and Sunday of the week holding date (same time of day as date). */
    fun getWeek(date: Date?): List<Date> {
        val c = calendar(date)
        c.add(Calendar.DAY_OF_MONTH, -mondayIndex(c))
        val start = c.time
        c.add(Calendar.DAY_OF_MONTH, 6)
        return listOf(start, c.time)
    }

    /** First and last day of the month holding date. */
    fun getMonth(date: Date?): List<Date> {
        val c = calendar(date)
        c.set(Calendar.DAY_OF_MONTH, 1)
        val start = c.time
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH))
        return listOf(start, c.time)
    }

    /** "yyyy-MM-dd~MM-dd" from Monday to Sunday. */
    fun formatWeek(date: Date?): String {
        val week = getWeek(date)
        return dateToString(week[0], "yyyy-MM-dd") + "~" + dateToString(week[1], "MM-dd")
    }

    /** The weekday label (as in getWeekArray) of a date text; "" when it does not parse. */
    fun getWeekOfDate(text: String, pattern: String): String {
        val date = try {
            SimpleDateFormat(pattern, Locale.US).parse(text)
        } catch (e: ParseException) {
            null
        } ?: return ""
        return WEEK_LABELS[mondayIndex(calendar(date))]
    }

    /** Hours of a day: "00:00" to "23:00". */
    fun getDayArray() = Array(24) { String.format(Locale.US, "%02d:00", it) }

    /** Minutes of a day: "00:00" to "23:59". */
    fun getDayArray2() = Array(24 * 60) { String.format(Locale.US, "%02d:%02d", it / 60, it % 60) }

    /** Monday to Sunday. */
    fun getWeekArray() = WEEK_LABELS.copyOf()

    /** Every day of the month holding date as "MM-dd". */
    fun getMonthArray(date: Date?): Array<String> {
        val c = calendar(date)
        c.set(Calendar.DAY_OF_MONTH, 1)
        return Array(c.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            if (it > 0) c.add(Calendar.DAY_OF_MONTH, 1)
            dateToString(c.time, "MM-dd")
        }
    }

    /** Months "01" to "12". */
    fun getYearArray() = Array(12) { String.format(Locale.US, "%02d", it + 1) }
}
