/*
 * Hands the callback whatever entity the shared reference holds, or null if nothing was stored.
 */
package com.drarenix.zsxj.ui.guard

import com.drarenix.zsxj.entity.http.SearchFriendEntity
import kotlin.jvm.internal.Ref

fun invokeSearchAccountCallback(
    callback: (SearchFriendEntity?) -> Unit,
    friendEntity: Ref.ObjectRef<SearchFriendEntity>,
) {
    callback(friendEntity.element)
}
