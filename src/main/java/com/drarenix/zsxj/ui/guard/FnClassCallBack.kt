package com.drarenix.zsxj.ui.guard

import kotlinx.coroutines.CoroutineScope

/**
 * A view-model step's success callback as a class: runs in the request's coroutine with its result.
 */
interface FnClassCallBack<T> {
    suspend fun invoke(coroutineScope: CoroutineScope, s: T)
}
