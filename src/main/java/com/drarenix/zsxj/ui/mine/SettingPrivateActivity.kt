package com.drarenix.zsxj.ui.mine

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import cn.jpush.android.api.JPushInterface
import com.drarenix.zsxj.constant.CacheConstant
import com.drarenix.zsxj.databinding.ActivitySettingPrivateBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity

/**
 * Privacy settings screen with four checkboxes. Push is kept locally in CacheConstant and turns
 * the JPush service on or off. The other three are sent together to setSetting whenever any one of
 * them is clicked. Their first state comes from getSetting.
 */
class SettingPrivateActivity : BaseActivity<ActivitySettingPrivateBinding>() {

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, SettingPrivateActivity::class.java)
            context.startActivity(starter)
        }
    }

    private val mSettingPrivateViewModel by viewModels<SettingPrivateViewModel>()

    override fun ActivitySettingPrivateBinding.initView() {
        topBar.addBack()
        topBar.setTitle("隐私设置")

        // Push is stored in CacheConstant and switches the push service; it is not part of the setSetting call.
        pushCb.isChecked = CacheConstant.openPush
        // A click listener fires only on user taps, not when isChecked is set in code, so the
        // initial assignment does not toggle push. By the time it fires, isChecked already holds
        // the new value.
        pushCb.setOnClickListener {
            CacheConstant.openPush = pushCb.isChecked
            if (pushCb.isChecked) JPushInterface.resumePush(mContext) else JPushInterface.stopPush(mContext)
        }

        // Each of the three listeners sends all three current values. For example, unchecking
        // friendApply while the others are checked sends (true, false, true).
        openLocationCb.setOnClickListener {
            mSettingPrivateViewModel.setSetting(
                openLocation = openLocationCb.isChecked,
                friendApply = friendApplyCb.isChecked,
                openPhone = openPhoneCb.isChecked
            )
        }
        friendApplyCb.setOnClickListener {
            mSettingPrivateViewModel.setSetting(
                openLocation = openLocationCb.isChecked,
                friendApply = friendApplyCb.isChecked,
                openPhone = openPhoneCb.isChecked
            )
        }
        openPhoneCb.setOnClickListener {
            mSettingPrivateViewModel.setSetting(
                openLocation = openLocationCb.isChecked,
                friendApply = friendApplyCb.isChecked,
                openPhone = openPhoneCb.isChecked
            )
        }
    }

    override fun initObserve() {
        addLoadingObserve(mSettingPrivateViewModel)
    }

    override fun initRequestData() {
        mSettingPrivateViewModel.getSetting {
            // A null result leaves the boxes as the layout defines them. Any value other than 1
            // unchecks a box. Because these are code-driven changes, no click listener fires and
            // setSetting is not called.
            if (it != null) {
                mBinding.openLocationCb.isChecked = it.openLocation == 1
                mBinding.friendApplyCb.isChecked = it.friendApply == 1
                mBinding.openPhoneCb.isChecked = it.openPhone == 1
            }
        }
    }

}
