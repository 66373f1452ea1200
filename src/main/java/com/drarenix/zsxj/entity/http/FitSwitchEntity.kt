/*
 * Groups nine mutable Int switches, one per tracked measure, so each can be changed in place;
 * generated equality and copy cover all nine.
 */
package com.drarenix.zsxj.entity.http

data class FitSwitchEntity(
    var bloodGlucoseSwitch: Int,
    var bloodOxygenSwitch: Int,
    var bloodPressureSwitch: Int,
    var heartRateSwitch: Int,
    var locationSwitch: Int,
    var pressureSwitch: Int,
    var rateSwitch: Int,
    var sleepSwitch: Int,
    var temperatureSwitch: Int
)
