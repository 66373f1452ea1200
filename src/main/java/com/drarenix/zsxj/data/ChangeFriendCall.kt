/*
 * Forwards a caller-built RequestBody to changeFriend and returns its ResultEntity directly.
 */
package com.drarenix.zsxj.data

import com.dalmenix.frame.entity.ResultEntity
import okhttp3.RequestBody

/**修改外键*/
suspend fun changeFriendCall(
    body: RequestBody
): ResultEntity<String> {
    return DataRepository.service.changeFriend(body)
}
