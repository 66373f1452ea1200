/*
 * Suspends on DataRepository.service.uploadComprehensive with the given request body and returns
 * its string ResultEntity.
 */
package com.drarenix.zsxj.data

import com.dalmenix.frame.entity.ResultEntity

import okhttp3.RequestBody

internal suspend fun uploadComprehensiveCall(body: RequestBody): ResultEntity<String> = DataRepository.service.uploadComprehensive(body)
