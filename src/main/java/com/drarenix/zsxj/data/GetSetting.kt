/*
 * Calls DataRepository.service and hands back its SettingEntity result with no mapping or checks.
 */
package com.drarenix.zsxj.data

import com.drarenix.zsxj.entity.http.SettingEntity
import com.dalmenix.frame.entity.ResultEntity

// 获取设置
suspend fun getSetting(): ResultEntity<SettingEntity> {
    return DataRepository.service.getSetting()
}
