/*
 * Screen for linking or unlinking a WeChat account. The label on stateTv is set from the shared
 * user info's wechatBindType, and the click handler branches on that label text. Binding starts a
 * WeChat login, while unbinding first asks for confirmation. The login result comes back through
 * the "event_wx_login" event bus channel and is handed to bindWx.
 */
package com.drarenix.zsxj.ui.mine

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.databinding.ActivitySettingBindBinding
import com.drarenix.zsxj.dialog.AlterDialog
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.drarenix.zsxj.utils.WeChatUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class SettingBindActivity : BaseActivity<ActivitySettingBindBinding>() {

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, SettingBindActivity::class.java)
            context.startActivity(starter)
        }
    }

    private val mUserInfoViewModel by viewModels<UserInfoViewModel>()

    override fun ActivitySettingBindBinding.initView() {
        topBar.addBack()
        topBar.setTitle("账号绑定")

        stateRl.setOnClickListener {
            // The branch matches the exact label strings written by the observer in initObserve,
            // so changing either text means changing both places.
            if (stateTv.text.toString() == "去绑定") {
                WeChatUtils.getInstance(mContext).login()
            } else {
                AlterDialog(mContext).setMessage("是否解除微信绑定？")
                    .setButton {
                        mUserInfoViewModel.unBindWx()
                    }.show()
            }
        }
    }

    override fun initObserve() {
        addLoadingObserve(mUserInfoViewModel)
        AppContext.userViewModel.userInfoEntity.observe(this) {
            // A null entity, or any wechatBindType other than 1, shows the bind label.
            if (it?.wechatBindType == 1) {
                mBinding.stateTv.text = "去解绑"
            } else {
                mBinding.stateTv.text = "去绑定"
            }
        }

        // This observer is tied to the activity lifecycle, so a login result only reaches bindWx
        // while this screen is alive.
        LiveEventBus.get("event_wx_login", String::class.java).observe(this) {
            if (it == "cancle") return@observe // the user cancelled in WeChat (WXEntryActivity): nothing to bind
            mUserInfoViewModel.bindWx(it)
        }
    }

    /**
     * Nothing is requested here, because the bind state comes from the shared
     * AppContext.userViewModel.
     */
    override fun initRequestData() {
    }

}
