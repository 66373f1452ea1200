/*
 * Passes an already built multipart avatar part to changeAvatar unchanged.
 */
package com.drarenix.zsxj.data

import com.dalmenix.frame.entity.ResultEntity
import okhttp3.MultipartBody

suspend fun changeAvatarCall(
    /**头像*/
    file: MultipartBody.Part
): ResultEntity<String> {
    return DataRepository.service.changeAvatar(file)
}
