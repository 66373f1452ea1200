/*
 * Shows a member's health report in a web view whose address carries the member id passed through
 * start.
 */
package com.drarenix.zsxj.ui.index

import android.content.Context
import android.content.Intent
import com.drarenix.zsxj.databinding.ActivityReportWebBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.drarenix.zsxj.ui.mine.addWebView

class ReportWebActivity : BaseActivity<ActivityReportWebBinding>() {

    companion object {
        /**
         * Stores the member id under the extra key that initView reads.
         */
        fun start(context: Context, memberId: Int) {
            context.startActivity(Intent(context, ReportWebActivity::class.java).putExtra("key_member_id", memberId))
        }
    }

    override fun ActivityReportWebBinding.initView() {
        topBar.setTitle("健康报告")
        topBar.addBack()
        // -1 stands in when the extra is absent, giving memberId=-1 in the address.
        val memberId = intent.getIntExtra("key_member_id", -1)
        webFl.addWebView(this@ReportWebActivity, "http://203.0.113.10:8080/report/index?memberId=$memberId")
    }

    /**
     * Has no observers or requests; the web view loads all of the report's content.
     */
    override fun initObserve() {
    }

    override fun initRequestData() {
    }
}
