/*
 * Screen for entering a remark for one member, opened through start with that member's id. Tapping
 * the confirm button sends the id and the typed text to GuardViewModel.setRemarks and closes the
 * screen once the view model calls back. Loading state comes from the same view model through
 * addLoadingObserve.
 */
package com.drarenix.zsxj.ui.guard

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.drarenix.zsxj.databinding.ActivityInputLabelBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.dalmenix.frame.ext.getString

class InputLabelActivity : BaseActivity<ActivityInputLabelBinding>() {

    companion object {

        private const val MEMBER_ID = "memberId"

        fun start(context: Context, memberId: Int) {
            val starter = Intent(context, InputLabelActivity::class.java)
            starter.putExtra(MEMBER_ID, memberId)
            context.startActivity(starter)
        }
    }

    private val mGuardViewModel by viewModels<GuardViewModel>()

    private val memberId by lazy {
        // Lazy, so the intent is read on first use. A null intent or a missing extra both give -1,
        // and that -1 is sent to setRemarks as it is.
        intent?.getIntExtra(MEMBER_ID, -1)?:-1
    }

    override fun ActivityInputLabelBinding.initView() {
        topBar.setTitle("设置备注")
        topBar.addBack()
        sureBtn.setOnClickListener {
            mGuardViewModel.setRemarks(
                memberId,
                contentEt.getString()
            ) {
                // Runs only when setRemarks invokes this completion block; otherwise the screen
                // stays open.
                finish()
            }
        }
    }

    override fun initObserve() {
        addLoadingObserve(mGuardViewModel)
    }

    override fun initRequestData() {

    }
}
