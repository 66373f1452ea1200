/*
 * Passes possibly null coordinates unchanged to service.searchAround, which returns a wrapped list
 * of friend entries.
 */
package com.drarenix.zsxj.data

import com.drarenix.zsxj.entity.http.SearchFriendEntity
import com.dalmenix.frame.entity.ResultEntity

internal suspend fun searchAroundCall(latitude: Double?, longitude: Double?): ResultEntity<List<SearchFriendEntity>> = DataRepository.service.searchAround(latitude, longitude)
