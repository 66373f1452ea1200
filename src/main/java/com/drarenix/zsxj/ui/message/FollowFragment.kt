/*
 * Shows pending follow applications as rows of avatar and nickname, and lets the user agree to or
 * ignore each one after a confirmation dialog. Data comes from GuardViewModel: getFollowList_2
 * runs on the first request, on pull-to-refresh and on each event_friend_list bus event. The
 * posted followList then replaces the adapter's rows. Agree and ignore both go through
 * handleApplyFollow with the row's applyId.
 */
package com.drarenix.zsxj.ui.message

import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarenix.zsxj.R
import com.drarenix.zsxj.databinding.FragmentListBinding
import com.drarenix.zsxj.dialog.AlterDialog
import com.drarenix.zsxj.dialog.NewGuardDialog
import com.drarenix.zsxj.entity.http.FollowFriendEntity
import com.drarenix.zsxj.ui.base.BaseFragment
import com.drarenix.zsxj.ui.guard.GuardViewModel
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus

class FollowFragment : BaseFragment<FragmentListBinding>() {

    internal val mGuardViewModel:GuardViewModel by viewModels()

    private val mAdapter:BaseQuickAdapter<FollowFriendEntity, BaseViewHolder> by lazy {
        // Each row binds only the avatar and nickname. The agree and ignore buttons in the row
        // layout need no binding, because the child click listener below handles their clicks.
        object: BaseQuickAdapter<FollowFriendEntity, BaseViewHolder>(R.layout.item_apply_follow){
            override fun convert(holder: BaseViewHolder, item: FollowFriendEntity) {
                Glide.with(context).load(item.avatar).into(holder.getView<ImageView>(R.id.headIv))
                holder.setText(R.id.nameTv,item.nickName)
            }
        }
    }

    companion object {
        fun newInstance(): FollowFragment {
            return FollowFragment()
        }
    }

    override fun FragmentListBinding.initView() {
        listRv.layoutManager = LinearLayoutManager(mContext)
        listRv.adapter = mAdapter

        refreshLayout.setOnRefreshListener {
            mGuardViewModel.getFollowList_2()
        }

        // Child clicks fire only for view ids registered here, so any new button added to the row
        // layout must also be added to this list.
        mAdapter.addChildClickViewIds(R.id.agreeBtn,R.id.ignoreBtn)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            if (view.id == R.id.agreeBtn){
                AlterDialog(mContext)
                    .setMessage("是否同意好友守护？")
                    .setButton {
                        // The second argument is 1 for agree and 0 for ignore. Only agreeing
                        // passes a callback, and that callback opens NewGuardDialog.
                        mGuardViewModel.handleApplyFollow(item.applyId,1,{
                            NewGuardDialog(mContext).show()
                        })
                    }
                    .show()
            }else if (view.id == R.id.ignoreBtn){
                AlterDialog(mContext)
                    .setMessage("是否忽略好友守护？")
                    .setButton {
                        mGuardViewModel.handleApplyFollow(item.applyId,0)
                    }
                    .show()
            }
        }
    }

    override fun initObserve() {
        addLoadingObserve(mGuardViewModel)
        // A failed request posts no list; the end of loading ends the pull-to-refresh then.
        mGuardViewModel.loadingChange.dismissDialog.observe(this) { mBinding.refreshLayout.finishRefresh() }

        mGuardViewModel.followList.observe(this) {
            mAdapter.setList(it)
            mBinding.refreshLayout.finishRefresh()
        }

        // Posting event_friend_list from elsewhere makes this list reload, even while this tab is
        // hidden, since the observer is bound to this fragment's lifecycle.
        LiveEventBus.get<Any>("event_friend_list").observe(this){
            mGuardViewModel.getFollowList_2()
        }
    }

    override fun initRequestData() {
        mGuardViewModel.getFollowList_2()
    }

}
