/*
 * Must be called from a coroutine, and forwards the three filter strings to the service's
 * getFriend.
 */
package com.drarenix.zsxj.data

import com.drarenix.zsxj.entity.http.FriendEntity
import com.dalmenix.frame.entity.ResultEntity

suspend fun getFriendSuspend(
    friendType: String,
    groupName: String,
    keyWord: String
): ResultEntity<List<FriendEntity>> {
    // All three are Strings, so the compiler cannot catch swapped arguments here.
    return DataRepository.service.getFriend(friendType, groupName, keyWord)
}
