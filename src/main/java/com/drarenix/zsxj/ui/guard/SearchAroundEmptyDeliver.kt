/*
 * Calls the callback with null to signal that there are no results.
 */
package com.drarenix.zsxj.ui.guard

import com.drarenix.zsxj.entity.http.SearchFriendEntity

fun deliverEmptySearchAround(callback: (MutableList<SearchFriendEntity>?) -> Unit) {
    callback(null)
}
