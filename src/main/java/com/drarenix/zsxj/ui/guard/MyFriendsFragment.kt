/*
 * Shows the friend list, with search and pull-to-refresh, as either a one-column list or a
 * two-column grid. The first request, each keystroke, each refresh and the "event_friend_list"
 * event all call GuardViewModel.getFriend with the current keyword. The friendList result then
 * fills the adapter. The layout mode is kept in the shared CacheConstant.friendTag, and
 * updateFriendList rebuilds the adapter to match it. updateFriendList reads mAdapter, so mAdapter
 * must be assigned before the first call.
 */
package com.drarenix.zsxj.ui.guard

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.R
import com.drarenix.zsxj.adapter.FriendAdapter
import com.drarenix.zsxj.adapter.FriendGridAdapter
import com.drarenix.zsxj.constant.CacheConstant
import com.drarenix.zsxj.databinding.FragmentMyFriendsBinding
import com.drarenix.zsxj.entity.http.FriendEntity
import com.drarenix.zsxj.ui.base.BaseFragment
import com.drarenix.zsxj.ui.main.MainViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalmenix.frame.ext.getString
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils

class MyFriendsFragment : BaseFragment<FragmentMyFriendsBinding>(){

    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context, MyFriendsFragment::class.java))
        }
    }

    private lateinit var mAdapter: BaseQuickAdapter<FriendEntity,BaseViewHolder>
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val mGuardViewModel by viewModels<GuardViewModel>()
    /**
     * Last text typed in the search field, reused by refresh, initial load and bus events so that
     * they keep the same filter.
     */
    private var mKeyWord = ""


    override fun initView(binding: FragmentMyFriendsBinding) {

        binding.menuIv.setOnClickListener {
            // Toggles between 0 and 1, and any value other than 0 becomes 0. Posting
            // "event_friends_list" afterwards lets every observer of that event rebuild its layout
            // as well.
            if (CacheConstant.friendTag == 0){
                CacheConstant.friendTag = 1
            }else{
                CacheConstant.friendTag = 0
            }
            updateFriendList()
            LiveEventBus.get<Any>("event_friends_list").post(Any())
        }

        // Gives updateFriendList an adapter whose data it can read. That adapter is replaced at
        // once.
        mAdapter = FriendAdapter()
        //初始化adapter
        updateFriendList()


        //搜索
        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Fires a new request on every change with the whole field text, so typing "abc" sends
            // three requests.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mKeyWord = binding.searchEt.getString()
                mGuardViewModel.getFriend(mKeyWord,"0")
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.refreshLayout.setOnRefreshListener {
            mGuardViewModel.getFriend(mKeyWord,"0")
        }
    }

    override fun initObserve() {
        addLoadingObserve(mGuardViewModel)
        // A failed request posts no list; the end of loading ends the pull-to-refresh then.
        mGuardViewModel.loadingChange.dismissDialog.observe(this) { mBinding.refreshLayout.finishRefresh() }

        // setList replaces all rows. The entry from generateFriendEntity, when it is not null, is
        // then inserted at position 0 so it heads both layouts.
        mGuardViewModel.friendList.observe(this, { list ->
            mAdapter.setList(list)
            AppContext.userViewModel.generateFriendEntity()?.let {
                mAdapter.addData(0, it)
            }
            mBinding.refreshLayout.finishRefresh()
        })

        // Lets other screens force a reload that keeps the current keyword.
        LiveEventBus.get<Any>("event_friend_list")
            .observe(this, {
                mGuardViewModel.getFriend(mKeyWord,"0")
            })

        LiveEventBus.get<Any>("event_friends_list")
            .observe(this,{
                updateFriendList()
            })
    }

    override fun initRequestData() {
        mGuardViewModel.getFriend(mKeyWord,"0")
    }

    private fun updateFriendList(){
        //临时数据
        val tempMessageList = mAdapter.data
        // The old adapter's rows were captured above before mAdapter is replaced. They are given
        // to the new adapter at the end, so switching layout keeps the list without a new request.
        // A tag of 0 gives a vertical list, and any other value gives a two-column grid.
        if (CacheConstant.friendTag == 0){
            mBinding.menuIv.setImageResource(R.drawable.ic_guard_menu)
            mAdapter = FriendAdapter()
            mBinding.guardRv.layoutManager = LinearLayoutManager(mContext)
        }else{
            mBinding.menuIv.setImageResource(R.drawable.ic_guard_menu_grid)
            mAdapter = FriendGridAdapter()
            mBinding.guardRv.layoutManager = GridLayoutManager(mContext,2)
        }
        mBinding.guardRv.adapter = mAdapter
        // Click handlers belong to the adapter instance, so they must be registered again on each
        // new adapter.
        mAdapter.addChildClickViewIds(R.id.messageIv)
        mAdapter.setOnItemChildClickListener { _, _, position ->
            val friendEntity = mAdapter.getItem(position)
            // Opens a chat whose conversation id is the friend's memberId as a string, titled with
            // the nickname.
            val info = ConversationInfo().apply {
                id = friendEntity.memberId.toString()
                title = friendEntity.nickName
            }
            TUIConversationUtils.startChatActivity(info)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // When the logged-in user's memberId matches the row, tab index 3 is posted to the
            // activity's MainViewModel. Otherwise, including when the user info is null, the
            // friend detail screen opens.
            val userEntity = AppContext.userViewModel.userInfoEntity.value
            //如果是自己的跳转到首页我的界面，如果是其他人的跳转到其他人的详情界面
            if (userEntity != null && userEntity.memberId == item.memberId) {
                mainViewModel.tabIndex.postValue(3)
            }else{
                FriendDetailActivity.start(mContext, item.memberId)
            }
        }
        mAdapter.setList(tempMessageList)
    }
}
