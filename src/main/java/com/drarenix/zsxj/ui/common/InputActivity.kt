package com.drarenix.zsxj.ui.common

import android.content.Context
import android.content.Intent
import com.drarenix.zsxj.databinding.ActivityInputBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity

class InputActivity : BaseActivity<ActivityInputBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, InputActivity::class.java))
        }
    }

    override fun ActivityInputBinding.initView() {
        mBinding.topBar.setTitle("")
        mBinding.topBar.addBack()
    }

    override fun initObserve() {
    }

    override fun initRequestData() {
    }
}
