/*
 * Switches to the main dispatcher to hand a ranking result to the callback, suspends until it
 * returns, and lets anything it throws reach the caller.
 */
package com.drarenix.zsxj.ui.guard

import com.drarenix.zsxj.entity.http.SportsRankingEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**在主线程把运动排行结果交给回调。*/
internal suspend fun GuardViewModel.deliverSportsRanking(
    callback: Function1<SportsRankingEntity, Unit>,
    entity: SportsRankingEntity,
) {
    withContext(Dispatchers.Main) {
        callback(entity)
    }
}
