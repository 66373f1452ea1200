/*
 * Forwards a caller-built RequestBody to changeSetting with no validation or error handling.
 */
package com.drarenix.zsxj.data

import com.dalmenix.frame.entity.ResultEntity
import okhttp3.RequestBody

/**修改设置*/
suspend fun changeSettingCall(
    body: RequestBody
): ResultEntity<String> {
    return DataRepository.service.changeSetting(body)
}
