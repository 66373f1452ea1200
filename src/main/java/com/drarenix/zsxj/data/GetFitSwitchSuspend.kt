/*
 * Forwards the member id to getFitSwitch on the shared service and returns its single-entity
 * result unchanged.
 */
package com.drarenix.zsxj.data

import com.drarenix.zsxj.entity.http.FitSwitchEntity
import com.dalmenix.frame.entity.ResultEntity

suspend fun getFitSwitchSuspend(friendMemberId: Int):ResultEntity<FitSwitchEntity>{
    return DataRepository.service.getFitSwitch(friendMemberId)
}
