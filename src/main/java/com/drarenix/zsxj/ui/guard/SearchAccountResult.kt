/*
 * Switches to the main dispatcher, then hands the callback the entity held in the shared
 * reference; the caller suspends until the callback returns.
 */
package com.drarenix.zsxj.ui.guard

import com.drarenix.zsxj.entity.http.SearchFriendEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deliverSearchAccount(
    callback: (SearchFriendEntity?) -> Unit,
    friendEntity: Ref.ObjectRef<SearchFriendEntity>,
) {
    withContext(Dispatchers.Main) {
        invokeSearchAccountCallback(callback, friendEntity)
    }
}
