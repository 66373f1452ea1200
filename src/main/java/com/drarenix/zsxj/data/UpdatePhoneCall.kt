/*
 * Forwards the phone number and code to service.updatePhone; the wrapped String can be null.
 */
package com.drarenix.zsxj.data

import com.dalmenix.frame.entity.ResultEntity

internal suspend fun updatePhoneCall(phoneNumber: String, code: String): ResultEntity<String?> = DataRepository.service.updatePhone(phoneNumber, code)
