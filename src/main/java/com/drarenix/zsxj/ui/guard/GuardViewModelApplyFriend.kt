/*
 * Publishes friend applications into friendList, which onFriendListLoaded also writes, so
 * whichever posts last wins.
 */
package com.drarenix.zsxj.ui.guard

import com.drarenix.zsxj.entity.http.FriendEntity

/**把好友申请列表发布到 friendList。*/
internal suspend fun GuardViewModel.onApplyFriendLoaded(list: List<FriendEntity>) {
    this.friendList.postValue(list.toMutableList())
}
