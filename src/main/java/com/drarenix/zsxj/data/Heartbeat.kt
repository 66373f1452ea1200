/*
 * Sends platform and registrationId, in that order, to DataRepository.service.heartbeat and
 * returns its String result untouched.
 */
package com.drarenix.zsxj.data

import com.dalmenix.frame.entity.ResultEntity

// 心跳
suspend fun heartbeat(
    platform: String,
    registrationId: String
): ResultEntity<String> {
    return DataRepository.service.heartbeat(platform, registrationId)
}
