/*
 * Shows the visible motion cards in a two-column staggered grid and opens a detail screen for the
 * card that is tapped. Whenever AppContext.appViewModel.mMotionList changes, the cards with isShow
 * set are handed to AppContext.bleViewModel.setMotionList. The list that call returns through its
 * callback becomes the adapter's content. A tap is routed by comparing the card's id with CardMode
 * ordinals, and an edit link opens EditCardActivity to reorder or hide cards.
 */
package com.drarenix.zsxj.ui.index

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.adapter.MotionCardAdapter
import com.drarenix.zsxj.constant.CardMode
import com.drarenix.zsxj.databinding.ActivityHealthDataBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity

class HealthDataActivity : BaseActivity<ActivityHealthDataBinding>() {

    companion object {

        fun start(context: Context) {
            val mIntent = Intent(context, HealthDataActivity::class.java)
            context.startActivity(mIntent)
        }
    }

    private val mMotionCardAdapter by lazy {
        MotionCardAdapter()
    }

    override fun ActivityHealthDataBinding.initView() {
        mBinding.run {
            topBar.setTitle("健康数据")
            topBar.addBack()
            // With nested scrolling off, the grid does not pass its scroll gestures to a
            // nested-scrolling parent.
            healthDataRv.isNestedScrollingEnabled = false
            healthDataRv.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            healthDataRv.adapter = mMotionCardAdapter
            editCardTv.setOnClickListener {
                EditCardActivity.start(mContext)
            }
            // Card ids are matched against CardMode ordinals, so id values must line up with the
            // enum's declaration order. An id that matches none of the ten cases does nothing.
            mMotionCardAdapter.setOnItemClickListener { _, _, position ->
                when (mMotionCardAdapter.getItem(position).id) {
                    CardMode.SLEEP.ordinal -> {
                        SleepActivity.start(mContext)
                    }
                    CardMode.HEART_RATE.ordinal -> {
                        HeartRateActivity.start(mContext)
                    }
                    CardMode.BLOOD_PRESSURE.ordinal -> {
                        BloodPressureActivity.start(mContext)
                    }
                    CardMode.BLOOD_SUGAR.ordinal -> {
                        BloodSugarActivity.start(mContext)
                    }
                    CardMode.WEIGHT.ordinal -> {
                        WeightActivity.start(mContext)
                    }
                    CardMode.BLOOD_OXYGEN.ordinal -> {
                        BloodOxygenActivity.start(mContext)
                    }
                    CardMode.PRESSURE.ordinal -> {
                        PressureActivity.start(mContext)
                    }
                    CardMode.MET.ordinal -> {
                        MetActivity.start(mContext)
                    }
                    CardMode.TEMPERATURE.ordinal -> {
                        TemperatureActivity.start(mContext)
                    }
                    CardMode.RESPIRATORY_RATE.ordinal -> {
                        RespiratoryRateActivity.start(mContext)
                    }
                }
            }
        }
    }

    override fun initObserve() {
        // Hidden cards are dropped before the list reaches the BLE view model. If every card is
        // hidden, the filtered list is empty.
        AppContext.appViewModel.mMotionList.observe(this) {
            AppContext.bleViewModel.setMotionList(it.filter { entity ->
                entity.isShow
            }) { list -> mMotionCardAdapter.setList(list) }
        }
    }

    override fun initRequestData() {
    }

}
