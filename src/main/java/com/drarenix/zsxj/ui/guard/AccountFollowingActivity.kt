/*
 * Lets the user look up another account by what is typed in the account field and send it a friend
 * request. Each edit hides the result panel and asks GuardViewModel.searchAccount for a match, and
 * the callback stores the match in mFriendEntity and fills and shows the panel. The add button and
 * a tap on the panel both read mFriendEntity: the button calls applyFriend, and the panel opens
 * FriendAddActivity with the entity. The user's own member ID label follows the shared user view
 * model.
 */
package com.drarenix.zsxj.ui.guard

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.R
import com.drarenix.zsxj.databinding.ActivityAccountFollowingBinding
import com.drarenix.zsxj.entity.http.SearchFriendEntity
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.bumptech.glide.Glide
import com.dalmenix.frame.ext.getString
import com.dalmenix.frame.ext.showMessage

class AccountFollowingActivity: BaseActivity<ActivityAccountFollowingBinding>() {

    /**
     * Latest search result, or null. The search callback writes it, and the add button and panel
     * click read it.
     */
    var mFriendEntity: SearchFriendEntity? = null
    private val mGuardViewModel: GuardViewModel by viewModels()

    override fun initView(binding: ActivityAccountFollowingBinding) {
        binding.topBar.setTitle("账号关注")
        binding.topBar.addBack()


        binding.accountEt.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Hides the previous result straight away so an old match is not shown while the
                // new search runs.
                binding.infoRl.visibility = View.GONE
                mGuardViewModel.searchAccount(binding.accountEt.getString()) {
                    // The field is read again when the result arrives; if it was cleared in the
                    // meantime, the panel stays hidden and mFriendEntity keeps its earlier value.
                    if (TextUtils.isEmpty(binding.accountEt.getString())) {
                        binding.infoRl.visibility = View.GONE
                        return@searchAccount
                    }
                    mFriendEntity = it
                    // A null result still clears mFriendEntity above, and the panel stays hidden.
                    if (it != null) {
                        Glide.with(mContext).load(it.avatar).error(R.mipmap.ic_launcher).into(binding.headIv)
                        binding.nameTv.text = it.nickName
                        binding.infoRl.visibility = View.VISIBLE
                        binding.addBtn.tag = it.memberId.toString()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.addBtn.setOnClickListener {
            showLoading()
            if (mFriendEntity == null) {
                return@setOnClickListener
            }
            mGuardViewModel.applyFriend(mFriendEntity!!.memberId) {
                showMessage("好友发送申请成功")
                hideLoading()
            }
        }

        binding.infoRl.setOnClickListener {
            if (mFriendEntity == null) {
                return@setOnClickListener
            }
            FriendAddActivity.start(mContext, mFriendEntity!!)
        }

    }

    override fun initObserve() {
        addLoadingObserve(mGuardViewModel)
        // The label is refreshed on every user-info change while this activity's lifecycle is
        // active.
        AppContext.userViewModel.userInfoEntity.observe(this) {
            mBinding.accountTv.text = "我的账号ID："+(it.memberId)
        }
    }

    override fun initRequestData() {

    }

    companion object {

        /**
         * Opens this screen with no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, AccountFollowingActivity:: class.java)
            context.startActivity(intent)
        }
    }
}
