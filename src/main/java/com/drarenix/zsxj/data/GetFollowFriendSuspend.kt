/*
 * Takes no arguments and returns exactly what the service's getFollowFriend call returns, with any
 * exception passing through.
 */
package com.drarenix.zsxj.data

import com.drarenix.zsxj.entity.http.FollowFriendEntity
import com.dalmenix.frame.entity.ResultEntity

suspend fun getFollowFriendSuspend(): ResultEntity<List<FollowFriendEntity>>{
    return DataRepository.service.getFollowFriend()
}
