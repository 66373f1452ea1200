/*
 * Publishes the friend list into friendList, replacing whatever onApplyFriendLoaded posted there
 * before it.
 */
package com.drarenix.zsxj.ui.guard

import com.drarenix.zsxj.entity.http.FriendEntity

/**把好友列表发布到 friendList。*/
internal suspend fun GuardViewModel.onFriendListLoaded(list: List<FriendEntity>) {
    this.friendList.postValue(list.toMutableList())
}
