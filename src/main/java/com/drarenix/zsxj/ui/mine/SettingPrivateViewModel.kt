/*
 * Loads and saves three privacy switches through DataRepository in BaseViewModel coroutines,
 * showing loading before each request and returning loaded settings through a callback on the main
 * thread.
 */
package com.drarenix.zsxj.ui.mine

import com.drarenix.zsxj.data.DataRepository
import com.drarenix.zsxj.entity.http.SettingEntity
import com.drarenix.zsxj.ext.handleRequest
import com.drarenix.zsxj.ext.jsonOf
import com.dalmenix.frame.mvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingPrivateViewModel : BaseViewModel() {
    fun getSetting(callBack: (SettingEntity?) -> Unit) {
        launch {
            showLoading()
            handleRequest(DataRepository.getSetting()) {
                // The callback runs on the main dispatcher so callers can update views directly,
                // and its parameter type allows null.
                withContext(Dispatchers.Main) {
                    callBack.invoke(it)
                }
            }
        }
    }

    fun setSetting(openLocation: Boolean, friendApply: Boolean, openPhone: Boolean) {
        launch {
            showLoading()
            // Each Boolean is sent as 1 or 0, so true, false, true becomes openLocation 1,
            // friendApply 0, openPhone 1.
            val body = jsonOf(
                "openLocation" to if (openLocation) 1 else 0,
                "friendApply" to if (friendApply) 1 else 0,
                "openPhone" to if (openPhone) 1 else 0
            )
            handleRequest(DataRepository.changeSetting(body)) {
                // Only this message reports the result, since setSetting takes no callback.
                showMessage("设置修改成功")
            }
        }
    }
}
