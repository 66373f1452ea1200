/*
 * Sleep summary that pairs a count with a total sleep value.
 */
package com.drarenix.zsxj.entity.http

data class SleepFitData(val count: Int,val totalSleep: Int)
