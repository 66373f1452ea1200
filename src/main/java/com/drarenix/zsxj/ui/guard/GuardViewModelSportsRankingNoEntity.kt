/*
 * Signals that there is no ranking by calling the callback with null on the main dispatcher, so
 * the callback must accept a nullable parameter.
 */
package com.drarenix.zsxj.ui.guard

import com.drarenix.zsxj.entity.http.SportsRankingEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**在主线程以 null 调用回调，表示没有排行结果。*/
internal suspend fun GuardViewModel.deliverEmptySportsRanking(callback: Function1<SportsRankingEntity?, Unit>) {
    withContext(Dispatchers.Main) {
        callback(null)
    }
}
