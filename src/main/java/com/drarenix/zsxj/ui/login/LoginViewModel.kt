/*
 * Signs a user in for the login screen. It checks the form, then logs in with either a password or
 * an SMS code. When a user comes back, it caches the token and member id in CacheConstant,
 * re-initialises the app's view models and calls back on the main thread. getAccessToken runs the
 * same post-login steps after exchanging an access code. If the result carries no data, neither
 * callback fires.
 */
package com.drarenix.zsxj.ui.login

import android.content.Context
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.constant.CacheConstant
import com.drarenix.zsxj.data.DataRepository
import com.drarenix.zsxj.entity.http.UserInfoEntity
import com.drarenix.zsxj.ext.handleRequest
import com.drarenix.zsxj.ext.jsonOf
import com.dalmenix.frame.mvvm.BaseViewModel
import com.dalmenix.frame.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginViewModel : BaseViewModel() {

    fun login(
        context: Context,
        checkAgreement: Boolean,
        isPhone: Boolean,
        phoneNumber: String,
        password: String,
        code: String,
        successBack: (Boolean) -> Unit
    ) {
        // The agreement check runs first and reports through showMessage, while the later checks
        // use toasts and need context.
        if (!checkAgreement) {
            showMessage("请先同意并阅读用户协议")
            return
        }
        if (phoneNumber.isEmpty()) {
            ToastUtils.showToast(context, "请输入用户手机号码")
            return
        }
        // isPhone true means password login and false means SMS-code login, so only the matching
        // field is required; for example, isPhone=false with an empty password still proceeds when
        // code is filled.
        if (isPhone) {
            if (password.isEmpty()) {
                ToastUtils.showToast(context, "请输入用户登录密码")
                return
            }
        } else {
            if (code.isEmpty()) {
                ToastUtils.showToast(context, "请输入短信验证码")
                return
            }
        }
        showLoading()
        launch {
            val result =
                if (!isPhone) DataRepository.loginByCode(phoneNumber, code) else DataRepository.login(
                    jsonOf("phoneNumber" to phoneNumber, "password" to password)
                )
            handleRequest(result) { data: UserInfoEntity? ->
                data?.let {
                    // The credentials are cached before initViewModel, and the callback is
                    // switched onto Dispatchers.Main afterwards.
                    CacheConstant.token = it.token
                    CacheConstant.uid = it.memberId
                    AppContext.mAppContext.initViewModel()
                    withContext(Dispatchers.Main) {
                        // Only the infoComplete flag is passed back, unlike getAccessToken, which
                        // hands over the whole entity.
                        successBack.invoke(it.infoComplete)
                    }
                }
            }
        }
    }

    /**
     * Skips the form checks and shows loading at once; the callback receives the full
     * UserInfoEntity.
     */
    fun getAccessToken(accessCode: String, successBack: (UserInfoEntity) -> Unit) {
        showLoading()
        launch {
            val result = DataRepository.wxLogin(accessCode)
            handleRequest(result) { data: UserInfoEntity? ->
                data?.let {
                    CacheConstant.token = it.token
                    CacheConstant.uid = it.memberId
                    AppContext.mAppContext.initViewModel()
                    withContext(Dispatchers.Main) {
                        successBack.invoke(it)
                    }
                }
            }
        }
    }
}
