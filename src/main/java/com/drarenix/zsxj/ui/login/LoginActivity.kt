/*
 * Presents the sign-in screen, where the user can switch between two input modes, request an SMS
 * code, log in through LoginViewModel, or sign in with WeChat. initView wires every click
 * listener, while initObserve attaches loading observers for both view models and listens on the
 * event bus for the WeChat code, which is then exchanged through getAccessToken. The phone and
 * WeChat paths end the same way: call heartbeat, then either set CacheConstant.login, fetch user
 * info, open MainActivity and finish, or open SetInfoOneActivity and keep this screen. Leaving by
 * back takes two presses within two seconds.
 */
package com.drarenix.zsxj.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.constant.CacheConstant
import com.drarenix.zsxj.databinding.ActivityLoginBinding
import com.drarenix.zsxj.ui.base.BaseActivity
import com.drarenix.zsxj.ui.main.MainActivity
import com.drarenix.zsxj.ui.mine.WebActivity
import com.drarenix.zsxj.utils.WeChatUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalmenix.frame.ext.getString
import com.dalmenix.frame.ext.showMessage
import com.dalmenix.frame.utils.TimeUtils

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    private val mLoginViewModel by viewModels<LoginViewModel>()
    private val mCodeViewModel by viewModels<CodeViewModel>()
    /**
     * Time of the last back press. Starting at 0 means the first press always just shows the hint.
     */
    private var lastBackMills = 0L

    companion object {

        fun start(context: Context) {
            val starter = Intent(context, LoginActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun initView(binding: ActivityLoginBinding) {
        // Each mode listener restyles both buttons so only the selected one is large and bold.
        // INVISIBLE keeps the hidden field's layout space, so the other field does not move.
        binding.pwdRb.setOnClickListener {
            binding.pwdRb.textSize = 20f
            binding.pwdRb.setTextColor(Color.parseColor("#FF222222"))
            binding.pwdRb.paint.isFakeBoldText = true
            binding.phoneRb.textSize = 17f
            binding.phoneRb.setTextColor(Color.parseColor("#1B1B1B"))
            binding.phoneRb.paint.isFakeBoldText = false
            binding.pwdEt.visibility = View.INVISIBLE
            binding.codeRl.visibility = View.VISIBLE
        }
        binding.phoneRb.setOnClickListener {
            binding.phoneRb.textSize = 20f
            binding.phoneRb.setTextColor(Color.parseColor("#FF222222"))
            binding.phoneRb.paint.isFakeBoldText = true
            binding.pwdRb.textSize = 17f
            binding.pwdRb.setTextColor(Color.parseColor("#1B1B1B"))
            binding.pwdRb.paint.isFakeBoldText = false
            binding.pwdEt.visibility = View.VISIBLE
            binding.codeRl.visibility = View.INVISIBLE
        }
        binding.getCodeBtn.setOnClickListener {
            // In this callback the button is disabled and greyed before a 60-step countdown
            // starts. The countdown runs in lifecycleScope, so it is cancelled with the activity.
            // Its finishing block restores clickability, colour and label.
            mCodeViewModel.sendCode(binding.phoneEt.getString()) {
                showMessage("短信发送成功请注意查收")
                binding.getCodeBtn.isClickable = false
                binding.getCodeBtn.setBackgroundColor(Color.parseColor("#cccccc"))
                TimeUtils.countDownCoroutines(60, {
                    // it is the per-tick value that countDownCoroutines passes in.
                    binding.getCodeBtn.text = "${it}s重新发送"
                }, {
                    binding.getCodeBtn.isClickable = true
                    binding.getCodeBtn.setBackgroundColor(Color.parseColor("#F39802"))
                    binding.getCodeBtn.text = "重新发送"
                }, lifecycleScope)
            }
        }
        binding.registerTv.setOnClickListener {
            RegisterActivity.start(mContext)
        }
        binding.forgotPwdTv.setOnClickListener {
            ForgotPasswordActivity.start(mContext)
        }
        binding.loginBtn.setOnClickListener {
            // The flags and all three field values are sent whatever the mode. phoneRb.isChecked
            // tells the view model which fields apply. The callback's Boolean chooses between the
            // main screen and the profile-completion screen.
            mLoginViewModel.login(
                mContext,
                binding.agreementCb.isChecked,
                binding.phoneRb.isChecked,
                binding.phoneEt.getString(),
                binding.pwdEt.getString(),
                binding.codeEt.getString()
            ) { infoState ->
                AppContext.userViewModel.heartbeat()
                // heartbeat is called before this branch, so both outcomes start it. The
                // incomplete case does not call finish, so returning from SetInfoOneActivity lands
                // back here.
                if (infoState) {
                    CacheConstant.login = true
                    AppContext.userViewModel.getUserInfo()
                    showMessage("登录成功")
                    MainActivity.start(mContext)
                    finish()
                } else {
                    showMessage("请先完善个人信息")
                    SetInfoOneActivity.start(mContext)
                }
            }
        }
        binding.wxLoginIv.setOnClickListener {
            // The agreement checkbox is checked here because this path does not go through
            // LoginViewModel.login. The WeChat result arrives later as an event_wx_login event.
            if (!binding.agreementCb.isChecked) {
                showMessage("请先同意并阅读用户协议")
                return@setOnClickListener
            }
            WeChatUtils.getInstance(mContext).login()
        }
        binding.agreementTv.setOnClickListener {
            WebActivity.start(mContext, "http://203.0.113.10:8080/agree/")
        }
    }

    override fun initRequestData() {
    }

    override fun initObserve() {
        // Both view models report loading to the shared observer, so sending a code and logging in
        // each show it.
        addLoadingObserve(mLoginViewModel, mCodeViewModel)
        LiveEventBus
            .get("event_wx_login", String::class.java)
            .observe(this) { code ->
                if (code == "cancle") return@observe // the user cancelled in WeChat (WXEntryActivity): no sign-in
                // A null or empty phoneNumber leads to BindPhoneActivity. Only a number together
                // with infoComplete reaches the main screen.
                mLoginViewModel.getAccessToken(code) { userInfo ->
                    AppContext.userViewModel.heartbeat()
                    // WeChat accounts without a phone number have to bind one first
                    if (TextUtils.isEmpty(userInfo.phoneNumber)) BindPhoneActivity.start(mContext)
                    else {
                        if (userInfo.infoComplete) {
                            CacheConstant.login = true
                            AppContext.userViewModel.getUserInfo()
                            showMessage("登录成功")
                            MainActivity.start(mContext)
                            finish()
                        } else {
                            showMessage("请先完善个人信息")
                            SetInfoOneActivity.start(mContext)
                        }
                    }
                }
            }
    }

    override fun onBackPressed() {
        // Example: with lastBackMills at 0, a press at 10000 gives a gap over 2000, so the time is
        // stored and the hint shown. A press at 11500 gives a gap of 1500 and exits. A press at
        // 12500 instead gives a gap of 2500 and shows the hint again.
        if (System.currentTimeMillis() - lastBackMills > 2000) {
            lastBackMills = System.currentTimeMillis()
            showMessage("再按一次退出程序")
        } else super.onBackPressed()
    }
}
