/*
 * Takes no arguments and returns the service's getApplyFriend result as is, without unwrapping it.
 */
package com.drarenix.zsxj.data

import com.drarenix.zsxj.entity.http.FriendEntity
import com.dalmenix.frame.entity.ResultEntity

suspend fun getApplyFriendSuspend(): ResultEntity<List<FriendEntity>> {
    return DataRepository.service.getApplyFriend()
}
