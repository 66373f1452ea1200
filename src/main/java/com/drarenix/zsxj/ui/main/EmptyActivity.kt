/*
 * A bare screen whose top bar shows an empty title and a back control; it loads no data, observes
 * nothing, and is opened through start.
 */
package com.drarenix.zsxj.ui.main

import android.content.Context
import android.content.Intent
import com.drarenix.zsxj.databinding.ActivityEmptyBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity

class EmptyActivity : BaseActivity<ActivityEmptyBinding>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, EmptyActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView(binding: ActivityEmptyBinding) {
        mBinding.topBar.setTitle("")
        mBinding.topBar.addBack()
    }

    override fun initObserve() {
    }

    override fun initRequestData() {
    }

}
