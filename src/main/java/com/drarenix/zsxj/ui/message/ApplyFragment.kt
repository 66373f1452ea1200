/*
 * Lists incoming friend applications from a view model scoped to this fragment. The list loads on
 * first request, on pull-to-refresh and on each "event_friend_list" post. Agree and ignore first
 * open a confirm dialog, then call handleApplyFriend with 1 or 0. The refresh spinner stops when a
 * new list arrives or when loading is dismissed, so a failed request does not leave it spinning.
 */
package com.drarenix.zsxj.ui.message

import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarenix.zsxj.R
import com.drarenix.zsxj.databinding.FragmentListBinding
import com.drarenix.zsxj.dialog.AlterDialog
import com.drarenix.zsxj.ui.base.BaseFragment
import com.drarenix.zsxj.ui.guard.GuardViewModel
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drarenix.zsxj.entity.http.FriendEntity
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * @ClassName: ApplyFragment
 * @Description: 消息-好友申请
 */
class ApplyFragment : BaseFragment<FragmentListBinding>() {
    /**
     * viewModels() gives this fragment its own GuardViewModel, so its friendList is not shared
     * with other screens.
     */
    private val mGuardViewModel: GuardViewModel by viewModels()
    /**
     * Built on first access, which happens in initView when it is set on the RecyclerView.
     */
    private val mAdapter by lazy {
        object : BaseQuickAdapter<FriendEntity, BaseViewHolder>(R.layout.item_apply_friend) {
            override fun convert(holder: BaseViewHolder, item: FriendEntity) {
                Glide.with(context).load(item.avatar).into(holder.getView<ImageView>(R.id.headIv))
                holder.setText(R.id.nameTv, item.nickName)
                // A row with applyType 1 shows the state label and hides both buttons; any other
                // value, for example 0, hides the label and shows the buttons.
                if (item.applyType == 1) {
                    holder.setGone(R.id.stateTv, false)
                    holder.setGone(R.id.ignoreBtn, true)
                    holder.setGone(R.id.agreeBtn, true)
                } else {
                    holder.setGone(R.id.stateTv, true)
                    holder.setGone(R.id.ignoreBtn, false)
                    holder.setGone(R.id.agreeBtn, false)
                }
            }
        }
    }

    override fun FragmentListBinding.initView() {
        listRv.layoutManager = LinearLayoutManager(mContext)
        listRv.adapter = mAdapter
        refreshLayout.setOnRefreshListener {
            mGuardViewModel.getApplyFriend()
        }
        // BaseQuickAdapter sends child clicks only for ids registered here, so without this line
        // the listener below would never fire.
        mAdapter.addChildClickViewIds(R.id.agreeBtn, R.id.ignoreBtn)
        mAdapter.setOnItemChildClickListener { _, view, i ->
            val item = mAdapter.getItem(i)
            when (view.id) {
                R.id.agreeBtn -> {
                    AlterDialog(mContext).setMessage("是否同意好友申请？")
                        .setButton() {
                            // Passes 1 as the decision for an accepted application.
                            mGuardViewModel.handleApplyFriend(item.applyId, 1)
                        }.show()
                }
                R.id.ignoreBtn -> {
                    AlterDialog(mContext).setMessage("是否忽略好友申请？")
                        .setButton() {
                            // Passes 0 as the decision for an ignored application.
                            mGuardViewModel.handleApplyFriend(item.applyId, 0)
                        }.show()
                }
            }
        }
    }

    override fun initRequestData() {
        mGuardViewModel.getApplyFriend()
    }

    override fun initObserve() {
        addLoadingObserve(mGuardViewModel)
        // A failed request posts no list; the end of loading ends the pull-to-refresh then.
        mGuardViewModel.loadingChange.dismissDialog.observe(this) { mBinding.refreshLayout.finishRefresh() }

        mGuardViewModel.friendList.observe(this) {
            // setList replaces the whole list with each new value and does not append to it.
            mAdapter.setList(it)
            // A new list posted here also stops the pull-to-refresh spinner.
            mBinding.refreshLayout.finishRefresh()
        }

        //刷新状态
        LiveEventBus.get<Any>("event_friend_list").observe(this) {
            // This is the same event that MineFragment uses to reload user info, so one post
            // refreshes both screens.
            mGuardViewModel.getApplyFriend()
        }
    }

    companion object {
        fun newInstance(): ApplyFragment {
            return ApplyFragment()
        }
    }
}
