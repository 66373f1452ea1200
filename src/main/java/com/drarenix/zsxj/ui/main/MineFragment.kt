/*
 * Builds the "mine" tab: the top bar and each row either open another screen or send a band
 * command through the application-wide BLE view model. The profile header and real-name label are
 * filled only by observers on the shared user view model. These observers are tied to this
 * fragment's lifecycle. A friend-list event asks that view model to reload user info, and the
 * header changes only if the userInfoEntity observer then receives the new value.
 */
package com.drarenix.zsxj.ui.main

import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.R
import com.drarenix.zsxj.databinding.FragmentMineBinding
import com.drarenix.zsxj.ext.addRightImage
import com.drarenix.zsxj.ui.base.BaseFragment
import com.drarenix.zsxj.ui.message.MessageActivity
import com.drarenix.zsxj.ui.mine.BlacklistActivity
import com.drarenix.zsxj.ui.mine.CertActivity
import com.drarenix.zsxj.ui.mine.ContactsListActivity
import com.drarenix.zsxj.ui.mine.EquipmentActivity
import com.drarenix.zsxj.ui.mine.Help1Activity
import com.drarenix.zsxj.ui.mine.MyVipActivity
import com.drarenix.zsxj.ui.mine.SettingActivity
import com.drarenix.zsxj.ui.mine.UserInfoActivity
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * @ClassName: MineFragment
 * @Description: 我的
 */
class MineFragment : BaseFragment<FragmentMineBinding>() {
    override fun FragmentMineBinding.initView() {
        mBinding.run {
            //标题栏
            topBar.setTitle("我的")
            // The message icon is added to the right of the top bar, and tapping it opens the
            // message screen.
            topBar.addRightImage(R.drawable.ic_topbar_message) {
                MessageActivity.start(mContext)
            }

            //资料
            userInfoRl.setOnClickListener {
                UserInfoActivity.start(mContext)
            }

            //单次或实时测量
            MyGuardLl.setOnClickListener {
                // This row opens no screen; it calls the shared BLE view model directly, so its
                // effect reaches beyond this fragment.
                AppContext.bleViewModel.setOnceOrRealTimeMeasure()
            }
            //查找手环
            guardMineLl.setOnClickListener {
                AppContext.bleViewModel.findBand()
            }
            //实名认证
            certRl.setOnClickListener {
                CertActivity.start(mContext)
            }
            //爱守护vip
            vipBtn.setOnClickListener {
                MyVipActivity.start(mContext)
            }
            //爱守护联系人
            contactsListBtn.setOnClickListener {
                ContactsListActivity.start(mContext)
            }
            //黑名单
            blacklistBtn.setOnClickListener {
                BlacklistActivity.start(mContext)
            }
            //手环设备
            equipmentBtn.setOnClickListener {
                EquipmentActivity.start(mContext)
            }
            //设置
            settingBtn.setOnClickListener {
                SettingActivity.start(mContext)
            }
            //帮助
            helpBtn.setOnClickListener {
                Help1Activity.start(mContext)
            }
        }
    }

    override fun initRequestData() {

    }

    override fun initObserve() {
        AppContext.userViewModel.userInfoEntity.observe(this) {
            // A null value is skipped, so the header keeps whatever it showed before.
            if (it == null) return@observe
            // If the avatar fails to load, the launcher icon is shown in its place.
            Glide.with(mContext).load(it.avatar).error(R.mipmap.ic_launcher).into(mBinding.headIv)
            mBinding.nameTv.text = it.nickName
            mBinding.idTv.text = "爱守护ID：${it.memberId}"
            // A null phone number still shows the label, with nothing after it.
            mBinding.phoneTv.text = "手机号：${it.phoneNumber ?: ""}"
            // The counts are numbers and are turned into text with toString.
            mBinding.myFollowTv.text = it.myFollow.toString()
            mBinding.followMeTv.text = it.followMe.toString()
            mBinding.friendSizeTv.text = it.friendSize.toString()
        }
        AppContext.userViewModel.realNameEntity.observe(this) {
            // A null value is read as "no real-name record", not as a loading state.
            if (it == null) {
                mBinding.realNameTv.text = "未完成实名认证"
                return@observe
            }
            // Only -1, 0 and 1 are mapped and there is no else branch, so a status of 2 leaves the
            // previous label in place.
            when (it.status) {
                -1 -> mBinding.realNameTv.text = "实名认证未通过"
                0 -> mBinding.realNameTv.text = "实名认证待审核"
                1 -> mBinding.realNameTv.text = "实名认证已通过"
            }
        }
        //接收好友变化
        LiveEventBus.get<Any>("event_friend_list").observe(this) {
            // The event payload is ignored; any post triggers a full user-info reload.
            AppContext.userViewModel.getUserInfo()
        }
    }
}
