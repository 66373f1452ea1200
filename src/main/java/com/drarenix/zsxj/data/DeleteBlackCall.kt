/*
 * Passes friendMemberId to deleteBlack; nothing here rejects zero or negative ids.
 */
package com.drarenix.zsxj.data

import com.dalmenix.frame.entity.ResultEntity

/**从黑名单中移除某人*/
suspend fun deleteBlackCall(
    friendMemberId: Int
): ResultEntity<String> {
    return DataRepository.service.deleteBlack(friendMemberId)
}
