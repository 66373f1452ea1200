/*
 * Builds a home screen with a top bar, a three-column grid of fixed menu tiles and an image
 * banner. In initView, the bar's 更多 action builds a four-entry list popup on each tap. The
 * selected index either opens an activity or writes 0 into the shared view model's indexModel, and
 * the popup is then dismissed. The grid adapter draws each IndexSimpleEntity's icon, name and
 * colors, and tile clicks are routed by the tile's name string. initRequestData asks the
 * activity-scoped MainViewModel for banners, and initObserve rebinds the banner each time
 * bannerList emits.
 */
package com.drarenix.zsxj.ui.main

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.drarenix.zsxj.R
import com.drarenix.zsxj.databinding.FragmentIndexSimpleBinding
import com.drarenix.zsxj.entity.IndexSimpleEntity
import com.drarenix.zsxj.entity.PopupItemEntity
import com.drarenix.zsxj.entity.http.BannerEntity
import com.drarenix.zsxj.ext.addLogo
import com.drarenix.zsxj.ext.addRight
import com.drarenix.zsxj.ui.base.BaseFragment
import com.drarenix.zsxj.ui.guard.FriendMapActivity
import com.drarenix.zsxj.ui.guard.InviteMemberActivity
import com.drarenix.zsxj.ui.index.HealthDataActivity
import com.drarenix.zsxj.ui.index.HealthReportActivity
import com.drarenix.zsxj.ui.index.StepsActivity
import com.drarenix.zsxj.ui.message.MessageActivity
import com.drarenix.zsxj.ui.mine.ContactsListActivity
import com.drarenix.zsxj.ui.mine.EquipmentActivity
import com.drarenix.zsxj.ui.mine.MyVipActivity
import com.drarenix.zsxj.ui.mine.ScanActivity
import com.drarenix.zsxj.ui.mine.UserInfoActivity
import com.drarenix.zsxj.ui.mine.WebActivity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.dalmenix.frame.utils.ToastUtils
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener

class IndexSimpleFragment : BaseFragment<FragmentIndexSimpleBinding>() {

    /**
     * Holds the latest popup so the item click handler can dismiss it; it is reassigned on every
     * tap of the more button, so only the newest popup is referenced.
     */
    private var mPopupMore: QMUIPopup? = null
    /**
     * Scoped to the host activity through activityViewModels, so indexModel and bannerList are
     * shared with whatever else in that activity uses MainViewModel.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Created lazily on first access in initView; convert binds one tile, coloring the label with
     * textColor and the contentLl container with bgColor.
     */
    private val mAdapter by lazy { object : BaseQuickAdapter<IndexSimpleEntity, BaseViewHolder>(R.layout.item_index_simple){
        override fun convert(holder: BaseViewHolder, item: IndexSimpleEntity) {
            holder.setImageResource(R.id.coverIv, item.resId)
            holder.setText(R.id.nameTv, item.name)
            holder.setTextColor(R.id.nameTv, item.textColor)
            holder.setBackgroundColor(R.id.contentLl, item.bgColor)
        }
    } }

    override fun FragmentIndexSimpleBinding.initView() {
        mBinding.topBar.setTitle(R.string.app_name)
        mBinding.topBar.addLogo()
        // The popup and its adapter are rebuilt on every tap inside this lambda, where `it` is the
        // tapped view that show uses as the popup's anchor.
        mBinding.topBar.addRight(R.drawable.ic_topbar_more, "更多") {
                val list = mutableListOf<PopupItemEntity?>()
                list.add(PopupItemEntity(R.drawable.ic_popup_message, "消息"))
                list.add(PopupItemEntity(R.drawable.ic_popup_scan, "扫一扫"))
                list.add(PopupItemEntity(R.drawable.ic_popup_equipment, "添加设备"))
                list.add(PopupItemEntity(R.drawable.ic_popup_mode, "切换模式"))
                // Each row is inflated fresh and filled from the PopupItemEntity at its position;
                // a null entry would keep the layout's default text and image.
                val adapter: BaseAdapter = object : ArrayAdapter<PopupItemEntity?>(
                    mContext, R.layout.item_popup_index, list
                ) {
                    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                        val data = getItem(position)
                        @SuppressLint("InflateParams") var view: View = this@IndexSimpleFragment.mContext.layoutInflater
                            .inflate(R.layout.item_popup_index, null)
                        if (data != null) {
                            view.findViewById<TextView>(R.id.titleTv).text = data.title
                            view.findViewById<ImageView>(R.id.cloverIv).setImageResource(data.resId)
                        }
                        return view
                    }
                }
                // Width 124dp and maximum height 300dp are converted to pixels here; the order of
                // the list above fixes which index each branch of the when below receives.
                mPopupMore = QMUIPopups.listPopup(
                    mContext,
                    QMUIDisplayHelper.dp2px(mContext, 124),
                    QMUIDisplayHelper.dp2px(mContext, 300),
                    adapter
                ) { _, _, index, _ ->
                    when (index) {
                        0 -> MessageActivity.start(mContext)
                        1 -> ScanActivity.start(mContext, 0)
                        2 -> EquipmentActivity.start(mContext)
                        // 切换模式 starts no activity; it sets the shared indexModel to 0, so any
                        // observer of that LiveData in the activity reacts instead.
                        3 -> mainViewModel.indexModel.value = 0
                    }
                    // Runs after every selection, including any index not matched by the when.
                    if (mPopupMore != null) mPopupMore!!.dismiss()
                }
                    .animStyle(3)
                    .preferredDirection(0)
                    .shadow(true)
                    .offsetX(QMUIDisplayHelper.dp2px(mContext, -28))
                    .show(it)
            }

