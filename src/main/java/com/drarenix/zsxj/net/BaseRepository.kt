/*
 * Runs a suspending API call on the IO dispatcher and hands its ResultEntity back to the suspended
 * caller.
 */
package com.drarenix.zsxj.net

import com.dalmenix.frame.entity.ResultEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class BaseRepository {
    //调这个类可以将异步变同步，并在IO线程执行、不阻塞主线程
    suspend fun <T> apiCall(api: suspend () -> ResultEntity<T>): ResultEntity<T> {
        return withContext(Dispatchers.IO) {
            api()
        }
    }
}
