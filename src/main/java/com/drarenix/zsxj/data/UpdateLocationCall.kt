/*
 * Passes non-null coordinates to service.updateLocation; the wrapped String result can be null.
 */
package com.drarenix.zsxj.data

import com.dalmenix.frame.entity.ResultEntity

internal suspend fun updateLocationCall(latitude: Double, longitude: Double): ResultEntity<String?> = DataRepository.service.updateLocation(latitude, longitude)
