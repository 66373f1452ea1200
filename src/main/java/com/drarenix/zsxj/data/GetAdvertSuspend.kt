/*
 * Suspends on the service's getAdvert call and returns its market-entity list result untouched.
 */
package com.drarenix.zsxj.data

import com.drarenix.zsxj.entity.http.MarketEntity
import com.dalmenix.frame.entity.ResultEntity

suspend fun getAdvertSuspend(): ResultEntity<List<MarketEntity>> {
    return DataRepository.service.getAdvert()
}
