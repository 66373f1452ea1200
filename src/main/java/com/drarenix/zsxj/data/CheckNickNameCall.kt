/*
 * Sends the nickname unchanged to checkNickName and returns the service's result.
 */
package com.drarenix.zsxj.data

import com.dalmenix.frame.entity.ResultEntity

suspend fun checkNickNameCall(
    /**昵称*/
    nickName: String
): ResultEntity<String> {
    return DataRepository.service.checkNickName(nickName)
}
