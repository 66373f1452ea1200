/*
 * Shows the user's friends in a RecyclerView that switches between a one-column list and a
 * two-column grid according to the shared CacheConstant.friendTag. GuardViewModel.getFriend
 * fetches friends with the current search text and "2". The initial request, each keystroke,
 * pull-to-refresh and an "event_friend_list" bus event all trigger that fetch. Each result
 * replaces the adapter's data, with the entity from AppContext.userViewModel.generateFriendEntity,
 * when non-null, inserted first. Toggling the layout rebuilds the adapter and posts
 * "event_friends_list" so listeners rebuild too.
 */
package com.drarenix.zsxj.ui.guard

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.R
import com.drarenix.zsxj.adapter.FriendAdapter
import com.drarenix.zsxj.adapter.FriendGridAdapter
import com.drarenix.zsxj.constant.CacheConstant
import com.drarenix.zsxj.databinding.FragmentGuardMineBinding
import com.drarenix.zsxj.entity.http.FriendEntity
import com.drarenix.zsxj.ui.base.BaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalmenix.frame.ext.getString
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils

class GuardMineFragment: BaseFragment<FragmentGuardMineBinding>() {

    private val mGuardViewModel: GuardViewModel by viewModels()
    private lateinit var mAdapter: BaseQuickAdapter<FriendEntity, BaseViewHolder>

    private var mKeyWord = ""

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, GuardMineFragment::class.java))
        }
    }

    override fun FragmentGuardMineBinding.initView() {
        menuIv.setOnClickListener {
            // 0 becomes 1 and any other value becomes 0. The tag lives in CacheConstant, so other
            // screens that read it see the change.
            if (CacheConstant.friendTag == 0) {
                CacheConstant.friendTag = 1
            } else {
                CacheConstant.friendTag = 0
            }
            updateFriendList()

            // This fragment also observes this event, so updateFriendList runs a second time here.
            LiveEventBus.get<Any>("event_friends_list").post(Any())

        }
        // updateFriendList reads mAdapter.data before replacing the adapter, so mAdapter must be
        // set before the call below.
        mAdapter = FriendAdapter()
        updateFriendList()

        searchEt.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The stored keyword is reused by pull-to-refresh and the bus event, so they
                // repeat the current search.
                mKeyWord = searchEt.getString()
                mGuardViewModel.getFriend(mKeyWord, "2")
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        refreshLayout.setOnRefreshListener {
            mGuardViewModel.getFriend(mKeyWord,"2")
        }

    }

    override fun initObserve() {
        addLoadingObserve(mGuardViewModel)
        // A failed request posts no list; the end of loading ends the pull-to-refresh then.
        mGuardViewModel.loadingChange.dismissDialog.observe(this) { mBinding.refreshLayout.finishRefresh() }
        mGuardViewModel.friendList.observe(this) {
            mAdapter.setList(it)
            // The prepended entity takes position 0, so click positions include it.
            AppContext.userViewModel.generateFriendEntity()?.let { it1 ->
                mAdapter.addData(0, it1)
            }
            mBinding.refreshLayout.finishRefresh()
        }

        LiveEventBus.get<Any>("event_friend_list").observe(this) {
            mGuardViewModel.getFriend(mKeyWord,"2")
        }

        LiveEventBus.get<Any>("event_friends_list").observe(this) {
            updateFriendList()
        }

    }

    override fun initRequestData() {
        mGuardViewModel.getFriend(mKeyWord,"2")
    }

    // friendTag 0 shows a list, any other value a two-column grid; current data is carried over
    private fun updateFriendList() {
        // The items are taken before the adapter is swapped, so a layout change keeps the shown
        // items, including the prepended entry, without a new request.
        val list = mAdapter.data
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
        // Only the messageIv view raises child clicks. The chat opens with the friend's memberId
        // as the conversation id.
        mAdapter.addChildClickViewIds(R.id.messageIv)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val friendEntity = mAdapter.getItem(position)
            val conversationInfo = ConversationInfo()
            conversationInfo.id = friendEntity.memberId.toString()
            conversationInfo.title = friendEntity.nickName
            TUIConversationUtils.startChatActivity(conversationInfo)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val entity = mAdapter.getItem(position);
            // A tap elsewhere on the item opens FriendMapActivity with 1 and that friend's
            // memberId.
            FriendMapActivity.start(mContext, 1, entity.memberId)
        }
        mAdapter.setList(list)
    }

}
