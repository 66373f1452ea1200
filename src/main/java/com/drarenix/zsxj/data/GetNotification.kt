/*
 * Suspends on DataRepository.service for the notification list and returns its ResultEntity as is,
 * without unwrapping.
 */
package com.drarenix.zsxj.data

import com.drarenix.zsxj.entity.http.NotificationEntity
import com.dalmenix.frame.entity.ResultEntity

// 获取通知列表
suspend fun getNotification(): ResultEntity<List<NotificationEntity>> {
    return DataRepository.service.getNotification()
}
