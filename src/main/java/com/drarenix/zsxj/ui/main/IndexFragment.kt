/*
 * Builds the home screen: a top bar with a popup menu, a banner carousel, a step summary with a
 * progress ring, and a two-column grid of measurement cards. initView sets up click handlers and
 * the refresh gesture, and initObserve binds LiveData to the views. That LiveData comes from the
 * activity-scoped MainViewModel, from AppContext's app and BLE view models, and from a
 * LiveEventBus channel. Pull-to-refresh asks the BLE view model for a sync when a device is
 * connected; the spinner stops on the next current-data event, or after a fixed delay when no
 * device is connected. The card list passes through the BLE view model's setMotionList callback
 * before it reaches the adapter.
 */
package com.drarenix.zsxj.ui.main

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.R
import com.drarenix.zsxj.adapter.MotionCardAdapter
import com.drarenix.zsxj.constant.CacheConstant
import com.drarenix.zsxj.constant.CardMode
import com.drarenix.zsxj.databinding.FragmentIndexBinding
import com.drarenix.zsxj.entity.PopupItemEntity
import com.drarenix.zsxj.entity.http.BannerEntity
import com.drarenix.zsxj.ext.addLogo
import com.drarenix.zsxj.ext.addRight
import com.drarenix.zsxj.ui.base.BaseFragment
import com.drarenix.zsxj.ui.index.BloodOxygenActivity
import com.drarenix.zsxj.ui.index.BloodPressureActivity
import com.drarenix.zsxj.ui.index.BloodSugarActivity
import com.drarenix.zsxj.ui.index.EditCardActivity
import com.drarenix.zsxj.ui.index.HealthReportActivity
import com.drarenix.zsxj.ui.index.HeartRateActivity
import com.drarenix.zsxj.ui.index.InputBloodSugarActivity
import com.drarenix.zsxj.ui.index.InputTemperatureActivity
import com.drarenix.zsxj.ui.index.InputWeightActivity
import com.drarenix.zsxj.ui.index.MetActivity
import com.drarenix.zsxj.ui.index.PressureActivity
import com.drarenix.zsxj.ui.index.RespiratoryRateActivity
import com.drarenix.zsxj.ui.index.SleepActivity
import com.drarenix.zsxj.ui.index.StepsActivity
import com.drarenix.zsxj.ui.index.TemperatureActivity
import com.drarenix.zsxj.ui.index.WeightActivity
import com.drarenix.zsxj.ui.message.MessageActivity
import com.drarenix.zsxj.ui.mine.EquipmentActivity
import com.drarenix.zsxj.ui.mine.ScanActivity
import com.drarenix.zsxj.ui.mine.WebActivity
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.dalmenix.frame.utils.ToastUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener

class IndexFragment : BaseFragment<FragmentIndexBinding>() {

    /**
     * Scoped to the hosting activity through activityViewModels, so the indexModel value set from
     * the popup menu lands in the activity's instance.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Only requests banners; the result arrives through bannerList, which is observed in
     * initObserve.
     */
    override fun initRequestData() {
        mainViewModel.getBanner()
    }

