/*
 * Checks registration and password-reset form fields in a fixed order and stops at the first
 * failure with a message. Once every check passes, it sends the data through DataRepository inside
 * launch and passes the result to handleRequest. On success, both submit paths set
 * CacheConstant.register and then run the caller's callback on the main dispatcher. The nickname
 * check sends its request with no validation and logs the success value instead of returning it.
 */
package com.drarenix.zsxj.ui.login

import android.content.Context
import com.drarenix.zsxj.constant.CacheConstant
import com.drarenix.zsxj.data.DataRepository
import com.drarenix.zsxj.ext.handleRequest
import com.drarenix.zsxj.ext.jsonOf
import com.dalmenix.frame.ext.LogLevel
import com.dalmenix.frame.ext.getSimpleClassName
import com.dalmenix.frame.ext.isIgnorable
import com.dalmenix.frame.ext.log
import com.dalmenix.frame.mvvm.BaseViewModel
import com.dalmenix.frame.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegisterViewModel : BaseViewModel() {

    /**
     * The nickname is sent as given, even when empty, and the caller gets no result back.
     */
    fun checkNickName(nickName: String) {
        launch {
            val entity = DataRepository.checkNickName(nickName)
            handleRequest(entity, onSuccess = {
                // Tag the error log with the first caller frame outside the logger
                val element = Thread.currentThread().stackTrace.firstOrNull { !it.isIgnorable() }
                val simpleClassName = element?.getSimpleClassName()
                log(LogLevel.ERROR, simpleClassName ?: "", it, null)
            })
        }
    }

    fun register(
        checkAgreement: Boolean,
        nickName: String,
        phoneNumber: String,
        code: String,
        password: String,
        againPassword: String,
        inviteCode:String,
        successBack: () -> Unit
    ) {
        // The checks return at the first failure, so only one message shows; for example, an empty
        // nickname with mismatched passwords reports only the nickname.
        if(!checkAgreement){
            showMessage("请先同意并阅读用户协议")
            return
        }
        if (nickName.isEmpty()) {
            showMessage("请输入昵称")
            return
        }
        if (phoneNumber.isEmpty()) {
            showMessage("请输入用户手机号码")
            return
        }
        if (code.isEmpty()) {
            showMessage("请输入手机验证码")
            return
        }
        if (password.isEmpty()) {
            showMessage("请输入用户登录密码")
            return
        }
        // This is an exact string comparison, and againPassword has no emptiness check of its own,
        // so an empty confirmation fails here whenever password is non-empty.
        if (password != againPassword) {
            showMessage("请输入确认两次密码是否一致")
            return
        }
        // Loading is shown only after every check has passed.
        showLoading()
        launch {
            // Gender is always sent as "M", and inviteCode is sent even when empty because it is
            // never checked.
            val body = jsonOf(
                "nickName" to nickName,
                "phoneNumber" to phoneNumber,
                "code" to code,
                "password" to password,
                "inviteCode" to inviteCode,
                "gender" to "M"

            )
            val entity = DataRepository.register(body)
            handleRequest(entity, onSuccess = {
                CacheConstant.register = true
                withContext(Dispatchers.Main) {
                    successBack()
                }
            })
        }
    }

    /**
     * Runs the same checks as register without the agreement and nickname checks, and reports
     * failures through ToastUtils with the given context instead of showMessage.
     */
    fun forgotPassword(
        context: Context,
        phoneNumber: String,
        code: String,
        password: String,
        againPassword: String,
        successBack: () -> Unit
    ) {
        if (phoneNumber.isEmpty()) {
            ToastUtils.showToast(context, "请输入用户手机号码")
            return
        }
        if (code.isEmpty()) {
            ToastUtils.showToast(context, "请输入手机验证码")
            return
        }
        if (password.isEmpty()) {
            ToastUtils.showToast(context, "请输入用户登录密码")
            return
        }
        if (password != againPassword) {
            ToastUtils.showToast(context, "请输入确认两次密码是否一致")
            return
        }
        showLoading()
        launch {
            val entity = DataRepository.updatePassword(phoneNumber, code, password)
            handleRequest(entity, onSuccess = {
                CacheConstant.register = true
                withContext(Dispatchers.Main) {
                    successBack()
                }
            })
        }
    }
}
