/*
 * Binds a phone number with an SMS code and then finishes logging in. Asking for a code locks the
 * send button during a countdown. Confirming sends the phone and code; on success it marks the
 * user as logged in, refreshes the shared user info, opens the main screen, and closes both this
 * screen and the login screen.
 */
package com.drarenix.zsxj.ui.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.constant.CacheConstant
import com.drarenix.zsxj.databinding.ActivityBindPhotoBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.drarenix.zsxj.ui.main.MainActivity
import com.drarenix.zsxj.ui.mine.UserInfoViewModel
import com.dalmenix.frame.ext.showMessage
import com.dalmenix.frame.ext.string
import com.dalmenix.frame.utils.ActivityStackManager
import com.dalmenix.frame.utils.TimeUtils

class BindPhoneActivity : BaseActivity<ActivityBindPhotoBinding>() {
    private val mUserInfoViewModel by viewModels<UserInfoViewModel>()
    private val mCodeViewModel by viewModels<CodeViewModel>()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BindPhoneActivity::class.java))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun ActivityBindPhotoBinding.initView() {
        topBar.addBack()
        topBar.setTitle("绑定手机号")
        // The button is locked only in the success callback, so a failed send leaves it clickable
        // for another try.
        getCodeBtn.setOnClickListener {
            mCodeViewModel.sendCode(phoneEt.string) {
                showMessage("短信发送成功请注意查收")
                getCodeBtn.isClickable = false
                getCodeBtn.setBackgroundColor(Color.parseColor("#cccccc"))
                // 60 second countdown before the code can be requested again
                TimeUtils.countDownCoroutines(
                    60, {
                        // The value is the countdown's current remaining count, shown in front of
                        // the resend label.
                        getCodeBtn.text = "${it}s重新发送"
                    }, {
                        // When the countdown ends, the button becomes clickable again and gets
                        // back its orange background and plain resend label.
                        getCodeBtn.isClickable = true
                        getCodeBtn.setBackgroundColor(Color.parseColor("#F39802"))
                        getCodeBtn.text = "重新发送"
                    }, lifecycleScope
                )
            }
        }
        sureBtn.setOnClickListener {
            val phone = phoneEt.string
            // The callback runs only when the update succeeds. LoginActivity is closed through the
            // stack manager and this screen through finish, so going back from the main screen
            // reaches neither.
            mUserInfoViewModel.updatePhone(phone, codeEt.string) {
                CacheConstant.login = true
                AppContext.userViewModel.getUserInfo()
                showMessage("登录成功")
                MainActivity.start(mContext)
                ActivityStackManager.finishActivity(LoginActivity::class.java)
                finish()
            }
        }
    }

    override fun initObserve() {
        // Only the user info view model's loading state is observed, so sending a code shows no
        // loading indicator here.
        addLoadingObserve(mUserInfoViewModel)
    }

    override fun initRequestData() {

    }
}
