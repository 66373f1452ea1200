/*
 * Passes an access code to DataRepository.service.wxLogin and returns the wrapped UserInfoEntity
 * result.
 */
package com.drarenix.zsxj.data

import com.drarenix.zsxj.entity.http.UserInfoEntity
import com.dalmenix.frame.entity.ResultEntity

internal suspend fun wxLoginCall(accessCode: String): ResultEntity<UserInfoEntity> = DataRepository.service.wxLogin(accessCode)
