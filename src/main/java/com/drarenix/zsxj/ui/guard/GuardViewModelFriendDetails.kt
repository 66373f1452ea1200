/*
 * Posts one loaded friend's details to friendEntity as the same object, not a copy.
 */
package com.drarenix.zsxj.ui.guard

import com.drarenix.zsxj.entity.http.FriendEntity

/**把好友详情发布到 friendEntity。*/
internal suspend fun GuardViewModel.onFriendDetailsLoaded(entity: FriendEntity) {
    this.friendEntity.postValue(entity)
}
