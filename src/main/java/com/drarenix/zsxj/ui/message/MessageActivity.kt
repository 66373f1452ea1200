/*
 * Hosts the message screen: a top bar and four radio buttons, each of which switches the shared
 * container fl_container to one fragment. The four fragments are system messages, the
 * TUIConversationFragment conversation list, friend applications and follow applications. Nullable
 * fields cache them, and switchFragment fills the fields lazily. It then hides all four and shows
 * or adds only the selected one in a single transaction, so each tab keeps its state between
 * switches. initView opens the system tab first.
 */
package com.drarenix.zsxj.ui.message

import android.content.Context
import android.content.Intent
import com.drarenix.zsxj.R
import com.drarenix.zsxj.databinding.ActivityMessageBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment

class MessageActivity : BaseActivity<ActivityMessageBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context,MessageActivity::class.java))
        }
    }

    /**
     * Each field stays null until its tab is first opened or its tagged fragment is found again in
     * the FragmentManager.
     */
    private var mSystemFragment : SystemFragment?= null
    private var mFriendFragment :  TUIConversationFragment?= null
    private var mApplyFragment : ApplyFragment?= null
    private var mFollowFragment : FollowFragment?= null

    override fun ActivityMessageBinding.initView() {
        topBar.setTitle("消息")
        topBar.addBack()
        switchFragment(0)

        systemMessageRb.setOnClickListener {
            switchFragment(0)
        }

        friendMessageRb.setOnClickListener {
            switchFragment(1)
        }

        friendApplyRb.setOnClickListener {
            switchFragment(2)
        }
        followApplyRb.setOnClickListener {
            switchFragment(3)
        }
    }

    private fun switchFragment(position:Int) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        // After the activity is recreated, these fields are null while the FragmentManager still
        // holds the fragments. Looking them up by tag first avoids adding duplicates to the
        // container.
        mSystemFragment = mSystemFragment ?: supportFragmentManager.findFragmentByTag("system") as? SystemFragment
        mFriendFragment = mFriendFragment ?: supportFragmentManager.findFragmentByTag("friend") as? TUIConversationFragment
        mApplyFragment = mApplyFragment ?: supportFragmentManager.findFragmentByTag("apply") as? ApplyFragment
        mFollowFragment = mFollowFragment ?: supportFragmentManager.findFragmentByTag("follow") as? FollowFragment
        mSystemFragment?.let {beginTransaction.hide(it) }
        mFriendFragment?.let {beginTransaction.hide(it) }
        mApplyFragment?.let {beginTransaction.hide(it) }
        mFollowFragment?.let {beginTransaction.hide(it) }
        // Positions 0 to 3 follow the radio button order in initView; any other value leaves every
        // tab hidden.
        if (position == 0) {
            val fragment = mSystemFragment
            if (fragment == null || beginTransaction.show(fragment) == null) {
                // A tab is created on first use, cached in its field and added under the same tag
                // that the lookups above search for.
                SystemFragment.newInstance().also {
                    mSystemFragment = it
                    beginTransaction.add(R.id.fl_container,it,"system")
                }
            }
        }else if (position == 1){
            val fragment = mFriendFragment
            if (fragment == null || beginTransaction.show(fragment) == null){
                TUIConversationFragment().also {
                    mFriendFragment  = it
                    beginTransaction.add(R.id.fl_container,it,"friend")
                }
            }
        }else if (position == 2){
            val fragment = mApplyFragment
            if (fragment == null || beginTransaction.show(fragment) == null){
                ApplyFragment.newInstance().also {
                    mApplyFragment  = it
                    beginTransaction.add(R.id.fl_container,it,"apply")
                }
            }
        }else if (position == 3){
            val fragment = mFollowFragment
            if (fragment == null || beginTransaction.show(fragment) == null){
                FollowFragment.newInstance().also {
                    mFollowFragment  = it
                    beginTransaction.add(R.id.fl_container,it,"follow")
                }
            }
        }
        // Unlike commit, this does not throw when called after the state is saved, but the switch
        // may then be lost on restore.
        beginTransaction.commitAllowingStateLoss()
    }

    override fun initObserve() {

    }

    override fun initRequestData() {
    }

}
