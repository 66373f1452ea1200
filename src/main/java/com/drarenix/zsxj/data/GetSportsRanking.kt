/*
 * Passes queryDate to DataRepository.service without validating it, so its format must match what
 * the service accepts, and returns the result unchanged.
 */
package com.drarenix.zsxj.data

import com.drarenix.zsxj.entity.http.SportsRankingEntity
import com.dalmenix.frame.entity.ResultEntity

// 获取运动排行
suspend fun getSportsRanking(queryDate: String): ResultEntity<SportsRankingEntity> {
    return DataRepository.service.getSportsRanking(queryDate)
}
