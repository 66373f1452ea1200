/*
 * Publishes a loaded follow list to followList, and toMutableList copies it so later changes by
 * the caller stay unseen.
 */
package com.drarenix.zsxj.ui.guard

import com.drarenix.zsxj.entity.http.FollowFriendEntity

/**把关注列表发布到 followList。*/
internal suspend fun GuardViewModel.onFollowListLoaded(list: List<FollowFriendEntity>) {
    this.followList.postValue(list.toMutableList())
}
