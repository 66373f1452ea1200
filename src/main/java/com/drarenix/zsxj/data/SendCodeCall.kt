/*
 * Passes the phone number to service.sendCode; the wrapped String result can be null.
 */
package com.drarenix.zsxj.data

import com.dalmenix.frame.entity.ResultEntity

internal suspend fun sendCodeCall(phoneNumber: String): ResultEntity<String?> = DataRepository.service.sendCode(phoneNumber)
