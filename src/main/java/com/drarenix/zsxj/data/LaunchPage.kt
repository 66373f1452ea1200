/*
 * Fetches the LaunchPageEntity list through DataRepository.service and leaves the list's order and
 * emptiness to callers.
 */
package com.drarenix.zsxj.data

import com.drarenix.zsxj.entity.http.LaunchPageEntity
import com.dalmenix.frame.entity.ResultEntity

// 获取启动页
suspend fun launchPage(): ResultEntity<List<LaunchPageEntity>> {
    return DataRepository.service.launchPage()
}
