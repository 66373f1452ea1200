/*
 * Loads launch page data through the repository and passes its first entry, or null, to a callback
 * on the main thread.
 */
package com.drarenix.zsxj.ui

import com.drarenix.zsxj.data.DataRepository
import com.drarenix.zsxj.entity.http.LaunchPageEntity
import com.drarenix.zsxj.ext.handleRequest
import com.dalmenix.frame.mvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplashViewModel : BaseViewModel() {

    fun launchPage(callBack: (LaunchPageEntity?) -> Unit) {
        var pageData: LaunchPageEntity? = null
        launch({
            handleRequest(DataRepository.launchPage(), onSuccess = {
                pageData = it?.get(0)
            })
        }, {}, {
            // Runs on the main dispatcher; pageData remains null unless onSuccess set it.
            withContext(Dispatchers.Main) {
                callBack.invoke(pageData)
            }
        })
    }
}
