/*
 * Sends a caller-built RequestBody to changeFitSwitch, with no error handling here.
 */
package com.drarenix.zsxj.data

import com.dalmenix.frame.entity.ResultEntity
import okhttp3.RequestBody

/**wai的开关*/
suspend fun changeFitSwitchCall(
    body: RequestBody
): ResultEntity<String> {
    return DataRepository.service.changeFitSwitch(body)
}
