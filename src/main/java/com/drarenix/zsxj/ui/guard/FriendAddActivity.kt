/*
 * Shows the details of one searched account passed in through the start intent and offers actions
 * on it. The entity is read lazily from the intent extra, and initView closes the screen if it is
 * missing, so the later non-null assertions run only after that check. The remarks and label rows
 * open other screens with the member ID, and the add button sends a friend request through
 * GuardViewModel.
 */
package com.drarenix.zsxj.ui.guard

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.drarenix.zsxj.databinding.ActivityFriendAddBinding
import com.drarenix.zsxj.entity.http.SearchFriendEntity
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.bumptech.glide.Glide
import com.dalmenix.frame.ext.getString
import com.dalmenix.frame.ext.showMessage

class FriendAddActivity: BaseActivity<ActivityFriendAddBinding>() {

    private val mGuardViewModel: GuardViewModel by viewModels()
    /**
     * Read once on first access from the extra written by start; it is null if the extra is absent
     * or there is no intent.
     */
    private val mFriendEntity: SearchFriendEntity? by lazy {
        intent?.getParcelableExtra(SEARCH_ENTITY)
    }

    override fun initView(binding: ActivityFriendAddBinding) {
        binding.topBar.setTitle("详情")
        binding.topBar.addBack()
        // Returns before any listener is set, so none of the handlers below can run with a null
        // entity.
        if (mFriendEntity == null) {
            finish()
            return
        }
        updateInfo(mFriendEntity)
        binding.remarksRl.setOnClickListener {
            InputLabelActivity.start(mContext,mFriendEntity!!.memberId)
        }
        binding.labelRl.setOnClickListener {
            SetLabelActivity.start(mContext,mFriendEntity!!.memberId,binding.labelTv.getString())
        }
        binding.addBtn.setOnClickListener {
            mGuardViewModel.applyFriend(mFriendEntity!!.memberId) {
                showMessage("好友发送申请成功")
                hideLoading()
            }
        }

    }

    override fun initObserve() {
        addLoadingObserve(mGuardViewModel)
    }

    private fun updateInfo(entity: SearchFriendEntity?) {
        // The Elvis operator runs the return only when entity is null.
        entity?:let {
            return
        }
        Glide.with(mContext).load(entity.avatar).into(mBinding.headIv)
        mBinding.nameTv.text = entity.username ?: ""
        mBinding.nicknameTv.text = "昵称："+entity.nickName
        mBinding.idTv.text = "爱守护ID："+(entity.memberId)
        mBinding.areaTv.text = "地区："+(entity.region ?: "")
        mBinding.displayNameTv.text = entity.displayName ?: ""
    }

    override fun initRequestData() {

    }

    companion object {

        /**
         * Key shared by start and the lazy read, so both sides must use this same constant.
         */
        private const val SEARCH_ENTITY = "SearchEntity"

        fun start(context: Context, entity: SearchFriendEntity) {
            val intent = Intent(context, FriendAddActivity:: class.java)
            intent.putExtra(SEARCH_ENTITY, entity)
            context.startActivity(intent)
        }
    }
}
