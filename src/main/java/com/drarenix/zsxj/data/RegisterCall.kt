/*
 * Forwards the request body to service.register; the wrapped String can be null.
 */
package com.drarenix.zsxj.data

import com.dalmenix.frame.entity.ResultEntity
import okhttp3.RequestBody

internal suspend fun registerCall(body: RequestBody): ResultEntity<String?> = DataRepository.service.register(body)
