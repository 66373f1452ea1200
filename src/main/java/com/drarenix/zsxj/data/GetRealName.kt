/*
 * Forwards to DataRepository.service with no arguments and returns its RealNameEntity result
 * unchanged.
 */
package com.drarenix.zsxj.data

import com.drarenix.zsxj.entity.http.RealNameEntity
import com.dalmenix.frame.entity.ResultEntity

// 获取实名认证结果
suspend fun getRealName(): ResultEntity<RealNameEntity> {
    return DataRepository.service.getRealName()
}
