/*
 * Builds a screen with a top bar whose "more" button opens a five-row popup list that starts other
 * activities, plus a three-page ViewPager2 driven by a tab segment. initView wires both.
 * initObserve then lets the activity-scoped view model switch tabs by publishing guardTabIndex.
 * initRequestData does nothing.
 */
package com.drarenix.zsxj.ui.main

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.drarenix.zsxj.R
import com.drarenix.zsxj.databinding.FragmentGuardBinding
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

class GuardFragment : BaseFragment<FragmentGuardBinding>() {

    /**
     * Scoped to the hosting activity, so this fragment shares one MainViewModel instance with
     * anything else in that activity using activityViewModels.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Reassigned on every tap of the more button and kept so the item click listener can close the
     * popup it belongs to.
     */
    private var mPopupMore: QMUIPopup? = null


    override fun initView(binding: FragmentGuardBinding) {
        binding.topBar.setTitle("通讯录")
        binding.topBar.addRight(R.drawable.ic_topbar_more, "更多") { v ->

            val list = ArrayList<PopupItemEntity>()
            list.add(PopupItemEntity(R.drawable.ic_popup_message, "消息"))
            list.add(PopupItemEntity(R.drawable.ic_popup_member, "成员管理"))
            list.add(PopupItemEntity(R.drawable.ic_popup_add, "邀请新成员"))
            list.add(PopupItemEntity(R.drawable.ic_popup_code, "我的二维码"))
            list.add(PopupItemEntity(R.drawable.ic_popup_scan, "扫一扫"))

            // Ignores convertView and inflates a new row on every getView call, which the
            // ViewHolder lint suppression below silences.
            val popupAdapter = object : ArrayAdapter<PopupItemEntity>(
                mContext, R.layout.item_popup_index, list
            ) {
                @SuppressLint("ViewHolder")
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val itemEntity = getItem(position)
                    val view = mContext.layoutInflater.inflate(R.layout.item_popup_index, null)
                    // If getItem returns null, the row keeps the defaults from item_popup_index.
                    itemEntity?.let {
                        view.findViewById<TextView>(R.id.titleTv).text = it.title
                        view.findViewById<ImageView>(R.id.cloverIv).setImageResource(it.resId)
                    }
                    return view
                }
            }
            mPopupMore = QMUIPopups.listPopup(
                mContext,
                QMUIDisplayHelper.dp2px(mContext, 144),
                QMUIDisplayHelper.dp2px(mContext, 300),
                popupAdapter,
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    when (position) {
                        // Positions follow the order rows were added to list above, so reordering
                        // the list means reordering these branches too.
                        0 -> {
                            MessageActivity.start(mContext)
                        }
                        1 -> { //成员管理
                            ContactsListActivity.start(mContext)
                        }
                        2 -> {
                            InviteMemberActivity.start(mContext)
                        }
                        3 -> {
                            AccountCodeActivity.start(mContext)
                        }
                        4 -> {
                            ScanActivity.start(mContext, 1)
                        }
                    }
                    // Runs after every branch, so the popup closes whichever row was tapped.
                    mPopupMore?.dismiss()
                }
            )
                .animStyle(3)
                .preferredDirection(0)
                .shadow(true)
                .offsetX(QMUIDisplayHelper.dp2px(mContext, -38))
                .show(v)
        }


        // One builder is reused for all three tabs. The colours set once here carry over to each
        // tab, while setText replaces the label before each build.
        val builder = binding.tabSegment.tabBuilder()
        builder.setColor(Color.parseColor("#333333"), Color.parseColor("#F39802"))
        binding.apply {
            tabSegment.addTab(builder.setText("我守护的").build(mContext))
            tabSegment.addTab(builder.setText("守护我的").build(mContext))
            tabSegment.addTab(builder.setText("我的好友").build(mContext))
            // This constructor takes a FragmentActivity, so mContext must be one. The pages then
            // live in that activity's fragment manager and lifecycle rather than this fragment's
            // child manager.
            pager.adapter = object : FragmentStateAdapter(mContext) {
                override fun getItemCount(): Int {
                    // Must match the three tabs added above. Any position of 2 or more falls
                    // through to MyFriendsFragment in createFragment.
                    return 3
                }
                override fun createFragment(position: Int): Fragment {
                    return when (position) {
                        0 -> {
                            MyGuardFragment()
                        }
                        1 -> {
                            GuardMineFragment()
                        }
                        else -> {
                            MyFriendsFragment()
                        }
                    }
                }
            }
            // With three pages, a limit of 3 keeps every page created and retained, so switching
            // tabs does not rebuild them.
            pager.offscreenPageLimit = 3
            // Swiping is off, so pages change only through the tab segment or selectTab.
            pager.isUserInputEnabled = false
            tabSegment.setupWithViewPager(pager)
        }
    }

    override fun initRequestData() {
    }

    override fun initObserve() {
        // Observed with the fragment itself as owner. Each published index selects that tab;
        // posting 2 shows the third page, MyFriendsFragment.
        mainViewModel.guardTabIndex.observe(this, Observer {
            mBinding.tabSegment.selectTab(it)
        })
    }
}
