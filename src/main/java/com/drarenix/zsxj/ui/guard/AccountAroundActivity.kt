package com.drarenix.zsxj.ui.guard

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.R
import com.drarenix.zsxj.databinding.ActivityAccountAroundBinding
import com.drarenix.zsxj.entity.http.SearchFriendEntity
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalmenix.frame.ext.showMessage

class AccountAroundActivity :BaseActivity<ActivityAccountAroundBinding>() {

    private val mGuardViewModel by viewModels<GuardViewModel>()

    private val mAdapter by lazy {
        object :BaseQuickAdapter<SearchFriendEntity, BaseViewHolder>(R.layout.item_around_friend) {
            override fun convert(holder: BaseViewHolder, item: SearchFriendEntity) {
                Glide.with(mContext).load(item.avatar)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.getView<ImageView>(R.id.headIv))
                holder.setText(R.id.nameTv,item.nickName)
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountAroundActivity::class.java))
        }
    }

    override fun ActivityAccountAroundBinding.initView() {
        topBar.setTitle("附近的人")
        topBar.addBack()

        friendRv.layoutManager = LinearLayoutManager(mContext)
        friendRv.adapter = mAdapter


        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            FriendAddActivity.start(mContext, item)
        }

        mAdapter.addChildClickViewIds(R.id.addBtn)
        mAdapter.setOnItemChildClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            mGuardViewModel.applyFriend(item.memberId) {
                showMessage("好友发送申请成功")
                hideLoading()
            }
        }
    }

    override fun initObserve() {
        addLoadingObserve(mGuardViewModel)
    }

    override fun initRequestData() {
        mGuardViewModel.searchAround(AppContext.userViewModel.latitude.value,AppContext.userViewModel.longitude.value) {
            mAdapter.setList(it)
        }
    }
}
