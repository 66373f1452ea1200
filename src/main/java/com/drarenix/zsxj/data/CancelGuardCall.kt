/*
 * Suspending wrapper that passes a member id straight to DataRepository.service.cancelGuard.
 */
package com.drarenix.zsxj.data

import com.dalmenix.frame.entity.ResultEntity

suspend fun cancelGuardCall(
    /**会员id*/
    friendMemberId: Int
): ResultEntity<String> {
    return DataRepository.service.cancelGuard(friendMemberId)
}
