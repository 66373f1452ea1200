/*
 * Shows a feedback screen that only sets its title and back button; it observes nothing and
 * requests no data.
 */
package com.drarenix.zsxj.ui.mine

import android.content.Context
import android.content.Intent
import com.drarenix.zsxj.databinding.ActivityFeedbackBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {


    companion object {
        fun start(context: Context) =
            context.startActivity(Intent(context, FeedbackActivity::class.java))
    }

    /**
     * Sets up only the top bar; no other views are wired.
     */
    override fun ActivityFeedbackBinding.initView() {
        mBinding.topBar.setTitle("意见反馈")
        mBinding.topBar.addBack()
    }

    override fun initObserve() {
    }

    override fun initRequestData() {
    }

}
