/*
 * Settings screen that wires its buttons to sub-screens, web pages, cache clearing, account
 * deletion and logout. Deletion and logout both sign out of TUILogin and then call logout() from
 * both the success and the error callback, so the local session is reset whatever the IM result
 * is. logout() tears down the shared AppContext Bluetooth state, clears the stored login flag and
 * token, and swaps the whole activity stack for the login screen.
 */
package com.drarenix.zsxj.ui.mine

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.constant.CacheConstant
import com.drarenix.zsxj.databinding.ActivitySettingBinding
import com.drarenix.zsxj.dialog.AlterDialog
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.drarenix.zsxj.ui.login.LoginActivity
import com.drarenix.zsxj.utils.CacheDataManager
import com.dalmenix.frame.ext.LogLevel
import com.dalmenix.frame.ext.getSimpleClassName
import com.dalmenix.frame.ext.isIgnorable
import com.dalmenix.frame.ext.launchIO
import com.dalmenix.frame.ext.log
import com.dalmenix.frame.ext.showMessage
import com.dalmenix.frame.utils.ActivityStackManager
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingActivity : BaseActivity<ActivitySettingBinding>() {
    companion object {
        fun start(context: Context) {
            val starter = Intent(context, SettingActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Serves two roles here: it provides deleteMember, and it is the coroutine scope for cache
     * clearing. Its loading state is hooked up in initObserve.
     */
    private val mUserInfoViewModel by viewModels<UserInfoViewModel>()

    override fun ActivitySettingBinding.initView() {
        topBar.addBack()
        topBar.setTitle("设置")
        privateBtn.setOnClickListener {
            SettingPrivateActivity.start(mContext)
        }
        messageBtn.setOnClickListener {
            SettingMessageActivity.start(mContext)
        }
        bindBtn.setOnClickListener {
            SettingBindActivity.start(mContext)
        }
        clearCacheBtn.setOnClickListener {
            AlterDialog(mContext)
                .setMessage("是否清除应用缓存？")
                .setButton("清除") {
                    // The body runs in the view model's scope off the main thread. The loading
                    // indicator, hideLoading and the toast are therefore switched onto
                    // Dispatchers.Main around the cache clear.
                    mUserInfoViewModel.launchIO {
                        withContext(Dispatchers.Main) {
                            showLoading()
                        }
                        // Runs between showLoading and hideLoading, so the indicator stays up for
                        // the whole clear.
                        CacheDataManager.clearAllCache(mContext)
                        withContext(Dispatchers.Main) {
                            hideLoading()
                            showMessage("清除成功")
                        }
                    }
                }.show()
        }
        userAgreementBtn.setOnClickListener {
            WebActivity.start(mContext, "http://203.0.113.10:8080/agree/")
        }
        privacyPolicyBtn.setOnClickListener {
            WebActivity.start(mContext, "http://203.0.113.10:8080/PrivacyPolicy/")
        }
        deleteBtn.setOnClickListener {
            AlterDialog(mContext)
                .setMessage("注销后所有账号信息会被清空，是否注销当前账号？")
                .setButton("注销") {
                    // IM sign-out starts only inside the callback that deleteMember invokes, not
                    // right after the confirm tap.
                    mUserInfoViewModel.deleteMember {
                        TUILogin.logout(object : TUICallback() {
                            override fun onSuccess() {
                                // Tag is the simple class name of the first non-logger stack frame
                                val tag = Thread.currentThread().stackTrace
                                    .firstOrNull { !it.isIgnorable() }?.getSimpleClassName()
                                log(LogLevel.ERROR, tag ?: "", "IM 退出登录成功", null)
                                // The IM session is closed at this point, so local teardown can
                                // proceed.
                                logout()
                            }

                            // A failed IM sign-out is only logged. logout() still runs, so the
                            // user is not left signed in locally.
                            override fun onError(errorCode: Int, errorMessage: String?) {
                                val message = "IM 退出登录失败：$errorCode:$errorMessage"
                                val tag = Thread.currentThread().stackTrace
                                    .firstOrNull { !it.isIgnorable() }?.getSimpleClassName()
                                log(LogLevel.ERROR, tag ?: "", message, null)
                                logout()
                            }

                        })
                    }
                }.show()
        }
        logoutBtn.setOnClickListener {
            AlterDialog(mContext)
                .setMessage("是否退出当前账号？")
                .setButton("退出") {
                    // Unlike deletion, plain logout goes straight to IM sign-out with no server
                    // call first.
                    TUILogin.logout(object : TUICallback() {
                        override fun onSuccess() {
                            val tag = Thread.currentThread().stackTrace
                                .firstOrNull { !it.isIgnorable() }?.getSimpleClassName()
                            log(LogLevel.ERROR, tag ?: "", "IM 退出登录成功", null)
                            logout()
                        }

                        // Mirrors the success path. The error code and message are logged, then
                        // the same local teardown runs.
                        override fun onError(errorCode: Int, errorMessage: String?) {
                            val message = "IM 退出登录失败：$errorCode:$errorMessage"
                            val tag = Thread.currentThread().stackTrace
                                .firstOrNull { !it.isIgnorable() }?.getSimpleClassName()
                            log(LogLevel.ERROR, tag ?: "", message, null)
                            logout()
                        }

                    })
                }.show()
        }
    }

    /**
     * The order of steps matters. Bluetooth is disconnected and the current data is reset to null
     * so nothing from the old session lingers. The login flag and token are cleared before
     * LoginActivity starts. All stacked activities are finished first, so the login screen ends up
     * alone on the stack.
     */
    private fun logout() {
        AppContext.bleViewModel.disconnect()
        AppContext.bleViewModel.currentDataEvent.postValue(null)
        CacheConstant.login = false
        CacheConstant.token = ""
        ActivityStackManager.finishAllActivity()
        LoginActivity.start(mContext)
        // Ends this activity as well, in case the stack manager's sweep did not include it.
        finish()
    }

    /**
     * This screen needs no data loaded when it opens.
     */
    override fun initRequestData() {

    }

    override fun initObserve() {
        // Lets the view model's loading signals, such as those around deleteMember, drive this
        // screen's loading indicator.
        addLoadingObserve(mUserInfoViewModel)
    }
}
