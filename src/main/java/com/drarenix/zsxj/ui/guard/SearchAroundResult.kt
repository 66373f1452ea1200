/*
 * Delivers a non-null result list to the callback on the main dispatcher, suspending the caller
 * until the callback finishes.
 */
package com.drarenix.zsxj.ui.guard

import com.drarenix.zsxj.entity.http.SearchFriendEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun searchAroundResult(
    list: MutableList<SearchFriendEntity>,
    callback: (MutableList<SearchFriendEntity>) -> Unit,
) {
    withContext(Dispatchers.Main) {
        deliverSearchAround(callback, list)
    }
}
