/*
 * Screen that offers four ways to add a member, one per row. Each row's click listener starts one
 * action: share an invite link through WeChat, open the scanner, open account following, or open
 * accounts around. The screen keeps no state of its own and has nothing to observe or load. The
 * only outside data it reads is the current user's invite code from AppContext.userViewModel.
 */
package com.drarenix.zsxj.ui.guard

import android.content.Context
import android.content.Intent
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.databinding.ActivityInviteMemberBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.drarenix.zsxj.ui.mine.ScanActivity
import com.drarenix.zsxj.utils.WeChatUtils

/**
 *邀请新成员
 */
class InviteMemberActivity : BaseActivity<ActivityInviteMemberBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, InviteMemberActivity::class.java))
        }
    }

    override fun ActivityInviteMemberBinding.initView() {
        topBar.setTitle("邀请新成员")
        topBar.addBack()

        connectFollowingRl.setOnClickListener {
            // Shares an invite link built from the current user's invite code. If the user info
            // has not loaded yet, nothing is shared.
            val inviteCode = AppContext.userViewModel.userInfoEntity.value?.inviteCode ?: return@setOnClickListener
            // The title, the empty description and the final 0 are passed straight to shareUrl.
            WeChatUtils.getInstance(mContext).shareUrl(
                "http://203.0.113.10:8080/logon/index?inviteCode=${inviteCode}",
                "邀请新成员",
                "",
                0
            )
        }

        codeFollowingRl.setOnClickListener {
            // The 1 is passed to ScanActivity unchanged.
            ScanActivity.start(mContext, 1)
        }

        accountFollowingRl.setOnClickListener {
            AccountFollowingActivity.start(mContext)
        }

        accountAroundRl.setOnClickListener {
            AccountAroundActivity.start(mContext)
        }
    }

    /**
     * Left empty because the screen watches no LiveData.
     */
    override fun initObserve() {
    }

    override fun initRequestData() {

    }
}
