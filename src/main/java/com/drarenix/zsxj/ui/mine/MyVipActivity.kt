/*
 * Shows the user's VIP page: their avatar and nickname at the top and a list of invited friends
 * with a count. Data flows one way: initRequestData asks userViewModel to fetch friends, and the
 * observers set in initObserve fill the header, list and count when results arrive.
 * addLoadingObserve ties the view model's loading state to this screen.
 */
package com.drarenix.zsxj.ui.mine

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.R
import com.drarenix.zsxj.databinding.ActivityMyVipBinding
import com.drarenix.zsxj.entity.http.FriendEntity
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MyVipActivity : BaseActivity<ActivityMyVipBinding>() {

    companion object {
        fun start(context: Context) =
            context.startActivity(Intent(context, MyVipActivity::class.java))
    }

    /**
     * Built on first access in initView, before any friend list arrives.
     */
    private val mAdapter by lazy {
        object :
            BaseQuickAdapter<FriendEntity, BaseViewHolder>(R.layout.item_vip_invitation) {
            override fun convert(holder: BaseViewHolder, item: FriendEntity) {
                // Each row's avatar is loaded asynchronously into its own image view.
                Glide.with(context).load(item.avatar).into(holder.getView<ImageView>(R.id.headIv))
                holder.setText(R.id.nameTv, item.nickName)
                holder.setText(R.id.dateTv, item.regDateTime)
            }
        }
    }

    override fun ActivityMyVipBinding.initView() {
        mBinding.topBar.setTitle("我的VIP")
        mBinding.topBar.addBack()

        mBinding.invitationRv.layoutManager = LinearLayoutManager(mContext)
        mBinding.invitationRv.adapter = mAdapter
    }

    override fun initObserve() {
        // Must run before getShareFriend so the fetch's loading state is seen.
        addLoadingObserve(AppContext.userViewModel)

        AppContext.userViewModel.userInfoEntity.observe(this) {
            Glide.with(mContext)
                .load(it.avatar)
                .into(mBinding.headIv)
            mBinding.nameTv.text = it.nickName
        }


        AppContext.userViewModel.shareFriendList.observe(this) {
            mAdapter.setList(it)

            // Uses the list's size, so an empty result shows 0.
            mBinding.invitationCountTv.text = "共邀请了 ${it.size} 人"
        }
    }

    override fun initRequestData() {
        // Returns nothing; results reach the screen only through the shareFriendList observer.
        AppContext.userViewModel.getShareFriend()
    }


}
