/*
 * Passes the phone number and code straight to DataRepository.service.loginByCode; the wrapped
 * user info can be null.
 */
package com.drarenix.zsxj.data

import com.drarenix.zsxj.entity.http.UserInfoEntity
import com.dalmenix.frame.entity.ResultEntity

internal suspend fun loginByCodeCall(phoneNumber: String, code: String): ResultEntity<UserInfoEntity?> = DataRepository.service.loginByCode(phoneNumber, code)
