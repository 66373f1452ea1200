/*
 * Signals an empty search result by calling the callback with null, after switching to the main
 * dispatcher.
 */
package com.drarenix.zsxj.ui.guard

import com.drarenix.zsxj.entity.http.SearchFriendEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun searchAroundEmpty(
    callback: (MutableList<SearchFriendEntity>?) -> Unit,
) {
    withContext(Dispatchers.Main) {
        deliverEmptySearchAround(callback)
    }
}
