/*
 * Hands the member id to the shared service's followFriend call and returns its result unchanged.
 */
package com.drarenix.zsxj.data

import com.dalmenix.frame.entity.ResultEntity

suspend fun followFriendSuspend(friendMemberId: Int): ResultEntity<String> {
    return DataRepository.service.followFriend(friendMemberId)
}
