/*
 * Passes the list straight to the callback on the calling thread.
 */
package com.drarenix.zsxj.ui.guard

import com.drarenix.zsxj.entity.http.SearchFriendEntity

fun deliverSearchAround(
    callback: (MutableList<SearchFriendEntity>) -> Unit,
    list: MutableList<SearchFriendEntity>,
) {
    callback(list)
}
