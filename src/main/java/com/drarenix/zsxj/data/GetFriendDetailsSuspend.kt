/*
 * Passes the member id to the service's getFriendDetails and returns its single FriendEntity
 * result unchanged.
 */
package com.drarenix.zsxj.data

import com.drarenix.zsxj.entity.http.FriendEntity
import com.dalmenix.frame.entity.ResultEntity

suspend fun getFriendDetailsSuspend(friendMemberId: Int): ResultEntity<FriendEntity> {
    return DataRepository.service.getFriendDetails(friendMemberId)
}
