/*
 * Shows the user's friends in a pull-to-refresh RecyclerView that can switch between a one-column
 * list and a two-column grid. The layout mode lives in the shared CacheConstant.friendTag, so it
 * outlasts this fragment and other screens can read it. Every load goes through
 * GuardViewModel.getFriend with the current keyword and "1", and results come back only through
 * the friendList observer. initView must assign mAdapter before updateFriendList runs, because
 * that method reads the current adapter's data.
 */
package com.drarenix.zsxj.ui.guard

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalmenix.frame.ext.getString
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.R
import com.drarenix.zsxj.adapter.FriendAdapter
import com.drarenix.zsxj.adapter.FriendGridAdapter
import com.drarenix.zsxj.constant.CacheConstant
import com.drarenix.zsxj.databinding.FragmentMyGuardBinding
import com.drarenix.zsxj.entity.http.FriendEntity
import com.drarenix.zsxj.ui.base.BaseFragment
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 我的守护
 */
class MyGuardFragment : BaseFragment<FragmentMyGuardBinding>() {

    /**
     * Starts empty and is reused by every reload, so a refresh or bus event keeps the active
     * search filter.
     */
    private var mKeyWord: String = ""

    /**
     * A new adapter is built on every layout switch, so any reference to the old one goes stale
     * after a toggle.
     */
    private lateinit var mAdapter: BaseQuickAdapter<FriendEntity, BaseViewHolder>

    private val mGuardViewModel: GuardViewModel by viewModels()

    override fun FragmentMyGuardBinding.initView() {
        // Toggle between list and grid layout
        menuIv.setOnClickListener {
            // Flips the mode: 0 becomes 1, and any other value becomes 0.
            if (CacheConstant.friendTag == 0) {
                CacheConstant.friendTag = 1
            } else {
                CacheConstant.friendTag = 0
            }
            updateFriendList()
            // This fragment also observes this event, so its own observer runs updateFriendList a
            // second time after this click.
            LiveEventBus.get<Any>("event_friends_list").post(Any())
        }

        // Gives updateFriendList an initial adapter to read data from. That data is empty here, so
        // the first rebuild starts with no rows.
        mAdapter = FriendAdapter()
        updateFriendList()

        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke sends a new request with the whole text, so typing "ab" requests
                // "a" and then "ab".
                mKeyWord = searchEt.getString()
                mGuardViewModel.getFriend(mKeyWord, "1")
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        refreshLayout.setOnRefreshListener {
            mGuardViewModel.getFriend(mKeyWord, "1")
        }

    }

    override fun initObserve() {
        addLoadingObserve(mGuardViewModel)
        // A failed request posts no list; the end of loading ends the pull-to-refresh then.
        mGuardViewModel.loadingChange.dismissDialog.observe(this) { mBinding.refreshLayout.finishRefresh() }

        mGuardViewModel.friendList.observe(this) {
            // The friendList result replaces all rows, and the user's own entry is then put at
            // index 0. With three friends, the adapter shows four rows.
            mAdapter.setList(it)
            val entity = AppContext.userViewModel.generateFriendEntity()
            if (entity != null) {
                mAdapter.addData(0, entity)
            }
            mBinding.refreshLayout.finishRefresh()
        }

        LiveEventBus.get<Any>("event_friend_list").observe(this) {
            mGuardViewModel.getFriend(mKeyWord, "1")
        }

        LiveEventBus.get<Any>("event_friends_list").observe(this) {
            updateFriendList()
        }
    }

    override fun initRequestData() {
        mGuardViewModel.getFriend(mKeyWord, "1")
    }

    // Rebuilds the adapter for the current layout mode, keeping the loaded data
    private fun updateFriendList() {
        // The current rows are kept before the adapter is replaced, so a layout switch shows the
        // same rows without a new request.
        val data = mAdapter.data

        if (CacheConstant.friendTag == 0) {
            mBinding.menuIv.setImageResource(R.drawable.ic_guard_menu)
            mAdapter = FriendAdapter()
            mBinding.guardRv.layoutManager = LinearLayoutManager(mContext)
        } else {
            mBinding.menuIv.setImageResource(R.drawable.ic_guard_menu_grid)
            mAdapter = FriendGridAdapter()
            mBinding.guardRv.layoutManager = GridLayoutManager(mContext, 2)
        }
        mBinding.guardRv.adapter = mAdapter

        // The listeners are attached again because they belong to the adapter just replaced.
        mAdapter.addChildClickViewIds(R.id.messageIv)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val entity = mAdapter.getItem(position)
            val info = ConversationInfo()
            info.id = entity.memberId.toString()
            info.title = entity.nickName
            TUIConversationUtils.startChatActivity(info)
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            val entity = mAdapter.getItem(position)
            FriendMapActivity.start(mContext, 0, entity.memberId)
        }
        mAdapter.setList(data)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyGuardFragment::class.java))
        }
    }
}
