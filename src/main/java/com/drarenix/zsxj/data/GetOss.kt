/*
 * Delegates straight to DataRepository.service and returns its OssEntity result untouched.
 */
package com.drarenix.zsxj.data

import com.drarenix.zsxj.entity.http.OssEntity
import com.dalmenix.frame.entity.ResultEntity

// 获取oss信息
suspend fun getOss(): ResultEntity<OssEntity> {
    return DataRepository.service.getOss()
}
