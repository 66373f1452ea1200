/*
 * Calls service.unBindWx with no arguments; the wrapped String result can be null.
 */
package com.drarenix.zsxj.data

import com.dalmenix.frame.entity.ResultEntity

internal suspend fun unBindWxCall(): ResultEntity<String?> = DataRepository.service.unBindWx()
