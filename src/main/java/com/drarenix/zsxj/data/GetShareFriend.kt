/*
 * Returns the FriendEntity list from DataRepository.service as given, so any error state inside
 * ResultEntity passes through unhandled.
 */
package com.drarenix.zsxj.data

import com.drarenix.zsxj.entity.http.FriendEntity
import com.dalmenix.frame.entity.ResultEntity

// 获取分享给好友
suspend fun getShareFriend(): ResultEntity<List<FriendEntity>> {
    return DataRepository.service.getShareFriend()
}
