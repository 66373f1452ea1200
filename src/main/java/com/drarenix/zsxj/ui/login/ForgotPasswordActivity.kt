/*
 * Screen for resetting a forgotten password. The code button asks CodeViewModel to send an SMS
 * code and, on success, locks itself for a 60-second countdown. The confirm button passes phone,
 * code and both password entries to RegisterViewModel and closes the screen on success. Loading
 * state from both view models is observed.
 */
package com.drarenix.zsxj.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.drarenix.zsxj.databinding.ActivityForgotPasswordBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.dalmenix.frame.ext.getString
import com.dalmenix.frame.ext.showMessage
import com.dalmenix.frame.utils.TimeUtils

/**
 * 找回密码
 */
class ForgotPasswordActivity : BaseActivity<ActivityForgotPasswordBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, ForgotPasswordActivity::class.java)
            )
        }
    }

    private val mRegisterViewModel: RegisterViewModel by viewModels()
    private val mCodeViewModel: CodeViewModel by viewModels()

    override fun initRequestData() {
    }

    override fun ActivityForgotPasswordBinding.initView() {
        topBar.addBack()
        topBar.setTitle("忘记密码")

        getCodeBtn.setOnClickListener {
            mCodeViewModel.sendCode(phoneEt.getString()) {
                showMessage("短信发送成功请注意查收")
                // Disabling clicks and greying the button stops another code from being requested
                // until the countdown's finish callback restores it.
                getCodeBtn.isClickable = false
                getCodeBtn.setBackgroundColor(Color.parseColor("#cccccc"))
                // Each tick relabels the button with the seconds left, for example 60s, then 59s.
                // lifecycleScope is passed so the countdown is tied to this activity.
                TimeUtils.countDownCoroutines(60, {
                    getCodeBtn.text = "${it}s重新发送"
                }, {
                    getCodeBtn.isClickable = true
                    getCodeBtn.setBackgroundColor(Color.parseColor("#F39802"))
                    getCodeBtn.text = "重新发送"
                }, lifecycleScope)
            }
        }
        sureBtn.setOnClickListener {
            mRegisterViewModel.forgotPassword(
                mContext,
                phoneEt.getString(),
                codeEt.getString(),
                pwdEt.getString(),
                pwdAgainEt.getString()
            ) {
                showMessage("密码找回成功请重新登录")
                finish()
            }
        }

    }

    override fun initObserve() {
        addLoadingObserve(mRegisterViewModel, mCodeViewModel)
    }
}
