/*
 * Hands the loaded switch settings to fitSwitchEntity as the same object, with no copy or check.
 */
package com.drarenix.zsxj.ui.guard

import com.drarenix.zsxj.entity.http.FitSwitchEntity

/**把开关设置发布到 fitSwitchEntity。*/
internal suspend fun GuardViewModel.onFitSwitchLoaded(entity: FitSwitchEntity) {
    this.fitSwitchEntity.postValue(entity)
}
