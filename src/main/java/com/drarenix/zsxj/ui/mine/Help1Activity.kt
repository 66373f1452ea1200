/*
 * A fixed help page. initView titles the top bar, adds back navigation and fills webFl through
 * addWebView. It passes no top bar, so page titles never replace the fixed title.
 */
package com.drarenix.zsxj.ui.mine

import android.content.Context
import android.content.Intent
import com.drarenix.zsxj.databinding.ActivityHelpBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity

class Help1Activity : BaseActivity<ActivityHelpBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, Help1Activity::class.java))
        }
    }

    override fun ActivityHelpBinding.initView() {
        topBar.setTitle("帮助")
        topBar.addBack()
        webFl.addWebView(this@Help1Activity, "http://203.0.113.10:8080/help/")
    }

    override fun initObserve() {
    }

    override fun initRequestData() {
    }
}
