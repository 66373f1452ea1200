/*
 * Forwards applyId and applyStatus to DataRepository.service in that order, and no status value is
 * checked here.
 */
package com.drarenix.zsxj.data

import com.dalmenix.frame.entity.ResultEntity

// 处理关注申请
suspend fun handleApplyFollow(
    applyId: Int,
    applyStatus: Int
): ResultEntity<String> {
    return DataRepository.service.handleApplyFollow(applyId, applyStatus)
}
