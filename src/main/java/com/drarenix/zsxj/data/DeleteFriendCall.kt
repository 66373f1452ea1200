/*
 * Passes friendMemberId to deleteFriend and returns the service's ResultEntity directly.
 */
package com.drarenix.zsxj.data

import com.dalmenix.frame.entity.ResultEntity

/**解除外键*/
suspend fun deleteFriendCall(
    friendMemberId: Int
): ResultEntity<String> {
    return DataRepository.service.deleteFriend(friendMemberId)
}
