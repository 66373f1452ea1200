/*
 * Forwards the request body to service.realName and returns its wrapped String result.
 */
package com.drarenix.zsxj.data

import com.dalmenix.frame.entity.ResultEntity
import okhttp3.RequestBody

internal suspend fun realNameCall(body: RequestBody): ResultEntity<String> = DataRepository.service.realName(body)
