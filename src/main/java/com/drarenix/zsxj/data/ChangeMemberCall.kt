/*
 * Forwards a caller-built RequestBody to changeMember and returns the service's ResultEntity
 * directly.
 */
package com.drarenix.zsxj.data

import com.dalmenix.frame.entity.ResultEntity
import okhttp3.RequestBody

/**修改会员信息**/
suspend fun changeMemberCall(
    body: RequestBody
): ResultEntity<String> {
    return DataRepository.service.changeMember(body)
}
