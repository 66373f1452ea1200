/*
 * Sends the prepared request body to DataRepository.service.login; the wrapped user info can be
 * null.
 */
package com.drarenix.zsxj.data

import com.drarenix.zsxj.entity.http.UserInfoEntity
import com.dalmenix.frame.entity.ResultEntity
import okhttp3.RequestBody

internal suspend fun loginCall(body: RequestBody): ResultEntity<UserInfoEntity?> = DataRepository.service.login(body)
