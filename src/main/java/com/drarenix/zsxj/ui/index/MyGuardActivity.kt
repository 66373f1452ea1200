/*
 * Shows the user's guarded friends in a searchable, pull-to-refresh list that can switch between
 * one column and a two-column grid. Every fetch calls GuardViewModel.getFriend with the current
 * keyword and page "1", whether it starts on open, on typing, on refresh or from an
 * "event_friend_list" bus event. Results arrive through friendList and replace the adapter's whole
 * list. mAdapter is swapped on each layout toggle, so code must read it through the field, not a
 * captured copy.
 */
package com.drarenix.zsxj.ui.index

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarenix.zsxj.R
import com.drarenix.zsxj.adapter.FriendAdapter
import com.drarenix.zsxj.adapter.FriendGridAdapter
import com.drarenix.zsxj.databinding.ActivityMyGuardBinding
import com.drarenix.zsxj.entity.http.FriendEntity
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.drarenix.zsxj.ui.guard.GuardViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalmenix.frame.ext.getString

class MyGuardActivity :BaseActivity<ActivityMyGuardBinding>(){
    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context,MyGuardActivity::class.java))
        }
    }

    /**
     * Reassigned by the toggle; item clicks look it up through this field, so they read the
     * adapter currently shown.
     */
    private lateinit var mAdapter: BaseQuickAdapter<FriendEntity, BaseViewHolder>
    private val mGuardViewModel: GuardViewModel by viewModels()
    /**
     * Kept so that refreshes and bus events reload with the filter the search box last held.
     */
    private var mKeyWord = ""

    override fun initView(mBinding: ActivityMyGuardBinding) {
        mBinding.topBar.setTitle("我的守护")
        mBinding.topBar.addBack()

        // Toggles between list and grid layout, keeping the current data
        mBinding.menuIv.setOnClickListener {
            // Read before the swap, since the new adapter starts empty and is filled from this
            // list at the end.
            val data = mAdapter.data
            // The tag holds the current mode, "0" for list and "1" for grid; a null tag becomes
            // the text "null" and takes the list branch.
            if(mBinding.menuIv.tag.toString() == "0"){
                mBinding.menuIv.setImageResource(R.drawable.ic_guard_menu_grid)
                mBinding.menuIv.tag = "1"
                mAdapter = FriendGridAdapter()
                mBinding.guardRv.layoutManager = GridLayoutManager(mContext,2)
            }else{
                mBinding.menuIv.setImageResource(R.drawable.ic_guard_menu)
                mBinding.menuIv.tag = "0"
                mAdapter = FriendAdapter()
                mBinding.guardRv.layoutManager = LinearLayoutManager(mContext)
            }
            mBinding.guardRv.adapter = mAdapter
            // Listeners belong to one adapter instance, so each new adapter needs its own.
            mAdapter.setOnItemClickListener { _, _, position ->
                val item = mAdapter.getItem(position)
                ReportWebActivity.start(mContext,item.memberId)
            }
            mAdapter.setList(data)
        }

        mAdapter = FriendAdapter()
        mBinding.guardRv.layoutManager = LinearLayoutManager(mContext)
        mBinding.guardRv.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            ReportWebActivity.start(mContext,item.memberId)
        }

        mBinding.searchEt.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke sends a new first-page request with the full text.
                mKeyWord = mBinding.searchEt.getString()
                mGuardViewModel.getFriend(mKeyWord,"1")
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        mBinding.refreshLayout.setOnRefreshListener {
            mGuardViewModel.getFriend(mKeyWord,"1")
        }
    }

    override fun initRequestData() {
        mGuardViewModel.getFriend(mKeyWord,"1")
    }

    override fun initObserve() {
        addLoadingObserve(mGuardViewModel)
        // A failed request posts no list; the end of loading ends the pull-to-refresh then.
        mGuardViewModel.loadingChange.dismissDialog.observe(this) { mBinding.refreshLayout.finishRefresh() }

        mGuardViewModel.friendList.observe(this){
            mAdapter.setList(it)
            mBinding.refreshLayout.finishRefresh()
        }

        LiveEventBus.get<Any>("event_friend_list").observe(this){
            mGuardViewModel.getFriend(mKeyWord,"1")
        }
    }
}
