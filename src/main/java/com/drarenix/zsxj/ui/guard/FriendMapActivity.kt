/*
 * Shows an address-book screen with three map pages in one container, switching between them by
 * hiding every known page and then showing or adding the chosen one. start puts a page index and a
 * member id into the intent, and the lazy type and memberId read them back. initView opens the
 * page for type, checks its radio button, and builds a top bar whose more button opens a one-item
 * popup that starts a support chat. It then wires the three radio buttons to switchFragment and
 * requests location permission. The three fragment fields are shared by the button listeners and
 * switchFragment, which creates each page once and reuses it on later switches.
 */
package com.drarenix.zsxj.ui.guard

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import com.drarenix.zsxj.R
import com.drarenix.zsxj.databinding.ActivityFriendMapBinding
import com.drarenix.zsxj.entity.PopupItemEntity
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ext.addRight
import com.drarenix.zsxj.ui.base.BaseActivity
import com.drarenix.zsxj.ui.guard.map.GuardMimeMapFragment
import com.drarenix.zsxj.ui.guard.map.MyFriendMapFragment
import com.drarenix.zsxj.ui.guard.map.MyGuardMapFragment
import com.permissionx.guolindev.PermissionX
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils

class FriendMapActivity : BaseActivity<ActivityFriendMapBinding>() {

    companion object {
        private const val TYPE = "type"
        private const val MEMBER_ID = "memberId"
        fun start(
            context: Context,
            type: Int,
            memberId: Int,
        ) {
            Intent(context, FriendMapActivity::class.java).also {
                it.putExtra(TYPE, type)
                it.putExtra(MEMBER_ID, memberId)
                context.startActivity(it)
            }
        }
    }

    /**
     * With no extra, type is 0, so page 0 opens and its button is checked; a value outside 0..2
     * matches no branch in either when, so no page is shown and no button is checked.
     */
    private val type by lazy { intent?.getIntExtra(TYPE, 0) ?: 0 }
    /**
     * Defaults to -1 when the extra is missing, and is passed unchanged to whichever page's
     * newInstance runs.
     */
    private val memberId by lazy { intent?.getIntExtra(MEMBER_ID, -1) ?: -1 }

    private var mMyGuardMapFragment: MyGuardMapFragment? = null

    private var mGuardMimeMapFragment: GuardMimeMapFragment? = null
    private var mMyFriendMapFragment: MyFriendMapFragment? = null
    /**
     * Kept in a field so the item-click listener can dismiss it; a new popup is built on every tap
     * of the more button.
     */
    private var mPopupMore: QMUIPopup? = null

    override fun initObserve() {}

    override fun initRequestData() {

    }

