/*
 * Takes no arguments; calls deleteMember on the service and returns its result.
 */
package com.drarenix.zsxj.data

import com.dalmenix.frame.entity.ResultEntity

/**注销**/
suspend fun deleteMemberCall(): ResultEntity<String> {
    return DataRepository.service.deleteMember()
}
