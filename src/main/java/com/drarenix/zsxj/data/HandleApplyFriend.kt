/*
 * Passes applyId and applyType through unchecked and in the same order, returning the service's
 * String result.
 */
package com.drarenix.zsxj.data

import com.dalmenix.frame.entity.ResultEntity

// 处理好友申请
suspend fun handleApplyFriend(applyId: Int, applyType: Int): ResultEntity<String> {
    return DataRepository.service.handleApplyFriend(applyId, applyType)
}
