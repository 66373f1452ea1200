/*
 * Returns the banner list result from the service's getBanner call without inspecting or
 * unwrapping it.
 */
package com.drarenix.zsxj.data

import com.drarenix.zsxj.entity.http.BannerEntity
import com.dalmenix.frame.entity.ResultEntity

suspend fun getBannerSuspend(): ResultEntity<List<BannerEntity>> {
    return DataRepository.service.getBanner()
}
