/*
 * Shows which health readings and location sharing the current user shares with one friend, and
 * lets the user switch each one on or off. The friend's member id, nickname and avatar come from
 * the intent extras that start() writes. initRequestData asks the view model for that member's
 * switch entity. The observer turns each entity it receives into the row list and the select-all
 * checkbox. Each click changes fields on the view model's current entity in place and sends it
 * back with changeFitSwitch; the checkboxes change only when the observer receives a new entity.
 */
package com.drarenix.zsxj.ui.guard

import android.content.Context
import android.content.Intent
import android.widget.CheckBox
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarenix.zsxj.R
import com.drarenix.zsxj.databinding.ActivityFriendPermissionsBinding
import com.drarenix.zsxj.entity.FriendPermissionEntity
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FriendPermissionsActivity : BaseActivity<ActivityFriendPermissionsBinding>() {

    /**
     * Falls back to -1 when there is no intent or no memberId extra. Being lazy, it is read on
     * first use rather than at construction.
     */
    private val mMemberId by lazy {
        intent?.getIntExtra(MEMBER_ID, -1) ?: -1
    }

    private val mGuardViewModel: GuardViewModel by viewModels()

    /**
     * The checkbox only shows item.isPermission. Toggling is handled by the item click listener in
     * initView, not by the checkbox.
     */
    private val mAdapter by lazy {
        object : BaseQuickAdapter<FriendPermissionEntity, BaseViewHolder>(R.layout.item_friend_permissions) {
            override fun convert(holder: BaseViewHolder, item: FriendPermissionEntity) {
                // Entries without an icon (resId == -1) hide the cover image
                if (item.resId == -1) {
                    holder.setGone(R.id.coverIv, true)
                } else {
                    holder.setImageResource(R.id.coverIv, item.resId)
                    holder.setGone(R.id.coverIv, false)
                }
                holder.setText(R.id.titleTv, item.name)
                val checkBox = holder.getView<CheckBox>(R.id.permissionCb)
                checkBox.isChecked = item.isPermission
            }
        }
    }

    override fun ActivityFriendPermissionsBinding.initView() {
        topBar.setTitle("好友权限")
        topBar.addBack()

        Glide.with(mContext).load(intent?.getStringExtra(AVATAR) ?: "").into(mBinding.headIv)
        mBinding.nameTv.text = intent?.getStringExtra(NICK_NAME) ?: ""

        permissionRv.layoutManager = LinearLayoutManager(mContext)
        permissionRv.adapter = mAdapter
        // Rows shown before the first entity arrives; the observer replaces them. Names and their
        // order must match the observer's list and the names in the click handler's when.
        val data = mutableListOf(
            FriendPermissionEntity("心率", R.drawable.ic_card_heart_rate1),
            FriendPermissionEntity("血氧", R.drawable.ic_card_blood_oxygen1),
            FriendPermissionEntity("血压", R.drawable.ic_card_blood_pressure1),
            FriendPermissionEntity("睡眠", R.drawable.ic_card_sleep1),
            FriendPermissionEntity("血糖", R.drawable.ic_card_blood_sugar1),
            FriendPermissionEntity("压力", R.drawable.ic_card_pressure1),
            FriendPermissionEntity("呼吸频率", R.drawable.ic_card_respiratory_rate1),
            FriendPermissionEntity("开启定位共享", -1)
        )
        mAdapter.setList(data)
        // Does nothing until the view model holds an entity. The new value is the opposite of the
        // row's shown state: a checked row has isPermission true, so its field is set to 0.
        mAdapter.setOnItemClickListener { _, _, position ->
            val entity = mGuardViewModel.fitSwitchEntity.value
            entity?.let {
                val isPermissions = !mAdapter.getItem(position).isPermission
                val isPermissionsInt = if (isPermissions) {
                    1
                } else {
                    0
                }
                // Rows are matched by display name. If a row's name has no branch here, no field
                // changes but the request is still sent.
                when (mAdapter.getItem(position).name) {
                    "心率" -> {
                        it.heartRateSwitch = isPermissionsInt
                    }
                    "血氧" -> {
                        it.bloodOxygenSwitch = isPermissionsInt
                    }
                    "血压" -> {
                        it.bloodPressureSwitch = isPermissionsInt
                    }
                    "睡眠" -> {
                        it.sleepSwitch = isPermissionsInt
                    }
                    "压力" -> {
                        it.pressureSwitch = isPermissionsInt
                    }
                    "血糖" -> {
                        it.bloodGlucoseSwitch = isPermissionsInt
                    }
                    "呼吸频率" -> {
                        it.rateSwitch = isPermissionsInt
                    }
                    "开启定位共享" -> {
                        it.locationSwitch = isPermissionsInt
                    }
                }
                // The entity is changed in place before sending, so the rows still show the old
                // state until the observer gets a new entity.
                mGuardViewModel.changeFitSwitch(mMemberId, it)
            }
        }
        // Reads the checkbox before any change. The observer checks it only when all nine fields
        // are 1, so if any field is 0 a click sets all nine to 1. temperatureSwitch has no row of
        // its own but is set here too.
        switchAllRl.setOnClickListener {
            val entity = mGuardViewModel.fitSwitchEntity.value
            if (!switchAllCb.isChecked) {
                entity?.bloodGlucoseSwitch = 1
                entity?.bloodOxygenSwitch = 1
                entity?.bloodPressureSwitch = 1
                entity?.heartRateSwitch = 1
                entity?.locationSwitch = 1
                entity?.pressureSwitch = 1
                entity?.rateSwitch = 1
                entity?.sleepSwitch = 1
                entity?.temperatureSwitch = 1
            } else {
                entity?.bloodGlucoseSwitch = 0
                entity?.bloodOxygenSwitch = 0
                entity?.bloodPressureSwitch = 0
                entity?.heartRateSwitch = 0
                entity?.locationSwitch = 0
                entity?.pressureSwitch = 0
                entity?.rateSwitch = 0
                entity?.sleepSwitch = 0
                entity?.temperatureSwitch = 0
            }

            mGuardViewModel.changeFitSwitch(mMemberId, entity)
        }
    }

    /**
     * Every entity received replaces the whole list, after loading, after changeFitSwitch, and on
     * later emissions.
     */
    override fun initObserve() {
        addLoadingObserve(mGuardViewModel)
        mGuardViewModel.fitSwitchEntity.observe(this) {
            it?.let { entity ->
                mBinding.switchAllCb.isChecked = entity.bloodGlucoseSwitch == 1
                    && entity.bloodOxygenSwitch == 1 && entity.bloodPressureSwitch == 1 && entity.heartRateSwitch == 1
                    && entity.locationSwitch == 1 && entity.pressureSwitch == 1 && entity.rateSwitch == 1
                    && entity.sleepSwitch == 1 && entity.temperatureSwitch == 1

                mAdapter.setList(
                    mutableListOf(
                        FriendPermissionEntity("心率", R.drawable.ic_card_heart_rate1, entity.heartRateSwitch == 1),
                        FriendPermissionEntity("血氧", R.drawable.ic_card_blood_oxygen1, entity.bloodOxygenSwitch == 1),
                        FriendPermissionEntity("血压", R.drawable.ic_card_blood_pressure1, entity.bloodPressureSwitch == 1),
                        FriendPermissionEntity("睡眠", R.drawable.ic_card_sleep1, entity.sleepSwitch == 1),
                        FriendPermissionEntity("血糖", R.drawable.ic_card_blood_sugar1, entity.bloodGlucoseSwitch == 1),
                        FriendPermissionEntity("压力", R.drawable.ic_card_pressure1, entity.pressureSwitch == 1),
                        FriendPermissionEntity("呼吸频率", R.drawable.ic_card_respiratory_rate1, entity.rateSwitch == 1),
                        FriendPermissionEntity("开启定位共享", -1, entity.locationSwitch == 1)
                    )
                )
            }
        }
    }

    /**
     * The result arrives through the fitSwitchEntity observer set up in initObserve.
     */
    override fun initRequestData() {
        mGuardViewModel.getFitSwitch(mMemberId)
    }

    companion object {
        private const val MEMBER_ID = "memberId"
        private const val NICK_NAME = "nickName"
        private const val AVATAR = "avatar"

        /**
         * Use this to open the screen, because the activity reads these three extras by the keys
         * declared above.
         */
        fun start(context: Context, memberId: Int, nickName: String, avatar: String) {
            val intent = Intent(context, FriendPermissionsActivity::class.java)
            intent.putExtra(MEMBER_ID, memberId)
            intent.putExtra(NICK_NAME, nickName)
            intent.putExtra(AVATAR, avatar)
            context.startActivity(intent)
        }
    }

}
