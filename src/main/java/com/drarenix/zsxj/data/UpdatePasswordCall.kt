/*
 * Forwards the phone number, code and new password, in that order, to service.updatePassword.
 */
package com.drarenix.zsxj.data

import com.dalmenix.frame.entity.ResultEntity

internal suspend fun updatePasswordCall(phoneNumber: String, code: String, newPassword: String): ResultEntity<String?> = DataRepository.service.updatePassword(phoneNumber, code, newPassword)
