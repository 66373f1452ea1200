/*
 * Sends a notification id to deleteNotification; the reply carries a NotificationEntity list, not
 * a string.
 */
package com.drarenix.zsxj.data

import com.drarenix.zsxj.entity.http.NotificationEntity
import com.dalmenix.frame.entity.ResultEntity

suspend fun deleteNotificationCall(
    id: Int
): ResultEntity<List<NotificationEntity>> {
    return DataRepository.service.deleteNotification(id)
}
