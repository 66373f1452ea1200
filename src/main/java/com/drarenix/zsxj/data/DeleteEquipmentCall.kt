/*
 * Forwards the mac string unchanged to deleteEquipment; its format is not checked here.
 */
package com.drarenix.zsxj.data

import com.dalmenix.frame.entity.ResultEntity

suspend fun deleteEquipmentCall(
    /**mac地址*/
    mac: String
): ResultEntity<String> {
    return DataRepository.service.deleteEquipment(mac)
}
