/*
 * Publishes a loaded blacklist into blackList as a new mutable copy of the input.
 */
package com.drarenix.zsxj.ui.guard

import com.drarenix.zsxj.entity.http.BlackEntity

/**把黑名单列表发布到 blackList。*/
internal suspend fun GuardViewModel.onBlackListLoaded(list: List<BlackEntity>) {
    this.blackList.postValue(list.toMutableList())
}
