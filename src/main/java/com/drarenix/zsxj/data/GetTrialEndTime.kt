/*
 * Suspends until DataRepository.service yields the TrialEndTimeEntity result, which is returned as
 * is with no caching.
 */
package com.drarenix.zsxj.data

import com.drarenix.zsxj.entity.http.TrialEndTimeEntity
import com.dalmenix.frame.entity.ResultEntity

// 获取试用结束时间
suspend fun getTrialEndTime(): ResultEntity<TrialEndTimeEntity> {
    return DataRepository.service.getTrialEndTime()
}
