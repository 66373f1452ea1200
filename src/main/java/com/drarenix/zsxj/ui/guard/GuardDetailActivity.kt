/*
 * Shows a screen titled 守护信息 with a back button. It observes nothing and requests no data.
 */
package com.drarenix.zsxj.ui.guard

import android.content.Context
import android.content.Intent
import com.drarenix.zsxj.databinding.ActivityGuardDetailBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity

class GuardDetailActivity : BaseActivity<ActivityGuardDetailBinding>() {
    override fun ActivityGuardDetailBinding.initView() {
        mBinding.apply {
            topBar.setTitle("守护信息")
            topBar.addBack()

        }
    }

    override fun initObserve() {}

    override fun initRequestData() {}

    companion object {
        /**
         * Starts the activity with no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, GuardDetailActivity::class.java)
            context.startActivity(intent)
        }
    }
}
