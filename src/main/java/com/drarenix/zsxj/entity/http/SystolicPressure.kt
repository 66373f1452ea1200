/*
 * Plain value holder for a systolic pressure reading: count, range, remark.
 */
package com.drarenix.zsxj.entity.http

data class SystolicPressure(val count:Int?, val maxValue:Int?, val minValue:Int?, val remark:String)