    override fun FragmentIndexBinding.initView() {
        topBar.setTitle(R.string.app_name)
        topBar.addLogo()
        // The item list, adapter and popup are built anew on each tap; the popup is kept in
        // mPopupMore so the item listener can dismiss it.
        topBar.addRight(R.drawable.ic_topbar_more, "更多") {
            val list = listOf(
                PopupItemEntity(R.drawable.ic_popup_message, "消息"),
                PopupItemEntity(R.drawable.ic_popup_scan, "扫一扫"),
                PopupItemEntity(R.drawable.ic_popup_equipment, "添加设备"),
                PopupItemEntity(R.drawable.ic_popup_mode, "切换模式")
            )
            val adapter = object : ArrayAdapter<PopupItemEntity>(mContext, R.layout.item_popup_index, list) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val item = getItem(position)
                    // Inflates a fresh row for every position and ignores convertView, so rows are
                    // never reused.
                    val view = mContext.layoutInflater.inflate(R.layout.item_popup_index, null)
                    if (item != null) {
                        view.findViewById<TextView>(R.id.titleTv).text = item.title
                        view.findViewById<ImageView>(R.id.cloverIv).setImageResource(item.resId)
                    }
                    return view
                }
            }
            // The popup is 124dp wide with a maximum height of 300dp, shifted 28dp left of the
            // anchor passed to show.
            mPopupMore = QMUIPopups.listPopup(
                mContext, QMUIDisplayHelper.dp2px(mContext, 124), QMUIDisplayHelper.dp2px(mContext, 300), adapter,
                object : AdapterView.OnItemClickListener {
                    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        // Positions follow the order of the list above, so reordering that list
                        // means changing these branches too.
                        when (position) {
                            0 -> MessageActivity.start(mContext)
                            1 -> ScanActivity.start(mContext, 0)
                            2 -> EquipmentActivity.start(mContext)
                            3 -> mainViewModel.indexModel.value = 1
                        }
                        // mPopupMore is assigned before show is called, so it is set by the time
                        // any item can be clicked.
                        mPopupMore?.dismiss()
                    }
                }).animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER)
                .preferredDirection(QMUIPopup.DIRECTION_TOP)
                .shadow(true)
                .offsetX(QMUIDisplayHelper.dp2px(mContext, -28))
                .show(it)
        }

        // Stops the grid from handling nested scrolling itself, so it does not scroll separately
        // from the rest of the page.
        motionCardRv.isNestedScrollingEnabled = false
        motionCardRv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        motionCardRv.adapter = mMotionCardAdapter
        motionDataLl.setOnClickListener {
            StepsActivity.start(mContext)
        }
        editCardTv.setOnClickListener {
            EditCardActivity.start(mContext)
        }
        healthReportIv.setOnClickListener {
            HealthReportActivity.start(mContext)
        }
        healthManageIv.setOnClickListener {
            ToastUtils.showToast("敬请期待")
        }
        // When connected, the spinner is finished by the currentDataEvent observer; otherwise the
        // 1500 ms timer below stops it.
        refreshLayout.setOnRefreshListener {
            if (AppContext.bleViewModel.isConnected()) {
                AppContext.bleViewModel.setSyncDataHr()
            } else {
                refreshLayout.postDelayed({
                    refreshLayout.finishRefresh()
                }, 1500L)
            }
        }
        // Card ids are compared with CardMode ordinals, so reordering the CardMode enum changes
        // which screen a stored id opens; ids not listed here do nothing.
        mMotionCardAdapter.setOnItemClickListener { _, _, position ->
            when (mMotionCardAdapter.getItem(position).id) {
                CardMode.SLEEP.ordinal -> SleepActivity.start(mContext)
                CardMode.HEART_RATE.ordinal -> HeartRateActivity.start(mContext)
                CardMode.BLOOD_PRESSURE.ordinal -> BloodPressureActivity.start(mContext)
                CardMode.BLOOD_SUGAR.ordinal -> BloodSugarActivity.start(mContext)
                CardMode.WEIGHT.ordinal -> WeightActivity.start(mContext)
                CardMode.BLOOD_OXYGEN.ordinal -> BloodOxygenActivity.start(mContext)
                CardMode.PRESSURE.ordinal -> PressureActivity.start(mContext)
                CardMode.MET.ordinal -> MetActivity.start(mContext)
                CardMode.TEMPERATURE.ordinal -> TemperatureActivity.start(mContext)
                CardMode.RESPIRATORY_RATE.ordinal -> RespiratoryRateActivity.start(mContext)
            }
        }
        // Only addNoteBtn taps reach the child listener. Blood pressure opens the same screen as a
        // card tap, while sugar, weight and temperature open input screens; other cards ignore the
        // tap.
        mMotionCardAdapter.addChildClickViewIds(R.id.addNoteBtn)
        mMotionCardAdapter.setOnItemChildClickListener { _, _, position ->
            when (mMotionCardAdapter.getItem(position).id) {
                CardMode.BLOOD_PRESSURE.ordinal -> BloodPressureActivity.start(mContext)
                CardMode.BLOOD_SUGAR.ordinal -> InputBloodSugarActivity.start(mContext)
                CardMode.WEIGHT.ordinal -> InputWeightActivity.start(mContext)
                CardMode.TEMPERATURE.ordinal -> InputTemperatureActivity.start(mContext)
            }
        }
    }

    private var mPopupMore: QMUIPopup? = null

    override fun initObserve() {
        // Each emission replaces the banner adapter with a new one over the emitted list, and
        // re-sets the lifecycle observer, indicator and click listener.
        mainViewModel.bannerList.observe(this, Observer {
            mBinding.banner.setAdapter(object : BannerImageAdapter<BannerEntity>(it) {
                override fun onBindView(holder: BannerImageHolder?, data: BannerEntity?, position: Int, size: Int) {
                    data?.let {
                        val bannerIv = holder?.imageView
                        bannerIv?.let { iv ->
                            Glide.with(mContext).load(data.banner).into(iv)
                            iv.setPadding(QMUIDisplayHelper.dp2px(mContext, 14), 0, QMUIDisplayHelper.dp2px(mContext, 14), 0)
                        }
                    }
                }

            }).addBannerLifecycleObserver(mContext)
                .setIndicator(CircleIndicator(requireContext()))
                .setOnBannerListener(object : OnBannerListener<BannerEntity> {
                    override fun OnBannerClick(data: BannerEntity?, position: Int) {
                        // A null item or null link passes an empty string to WebActivity.
                        WebActivity.start(mContext, data?.link ?: "")
                    }
                })
        })
        // Only cards with isShow true are handed on, and the adapter receives whatever
        // setMotionList passes to its callback, not the filtered list itself.
        AppContext.appViewModel.mMotionList.observe(this, Observer {
            AppContext.bleViewModel.setMotionList(it.filter { motion -> motion.isShow }) { list ->
                mMotionCardAdapter.setList(list)
            }
        })
        AppContext.bleViewModel.currentDataEvent.observe(this, Observer {
            // Null events are skipped entirely, so they do not finish a running refresh.
            it ?: return@Observer
            mBinding.stepTv.text =it.step.toString()
            mBinding.targetStepTv.text = CacheConstant.targetStep.toString()
            val diffStep = CacheConstant.targetStep - it.step
            // The remaining-step count is clamped at 0 once the target is reached or passed.
            mBinding.diffStepTv.text = if (diffStep <= 0) "0" else diffStep.toString()
            // Distance in km at 0.7 m per step, calories at 0.04 kcal per step
            mBinding.kiloTv.text = "%.2f".format(it.step * 0.7f / 1000.0)
            // Example: 10000 steps shows 7.00 km above and 400 kcal here.
            mBinding.kcalTv.text = "%.0f".format(it.step * 0.04)
            // Example: 2500 of 10000 gives 25, and 12000 of 10000 gives 120, which is clamped to
            // 100 below. With a target of 0, the division yields Infinity (toInt becomes
            // Int.MAX_VALUE, shown as 100) or NaN when steps are 0 (toInt becomes 0).
            val percent = (it.step / CacheConstant.targetStep.toDouble() * 100).toInt()
            if (percent <= 0) {
                mBinding.stepsCpv.setProgress(0)
            } else if (percent >= 100) {
                mBinding.stepsCpv.setProgress(100)
            } else {
                mBinding.stepsCpv.setProgress(percent)
            }
            // Called on every non-null event, whether or not a refresh is in progress.
            mBinding.refreshLayout.finishRefresh()
        })
        // Reruns the same filter and setMotionList path as the mMotionList observer, using the
        // list's current value. The event payload is ignored, and nothing happens while the list
        // is null.
        LiveEventBus.get<Any>("event_update_card").observe(this, Observer {
            val motionList = AppContext.appViewModel.mMotionList.value
            motionList?.let { list ->
                AppContext.bleViewModel.setMotionList(list.filter { motion -> motion.isShow }) { newList ->
                    mMotionCardAdapter.setList(newList)
                }
            }
        })
    }

    /**
     * Lazy, so initView and the observers share one instance, created on first access.
     */
    private val mMotionCardAdapter: MotionCardAdapter by lazy {
        MotionCardAdapter()
    }
}
