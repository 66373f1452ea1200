/*
 * Saves one timing-measurement event from the device as a row, storing only the steps added since
 * the rows already saved for that day. The day's stored step values are summed and subtracted from
 * event.step. The row is stamped with the event's hour, and an event_update_card post follows the
 * insert.
 */
package com.drarenix.zsxj.vm

import com.drarenix.zsxj.entity.database.TimingMeasurementEntity
import com.drarenix.zsxj.utils.DateUtils
import com.clj.fastble.TimingMeasurementEvent
import com.jeremyliao.liveeventbus.LiveEventBus

internal suspend fun BleViewModel.saveTimingMeasurement(
    event: TimingMeasurementEvent,
    model: BleViewModel = this
) {
    val day = DateUtils.stringToLong(
        event.year, event.month, event.day,
        0, 0
    )
    //获取总记步
    val list = model.localRepository.getTimingMeasurementList(
        day,
        day + 86400000
    )
    var stepTotal = 0
    list.forEach { value ->
        stepTotal += value.step
    }
    //计算最新的记步
    val step = event.step - stepTotal
    val entity = TimingMeasurementEntity(
        model.bleDevice.value!!.mac,      //蓝牙地址
        DateUtils.stringToLong(       //创建时间
            event.year,
            event.month,
            event.day,
            event.hour, 0
        ),
        if (step > 0) step else 0,      //步数
        event.kcal,                     //卡路里
        event.heartRate,                //心率
        event.bloodOxygen,              //血氧
        event.systolicPressure,         //高压
        event.diastolicPressure,        //低压
        event.fatigue,                  //疲劳值
        event.immunity,                 //免疫力
        event.temperature
    )
    model.localRepository.insertTimingMeasurementEntity(entity)
    LiveEventBus.get<Any>("event_update_card").post(Any())
}
