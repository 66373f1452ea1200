/*
 * Shows one friend's profile, looked up by the member id in the launching intent, and offers
 * actions on that friend. GuardViewModel holds the loaded friend record. initRequestData asks it
 * to load the record, and the observer in initObserve fills the views and sets the button labels
 * and visibility from the friend's status. The click handlers in initView then read those views or
 * the record back. Each status-changing or destructive action first asks for confirmation in an
 * AlterDialog.
 */
package com.drarenix.zsxj.ui.guard

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.drarenix.zsxj.databinding.ActivityFriendDetailBinding
import com.drarenix.zsxj.dialog.AlterDialog
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalmenix.frame.ext.getString
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils

/**
 * 好友详情
 */
class FriendDetailActivity : BaseActivity<ActivityFriendDetailBinding>() {

    /**
     * Read once on first use; becomes -1 when the intent or the extra is missing, and every
     * request below is then sent with -1.
     */
    private val memberId by lazy {
        intent?.getIntExtra(MEMBER_ID, -1) ?: -1
    }
    private val mGuardViewModel: GuardViewModel by viewModels()

    override fun ActivityFriendDetailBinding.initView() {
        topBar.setTitle("详情")
        topBar.addBack()
        remarksRl.setOnClickListener {
            InputLabelActivity.start(mContext, memberId)
        }
        labelRl.setOnClickListener {
            // Passes the label row's current text, which is the comma-joined group list set by the
            // observer.
            SetLabelActivity.start(mContext, memberId, labelTv.getString())
        }
        guardRl.setOnClickListener {
            // Taps do nothing until friendEntity has been loaded.
            mGuardViewModel.friendEntity.value?.let {
                FriendPermissionsActivity.start(
                    mContext,
                    it.memberId,
                    it.nickName,
                    (it.avatar ?: ""),
                )
            }
        }
        applyForGuardBtn.setOnClickListener {
            // The branch follows the label the observer set: status 2 or 4 shows "取消守护", so a tap
            // sends changeFriend(memberId, 1); any other status shows "添加守护" and sends 2.
            if (applyForGuardBtn.text.toString() == "添加守护") {
                val dialog = AlterDialog(mContext)
                dialog.setMessage("是否添加守护？")
                dialog.setButton {
                    mGuardViewModel.changeFriend(
                        memberId, 2
                    )
                }
                dialog.show()
            } else {
                val dialog = AlterDialog(mContext)
                dialog.setMessage("是否取消守护？")
                dialog.setButton {
                    mGuardViewModel.changeFriend(
                        memberId, 1
                    )
                }
                dialog.show()
            }
        }
        addToBlacklistBtn.setOnClickListener {
            val dialog = AlterDialog(mContext)
            dialog.setMessage("是否加入黑名单？")
            dialog.setButton {
                // The screen closes only when the view model invokes this callback.
                mGuardViewModel.addBlack(memberId) {
                    finish()
                }
            }
            dialog.show()
        }
        sendMessageBtn.setOnClickListener {
            val info = ConversationInfo()
            info.id = memberId.toString()
            // Strips the "昵称：" prefix that the observer adds, so "昵称：Tom" becomes the title "Tom";
            // both places must change together.
            info.title = mBinding.nicknameTv.getString().replace("昵称：", "")
            TUIConversationUtils.startChatActivity(info)
        }
        mapModeBtn.setOnClickListener {
            FriendMapActivity.start(mContext, 0, memberId)
        }
        mBinding.cancelGuardBtn.setOnClickListener {
            val dialog = AlterDialog(mContext)
            dialog.setMessage("是否取消TA对你的守护？")
            dialog.setButton {
                mGuardViewModel.cancelGuard(memberId)
            }
            dialog.show()
        }
        deleteBtn.setOnClickListener {
            val dialog = AlterDialog(mContext)
            dialog.setMessage("是否删除当前好友？")
            dialog.setButton {
                // As with the blacklist action, finishing depends on the view model calling back.
                mGuardViewModel.deleteFriend(memberId) {
                    finish()
                }
            }
            dialog.show()
        }
    }

    override fun initObserve() {
        addLoadingObserve(mGuardViewModel)
        mGuardViewModel.friendEntity.observe(this) {
            it?.let {
                Glide.with(mContext).load(it.avatar).into(mBinding.headIv)
                mBinding.nameTv.setText(it.username ?: "")
                mBinding.nicknameTv.setText("昵称：${it.nickName}")
                mBinding.idTv.text = "爱守护ID：${it.memberId}"

                mBinding.areaTv.setText("地区：${it.region ?: ""}")

                mBinding.displayNameTv.setText((it.displayName ?: ""))
                // Joins groupList with commas, for example ["a", "b"] gives "a,b"; a null or empty
                // list leaves the label empty.
                val builder = StringBuffer("")
                it.groupList?.forEachIndexed { index, s ->
                    if (index == 0) {
                        builder.append(s)
                    } else {
                        builder.append(",")
                        builder.append(s)
                    }
                }
                mBinding.labelTv.setText(builder.toString())

                // Status maps to the UI as follows: 2 or 4 gives the cancel label, 3 or 4 shows
                // cancelGuardBtn, and 1 hides the guard row. For status 4, all three apply.
                if (it.friendTypeStatus == 2 || it.friendTypeStatus == 4) {
                    mBinding.applyForGuardBtn.text = "取消守护"
                } else {
                    mBinding.applyForGuardBtn.text = "添加守护"
                }
                if (it.friendTypeStatus == 3 || it.friendTypeStatus == 4) {
                    mBinding.cancelGuardBtn.visibility = View.VISIBLE
                } else {
                    mBinding.cancelGuardBtn.visibility = View.GONE
                }
                if (it.friendTypeStatus == 1) {
                    mBinding.guardRl.visibility = View.GONE
                } else {
                    mBinding.guardRl.visibility = View.VISIBLE
                }
            }
        }
        // Any value posted on this key triggers a fresh load, so the shown record can be refreshed
        // after changes made on other screens.
        LiveEventBus.get<Any>("event_friend_details").observe(this) {
            mGuardViewModel.getFriendDetails(memberId)
        }
    }

    override fun initRequestData() {
        mGuardViewModel.getFriendDetails(memberId)
    }

    companion object {
        private const val MEMBER_ID = "memberId"
        /**
         * Stores the id under MEMBER_ID, the key that memberId reads back.
         */
        fun start(context: Context, memberId: Int) {
            val intent = Intent(context, FriendDetailActivity::class.java)
            intent.putExtra(MEMBER_ID, memberId)
            context.startActivity(intent)
        }
    }
}