        // Three columns, so the 13 tiles below fill four full rows with one tile left over on a
        // fifth row.
        mBinding.menuRv.layoutManager = GridLayoutManager(mContext, 3)
        mBinding.menuRv.adapter = mAdapter

        // Each name here must match a branch of the click listener below exactly, including the
        // embedded newline in 我的资料\n和设置, or tapping that tile does nothing.
        mAdapter.setList(mutableListOf(
            IndexSimpleEntity("我守护的", R.drawable.ic_index_i_guard, Color.parseColor("#FEF3E5"), Color.parseColor("#FC8528")),
            IndexSimpleEntity("守护我的", R.drawable.ic_index_i_guard_mine, Color.parseColor("#FEF3E5"), Color.parseColor("#FC8528")),
            IndexSimpleEntity("我的好友", R.drawable.ic_index_i_friend, Color.parseColor("#FEF3E5"), Color.parseColor("#FC8528")),
            IndexSimpleEntity("我的消息", R.drawable.ic_index_i_message, Color.parseColor("#FFF1EC"), Color.parseColor("#FB5452")),
            IndexSimpleEntity("我的客服", R.drawable.ic_index_i_customer, Color.parseColor("#FFF1EC"), Color.parseColor("#FB5452")),
            IndexSimpleEntity("我的设备", R.drawable.ic_index_i_equipment, Color.parseColor("#FFF1EC"), Color.parseColor("#FB5452")),
            IndexSimpleEntity("健康数据", R.drawable.ic_index_i_health_data, Color.parseColor("#ECF8FF"), Color.parseColor("#1A8DE2")),
            IndexSimpleEntity("健康报告", R.drawable.ic_index_i_health_report, Color.parseColor("#ECF8FF"), Color.parseColor("#1A8DE2")),
            IndexSimpleEntity("健康管理", R.drawable.ic_index_i_health_admin, Color.parseColor("#ECF8FF"), Color.parseColor("#1A8DE2")),
            IndexSimpleEntity("我的资料\n和设置", R.drawable.ic_index_i_info, Color.parseColor("#ECFFF5"), Color.parseColor("#00B478")),
            IndexSimpleEntity("我的VIP", R.drawable.ic_index_i_vip, Color.parseColor("#ECFFF5"), Color.parseColor("#00B478")),
            IndexSimpleEntity("分享与邀请", R.drawable.ic_index_i_share, Color.parseColor("#ECFFF5"), Color.parseColor("#00B478")),
            IndexSimpleEntity("我的运动", R.drawable.ic_index_i_step, Color.parseColor("#ECFFF5"), Color.parseColor("#00B478"))
        ))

        // Routing uses the tile's display name rather than its position, so reordering tiles
        // leaves routing unchanged, but renaming a tile requires changing the matching branch too.
        mAdapter.setOnItemClickListener { _, _, position ->
            when (mAdapter.getItem(position).name) {
                "我的VIP" -> MyVipActivity.start(mContext)
                "分享与邀请" -> InviteMemberActivity.start(mContext)
                "健康报告" -> HealthReportActivity.start(mContext)
                "健康数据" -> HealthDataActivity.start(mContext)
                "健康管理" -> ToastUtils.showToast("敬请期待")
                "我的资料\n和设置" -> {
                    UserInfoActivity.start(mContext)
                }
                "守护我的" -> FriendMapActivity.start(mContext, 1, -1)
                "我守护的" -> FriendMapActivity.start(mContext, 0, -1)
                "我的好友" -> ContactsListActivity.start(mContext)
                "我的客服" -> TUIConversationUtils.startChatActivity(ConversationInfo().apply {
                    id = "administrator"
                    title = "我的客服"
                })
                "我的消息" -> MessageActivity.start(mContext)
                "我的设备" -> EquipmentActivity.start(mContext)
                "我的运动" -> StepsActivity.start(mContext)
            }
        }
    }

    override fun initObserve() {
        // Observed with the fragment as lifecycle owner; each emission builds a new adapter over
        // the whole emitted list and reattaches the lifecycle observer, indicator and click
        // listener.
        mainViewModel.bannerList.observe(this) {
            mBinding.banner.setAdapter(object : BannerImageAdapter<BannerEntity>(it){
                override fun onBindView(holder: BannerImageHolder?, data: BannerEntity?, position: Int, size: Int) {
                    // Returns early if the data, holder or holder's imageView is null, so the !!
                    // on the next line cannot throw.
                    data ?: return
                    holder ?: return
                    holder.imageView ?: return
                    Glide.with(mContext).load(data.banner).into(holder.imageView!!)
                    // Adds 14dp of padding on the left and right, so each image sits inset inside
                    // its page.
                    holder.imageView?.setPadding(QMUIDisplayHelper.dp2px(mContext, 14), 0, QMUIDisplayHelper.dp2px(mContext, 14), 0)
                }
            }).addBannerLifecycleObserver(mContext).setIndicator(CircleIndicator(requireContext())).setOnBannerListener(object : OnBannerListener<BannerEntity> {
                override fun OnBannerClick(data: BannerEntity?, position: Int) {
                    // A null banner or missing link is passed on as an empty string rather than as
                    // null.
                    WebActivity.start(mContext, data?.link.orEmpty())
                }
            })
        }
    }

    override fun initRequestData() {
        // Only starts the fetch; results come back through bannerList, which initObserve watches.
        mainViewModel.getBanner()
    }
}
