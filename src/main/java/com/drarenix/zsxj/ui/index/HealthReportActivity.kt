/*
 * Menu screen with two buttons: one opens the member's report page, the other opens the guard
 * screen.
 */
package com.drarenix.zsxj.ui.index

import android.content.Context
import android.content.Intent
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.databinding.ActivityHealthReportBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity

class HealthReportActivity : BaseActivity<ActivityHealthReportBinding>() {

    companion object {

        fun start(context: Context) {
            val mIntent = Intent(context, HealthReportActivity::class.java)
            context.startActivity(mIntent)
        }
    }

    override fun ActivityHealthReportBinding.initView() {
        topBar.setTitle("健康报告")
        topBar.addBack()
        myReportBtn.setOnClickListener {
            ReportWebActivity.start(
                mContext,
                AppContext.userViewModel.userInfoEntity.value?.memberId ?: -1
            )
        }
        myGuardBtn.setOnClickListener {
            MyGuardActivity.start(mContext)
        }
    }

    override fun initObserve() {
    }

    override fun initRequestData() {
    }

}
