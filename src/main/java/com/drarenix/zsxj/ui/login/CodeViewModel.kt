/*
 * Checks that a phone number was entered, then asks DataRepository to send a verification code
 * inside the view model's coroutine.
 */
package com.drarenix.zsxj.ui.login

import android.text.TextUtils
import com.drarenix.zsxj.data.DataRepository
import com.drarenix.zsxj.ext.handleRequest
import com.dalmenix.frame.mvvm.BaseViewModel
import com.dalmenix.frame.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CodeViewModel : BaseViewModel() {


    fun sendCode(phoneNumber: String, successBack: () -> Unit) {
        // An empty number only shows a toast, so no request is sent and no loading indicator
        // starts.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast("请输入手机号码")
            return
        }
        launch {
            showLoading()
            val entity = DataRepository.sendCode(phoneNumber)
            // The success callback is moved to the main thread because callers use it to change
            // views.
            handleRequest(entity, onSuccess = {
                withContext(Dispatchers.Main) {
                    successBack()
                }
            })
        }
    }

}
