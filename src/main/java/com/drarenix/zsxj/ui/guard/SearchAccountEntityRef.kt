/*
 * Stores a found entity in the shared reference that later delivery reads.
 */
package com.drarenix.zsxj.ui.guard

import com.drarenix.zsxj.entity.http.SearchFriendEntity
import kotlin.jvm.internal.Ref

fun storeSearchAccountEntity(friendEntity: Ref.ObjectRef<SearchFriendEntity>, entity: SearchFriendEntity) {
    friendEntity.element = entity
}
