/*
 * Message settings screen that only puts a back button and a title on the top bar. It observes
 * nothing and requests no data, and it is opened through start with a plain intent.
 */
package com.drarenix.zsxj.ui.mine

import android.content.Context
import android.content.Intent
import com.drarenix.zsxj.databinding.ActivitySettingMessageBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity

class SettingMessageActivity : BaseActivity<ActivitySettingMessageBinding>() {

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, SettingMessageActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun ActivitySettingMessageBinding.initView() {
        mBinding.topBar.addBack()
        mBinding.topBar.setTitle("消息设置")
    }

    override fun initObserve() {
    }

    override fun initRequestData() {
    }

}