    override fun initView(binding: ActivityFriendMapBinding) {
        // Called directly because setting isChecked below does not fire the buttons' click
        // listeners.
        switchFragment(type)
        when (type) {
            0 -> mBinding.myGuardRb.isChecked = true
            1 -> mBinding.guardMineRb.isChecked = true
            2 -> mBinding.myFriendRb.isChecked = true
        }
        binding.topBar.setTitle("通讯录")
        binding.topBar.addBack()
        binding.topBar.addRight(
            R.drawable.ic_topbar_more,
            "更多"
        ) {
            val entityList = arrayListOf(
                PopupItemEntity(
                    R.drawable.ic_popup_message,
                    "客服"
                )
            )

            // Each row is inflated from item_popup_index and filled with its entry's title and
            // icon; a null item leaves the row unfilled.
            val listAdapter: ArrayAdapter<PopupItemEntity> =
                object : ArrayAdapter<PopupItemEntity>(
                    mContext, R.layout.item_popup_index,
                    entityList
                ) {
                    override fun getView(
                        position: Int,
                        convertView: View?,
                        parent: ViewGroup
                    ): View {
                        val item = getItem(position)
                        val rootView = mContext.layoutInflater.inflate(R.layout.item_popup_index, null)
                        item?.let {
                            rootView.findViewById<TextView>(R.id.titleTv).text = item.title
                            rootView.findViewById<ImageView>(R.id.cloverIv).setImageResource(it.resId)
                        }
                        return rootView
                    }
                }

            // The popup is 124dp wide and 300dp tall, converted to pixels, anchored to the tapped
            // top-bar view and shifted 28dp left.
            mPopupMore = QMUIPopups.listPopup(
                mContext,
                QMUIDisplayHelper.dp2px(mContext, 124),
                QMUIDisplayHelper.dp2px(mContext, 300),
                listAdapter
            ) { _, _, i, _ ->
                if (i == 0) {
                    // Position 0 is the only entry, so a tap opens a chat with conversation id
                    // "administrator"; the popup is dismissed whatever position is tapped.
                    val info = ConversationInfo()
                    info.id = "administrator"
                    info.title = "我的客服"
                    TUIConversationUtils.startChatActivity(info)
                }
                mPopupMore?.dismiss()
            }.animStyle(3)
                .preferredDirection(0)
                .shadow(true)
                .offsetX(QMUIDisplayHelper.dp2px(mContext, (-28)))
                .show(it)
        }


        binding.myGuardRb.setOnClickListener {
            switchFragment(0)
        }

        binding.guardMineRb.setOnClickListener {
            switchFragment(1)
        }

        binding.myFriendRb.setOnClickListener {
            switchFragment(2)
        }

        // The result callback is empty, so the screen carries on the same way whether the
        // permissions are granted or denied.
        PermissionX.init(mContext)
            .permissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .request { _, _, _ ->

            }
    }

    private fun switchFragment(
        position: Int
    ) {
        // Hides and shows in a single transaction, so the target page becomes visible in the same
        // commit that hides the others.
        val fragmentTransactions: FragmentTransaction = supportFragmentManager.beginTransaction()
        // Pages restored by the fragment manager after recreation are picked up again.
        val restored = supportFragmentManager.fragments
        // Lookup is by class, not tag, because pages 1 and 2 share the tag "doc"; filling a null
        // field this way stops a second copy being added over a restored page.
        if (mMyGuardMapFragment == null) mMyGuardMapFragment = restored.filterIsInstance<MyGuardMapFragment>().firstOrNull()
        if (mGuardMimeMapFragment == null) mGuardMimeMapFragment = restored.filterIsInstance<GuardMimeMapFragment>().firstOrNull()
        if (mMyFriendMapFragment == null) mMyFriendMapFragment = restored.filterIsInstance<MyFriendMapFragment>().firstOrNull()
        mMyGuardMapFragment?.let { fragmentTransactions.hide(it) }
        mGuardMimeMapFragment?.let { fragmentTransactions.hide(it) }
        mMyFriendMapFragment?.let { fragmentTransactions.hide(it) }
        when (position) {
            0 -> {
                // show returns the transaction itself, so in practice a new page is created and
                // added only while its field is still null.
                if (mMyGuardMapFragment == null || fragmentTransactions.show(mMyGuardMapFragment!!) == null) {
                    mMyGuardMapFragment = MyGuardMapFragment.newInstance(memberId)
                    fragmentTransactions.add(
                        R.id.fl_container,
                        mMyGuardMapFragment!!,
                        "index"
                    )
                }

            }
            1 -> {
                if (mGuardMimeMapFragment == null || fragmentTransactions.show(mGuardMimeMapFragment!!) == null) {
                    mGuardMimeMapFragment = GuardMimeMapFragment.newInstance(memberId)
                    fragmentTransactions.add(
                        R.id.fl_container,
                        mGuardMimeMapFragment!!,
                        "doc"
                    )
                }

            }
            2 -> {
                if (mMyFriendMapFragment == null || fragmentTransactions.show(mMyFriendMapFragment!!) == null) {
                    mMyFriendMapFragment = MyFriendMapFragment.newInstance(memberId)
                    fragmentTransactions.add(
                        R.id.fl_container,
                        mMyFriendMapFragment!!,
                        "doc"
                    )
                }
            }
        }
        // commitAllowingStateLoss lets a switch run even after state is saved, at the cost that
        // the change may be missing when the activity is restored.
        fragmentTransactions.commitAllowingStateLoss()
    }
}
