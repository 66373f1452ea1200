/*
 * Changes the account phone number in two steps. The code button asks CodeViewModel.sendCode to
 * text the typed number. Its success callback locks the button and runs a 60-second countdown on
 * lifecycleScope that unlocks it again. The confirm button passes the number and the code to
 * UserInfoViewModel.updatePhone and finishes when that call's callback runs. Only
 * mUserInfoViewModel is registered with addLoadingObserve.
 */
package com.drarenix.zsxj.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.drarenix.zsxj.databinding.ActivityChangePhoneBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.drarenix.zsxj.ui.login.CodeViewModel
import com.dalmenix.frame.ext.getString
import com.dalmenix.frame.ext.showMessage
import com.dalmenix.frame.utils.TimeUtils

class ChangePhoneActivity : BaseActivity<ActivityChangePhoneBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangePhoneActivity::class.java))
        }
    }

    /**
     * Created lazily through viewModels and scoped to this activity, so it survives configuration
     * changes.
     */
    private val mUserInfoViewModel by viewModels<UserInfoViewModel>()
    private val mCodeViewModel by viewModels<CodeViewModel>()

    override fun initRequestData() {

    }

    override fun initObserve() {
        addLoadingObserve(mUserInfoViewModel)
    }

    override fun initView(binding: ActivityChangePhoneBinding) {
        binding.apply {
            topBar.setTitle("手机号码")
            topBar.addBack()

            getCodeBtn.setOnClickListener {
                mCodeViewModel.sendCode(phoneEt.getString()) {
                    showMessage("短信发送成功请注意查收")
                    // Blocking clicks stops another send while the countdown runs, and the grey
                    // background marks the disabled state.
                    getCodeBtn.isClickable = false
                    getCodeBtn.setBackgroundColor(Color.parseColor("#cccccc"))
                    // 60-second resend countdown, re-enabling the button when it ends
                    TimeUtils.countDownCoroutines(
                        60,
                        {
                            // Each tick writes the value passed to the callback in front of the
                            // resend label.
                            getCodeBtn.text = "${it}s重新发送"
                        },
                        {
                            // The finish callback makes the button clickable again and restores
                            // its orange colour.
                            getCodeBtn.isClickable = true
                            getCodeBtn.setBackgroundColor(Color.parseColor("#F39802"))
                            getCodeBtn.text = "重新发送"
                        },
                        lifecycleScope
                    )
                }
            }

            // Phone and code go to updatePhone exactly as typed, with no empty check on this
            // screen.
            sureBtn.setOnClickListener {
                mUserInfoViewModel.updatePhone(
                    phoneEt.getString(),
                    codeEt.getString()
                ) {
                    // Runs only when updatePhone calls back, so the screen stays open if the
                    // callback never fires.
                    finish()
                }
            }
        }
    }

}
