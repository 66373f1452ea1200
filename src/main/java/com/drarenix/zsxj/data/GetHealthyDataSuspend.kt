/*
 * Passes the member id and the date string, in that order, to the service's getHealthyData and
 * returns its result unchanged.
 */
package com.drarenix.zsxj.data

import com.drarenix.zsxj.entity.http.HealthyDataEntity
import com.dalmenix.frame.entity.ResultEntity

suspend fun getHealthyDataSuspend(friendMemberId: Int, queryDate: String): ResultEntity<HealthyDataEntity> {
    return DataRepository.service.getHealthyData(friendMemberId, queryDate)
}
