/*
 * Each call goes to DataRepository.service afresh, and nothing here caches or transforms the
 * UserInfoEntity result.
 */
package com.drarenix.zsxj.data

import com.drarenix.zsxj.entity.http.UserInfoEntity
import com.dalmenix.frame.entity.ResultEntity

// 获取用户信息
suspend fun getUserInfo(): ResultEntity<UserInfoEntity> {
    return DataRepository.service.getUserInfo()
}
