package com.drarenix.zsxj.ext

import com.drarenix.zsxj.constant.CacheConstant
import com.drarenix.zsxj.ui.login.LoginActivity
import com.dalmenix.frame.entity.ResultEntity
import com.dalmenix.frame.mvvm.BaseViewModel
import com.dalmenix.frame.utils.ActivityStackManager
import com.dalmenix.frame.utils.ToastUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun <T : Any> BaseViewModel.handleRequest(
    result: ResultEntity<T>,
    // errorBlock stands before onSuccess so that a trailing lambda is the success block.
    errorBlock: suspend CoroutineScope.(ResultEntity<T>) -> Boolean = { false },
    onSuccess: suspend CoroutineScope.(T?) -> Unit = {},
) {
    // coroutineScope makes this call return only after any coroutines the blocks launch have
    // finished.
    coroutineScope<Unit> {
        // The dialog is dismissed before any branch, so every response code ends loading.
        loadingChange.dismissDialog.postValue(true)
        // On code 0 the data may still be null, so onSuccess must handle null.
        when (result.code) {
            //成功
            0 -> onSuccess(result.data)
            //登录过期
            401 -> {
                // The token is cleared even when no activity is open; login opens only if one is.
                CacheConstant.token = ""
                ActivityStackManager.getCurrentActivity()?.let {
                    LoginActivity.start(it)
                }
            }
            else -> {
                // Return true from errorBlock to suppress the default toast; the default block
                // returns false.
                if (!errorBlock(result)) {
                    //错误未被拦截时 统一提示错误信息
                    ToastUtils.showToast(result.msg)
                }
            }
        }
    }

}
