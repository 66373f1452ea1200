/*
 * Hands the keyword unchanged to the service's getBlackList call, and any exception it throws
 * reaches the caller.
 */
package com.drarenix.zsxj.data

import com.drarenix.zsxj.entity.http.BlackEntity
import com.dalmenix.frame.entity.ResultEntity

suspend fun getBlackListSuspend(keyWord: String): ResultEntity<List<BlackEntity>> {
    return DataRepository.service.getBlackList(keyWord)
}
