/*
 * Registration screen with two flows. The send-code button passes the phone text to CodeViewModel;
 * on success it blocks clicks on itself and runs a 60-step countdown before it can be used again.
 * The register button reads every field once and hands them to RegisterViewModel, whose success
 * callback opens a dialog that ends the screen. initObserve ties the loading display to both view
 * models.
 */
package com.drarenix.zsxj.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.drarenix.zsxj.databinding.ActivityRegisterBinding
import com.drarenix.zsxj.dialog.NewRegisterDialog
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.drarenix.zsxj.ui.mine.WebActivity
import com.dalmenix.frame.ext.showMessage
import com.dalmenix.frame.ext.string
import com.dalmenix.frame.utils.TimeUtils

class RegisterActivity : BaseActivity<ActivityRegisterBinding>() {

    /**
     * Registration and SMS sending use separate view models so each keeps its own request state.
     */
    private val mRegisterViewModel: RegisterViewModel by viewModels()
    private val mCodeViewModel: CodeViewModel by viewModels()

    override fun ActivityRegisterBinding.initView() {
        mBinding.apply {
            topBar.addBack()
            topBar.setTitle("注册")

            getCodeBtn.setOnClickListener {
                mCodeViewModel.sendCode(phoneEt.string) {
                    showMessage("短信发送成功请注意查收")
                    // The button only stops accepting clicks; onFinish later restores
                    // clickability, the orange colour and the resend text.
                    getCodeBtn.isClickable = false
                    getCodeBtn.setBackgroundColor(Color.parseColor("#cccccc"))
                    // The countdown runs in lifecycleScope, so it is bound to this activity's
                    // lifecycle.
                    TimeUtils.countDownCoroutines(
                        totalTime = 60,
                        onTick = {
                            getCodeBtn.text = "${it}s重新发送"
                        },
                        onFinish = {
                            getCodeBtn.isClickable = true
                            getCodeBtn.setBackgroundColor(Color.parseColor("#F39802"))
                            getCodeBtn.text = "重新发送"
                        },
                        scope = lifecycleScope
                    )
                }
            }

            registerBtn.setOnClickListener {
                // These locals shadow the view names with their text values, taken at click time;
                // this handler checks none of them itself.
                val agreementCb = agreementCb.isChecked
                val userEt = userEt.string
                val phoneEt = phoneEt.string
                val codeEt = codeEt.string
                val pwdEt = pwdEt.string
                val pwdAgainEt = pwdAgainEt.string
                val inviteCodeEt = inviteCodeEt.string
                mRegisterViewModel.register(agreementCb, userEt, phoneEt, codeEt, pwdEt
                    , pwdAgainEt, inviteCodeEt) {
                    // Success only shows the dialog; the message and finish() wait for the
                    // dialog's click.
                    NewRegisterDialog(mContext)
                        .setClick {
                            showMessage("注册成功请重新登录")
                            finish()
                        }.show()
                }
            }
            agreementTv.setOnClickListener {
                WebActivity.start(mContext, "http://203.0.113.10:8080/agree/")
            }
        }

    }

    /**
     * Nothing is loaded when the screen opens.
     */
    override fun initRequestData() {
    }

    override fun initObserve() {
        addLoadingObserve(mRegisterViewModel, mCodeViewModel)
    }

    companion object {
        /**
         * No extras are passed, so the screen starts with empty fields.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, RegisterActivity::class.java))
        }
    }
}
