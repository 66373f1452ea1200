/*
 * Contacts tab showing one of three child fragments in a shared container, picked by three radio
 * buttons or by the activity-wide guardTabIndex value. switchFragment hides every known child and
 * then shows or creates the selected one, so only one is visible at a time. The top bar's more
 * button builds a list popup whose five rows open message, member, invite, QR-code and scan
 * screens. The child fragments are held in fields and also found by tag, so they are reused rather
 * than added again.
 */
package com.drarenix.zsxj.ui.main

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.drarenix.zsxj.R
import com.drarenix.zsxj.databinding.FragmentGuard1Binding
import com.drarenix.zsxj.entity.PopupItemEntity
import com.drarenix.zsxj.ext.addRight
import com.drarenix.zsxj.ui.base.BaseFragment
import com.drarenix.zsxj.ui.guard.AccountCodeActivity
import com.drarenix.zsxj.ui.guard.GuardMineFragment
import com.drarenix.zsxj.ui.guard.InviteMemberActivity
import com.drarenix.zsxj.ui.guard.MyFriendsFragment
import com.drarenix.zsxj.ui.guard.MyGuardFragment
import com.drarenix.zsxj.ui.message.MessageActivity
import com.drarenix.zsxj.ui.mine.ContactsListActivity
import com.drarenix.zsxj.ui.mine.ScanActivity
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups

/**
 * 通讯录
 */
class Guard1Fragment : BaseFragment<FragmentGuard1Binding>() {
    /**
     * Shared with the host activity, so other screens can set guardTabIndex to select a tab here.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Kept so the item click handler can dismiss the popup that contains it.
     */
    private var mPopupMore: QMUIPopup? = null
    private var mMyGuardFragment: MyGuardFragment? = null
    private var mGuardMineFragment: GuardMineFragment? = null
    private var mMyFriendsFragment: MyFriendsFragment? = null

    override fun initView(binding: FragmentGuard1Binding) {
        mBinding.topBar.setTitle("通讯录")
        // A fresh popup and adapter are built on each tap, anchored to the tapped view.
        mBinding.topBar.addRight(R.drawable.ic_topbar_more, "更多") { view ->
            val itemList = ArrayList<PopupItemEntity>()
            itemList.add(PopupItemEntity(R.drawable.ic_popup_message, "消息"))
            itemList.add(PopupItemEntity(R.drawable.ic_popup_member, "成员管理"))
            itemList.add(PopupItemEntity(R.drawable.ic_popup_add, "邀请新成员"))
            itemList.add(PopupItemEntity(R.drawable.ic_popup_code, "我的二维码"))
            itemList.add(PopupItemEntity(R.drawable.ic_popup_scan, "扫一扫"))
            val adapter = object : ArrayAdapter<PopupItemEntity>(
                mContext,
                R.layout.item_popup_index,
                itemList
            ) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val item = getItem(position)
                    @SuppressLint("InflateParams")
                    val view = mContext.layoutInflater.inflate(R.layout.item_popup_index, null)
                    if (item != null) {
                        view.findViewById<TextView>(R.id.titleTv).text = item.title
                        view.findViewById<ImageView>(R.id.cloverIv).setImageResource(item.resId)
                    }
                    return view
                }
            }
            // 144dp wide and at most 300dp tall, shown above the anchor and shifted 38dp left.
            mPopupMore = QMUIPopups.listPopup(
                mContext,
                QMUIDisplayHelper.dp2px(mContext, 144),
                QMUIDisplayHelper.dp2px(mContext, 300),
                adapter
            ) { _, _, i, _ ->
                when (i) {
                    0 -> MessageActivity.start(mContext)
                    1 -> ContactsListActivity.start(mContext)
                    2 -> InviteMemberActivity.start(mContext)
                    3 -> AccountCodeActivity.start(mContext)
                    4 -> ScanActivity.start(mContext, 1)
                }
                // mPopupMore is assigned once show returns, so it is set before any row can be
                // clicked.
                mPopupMore?.dismiss()
            }.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER).preferredDirection(QMUIPopup.DIRECTION_TOP)
                .shadow(true)
                .offsetX(QMUIDisplayHelper.dp2px(mContext, -38)).show(view)
        }

        // Shows the first tab at start, before any click or observed value.
        switchFragment(0)
        mBinding.myGuardRb.setOnClickListener {
            switchFragment(0)
        }
        mBinding.guardMineRb.setOnClickListener {
            switchFragment(1)
        }
        mBinding.myFriendsRb.setOnClickListener {
            switchFragment(2)
        }
    }

    override fun initRequestData() {
    }

    override fun initObserve() {
        // Any value other than 0, 1 or 2 hides all three children and checks no button.
        mainViewModel.guardTabIndex.observe(this) {
            switchFragment(it)
            if (it == 0) {
                mBinding.myGuardRb.isChecked = true
            } else if (it == 1) {
                mBinding.guardMineRb.isChecked = true
            } else if (it == 2) {
                mBinding.myFriendsRb.isChecked = true
            }
        }
    }

    private fun switchFragment(position: Int) {
        val fm = childFragmentManager
        val ft = fm.beginTransaction()
        // Fields are null after the fragment is recreated, but the child manager restores the
        // tagged fragments; looking them up by tag avoids adding duplicates.
        mMyGuardFragment = mMyGuardFragment ?: fm.findFragmentByTag("MyGuard") as? MyGuardFragment
        mGuardMineFragment = mGuardMineFragment ?: fm.findFragmentByTag("GuardMine") as? GuardMineFragment
        mMyFriendsFragment = mMyFriendsFragment ?: fm.findFragmentByTag("MyFriends") as? MyFriendsFragment
        // Hiding all three first means that whichever branch runs below, only the chosen child
        // stays visible.
        mMyGuardFragment?.let {
            ft.hide(it)
        }
        mGuardMineFragment?.let {
            ft.hide(it)
        }
        mMyFriendsFragment?.let {
            ft.hide(it)
        }
        if (position == 0) {
            // Without a held instance, a new one is created and added under its tag so later
            // lookups find it.
            if (mMyGuardFragment == null || ft.show(mMyGuardFragment!!) == null) {//没有隐藏起来的Fragment
                mMyGuardFragment = MyGuardFragment()
                ft.add(R.id.fl_container, mMyGuardFragment!!, "MyGuard")
            }
        } else if (position == 1) {
            if (mGuardMineFragment == null || ft.show(mGuardMineFragment!!) == null) {//没有隐藏起来的Fragment
                mGuardMineFragment = GuardMineFragment()
                ft.add(R.id.fl_container, mGuardMineFragment!!, "GuardMine")
            }
        } else if (position == 2) {
            if (mMyFriendsFragment == null || ft.show(mMyFriendsFragment!!) == null) {//没有隐藏起来的Fragment
                mMyFriendsFragment = MyFriendsFragment()
                ft.add(R.id.fl_container, mMyFriendsFragment!!, "MyFriends")
            }
        }
        // Does not throw if state is already saved, but this change can then be lost on restore.
        ft.commitAllowingStateLoss()
    }
}
