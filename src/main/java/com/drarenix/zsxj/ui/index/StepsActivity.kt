/*
 * Shows step counts for a chosen day, week, month or year as a column chart, together with totals,
 * figures for the best bucket and live progress toward a step target. The period buttons, the
 * arrows and the calendar write to DateViewModel's mDateType and mDayValue. Observers on both call
 * updateDate, which rewrites the date label and asks the view model to load the matching
 * measurement list. When mTimingMeasurementList emits, its observer picks the refresh function for
 * the current period; that function buckets entries onto fixed x-axis keys and passes them to
 * updateChart. A separate observer on the app-wide BLE view model keeps the target progress
 * current, and the target itself is edited in ChangeMovingActivity, which returns the new value
 * through a result callback.
 */
package com.drarenix.zsxj.ui.index

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.R
import com.drarenix.zsxj.constant.CacheConstant
import com.drarenix.zsxj.constant.DateType
import com.drarenix.zsxj.databinding.ActivityStepsBinding
import com.drarenix.zsxj.dialog.CalendarDialog
import com.drarenix.zsxj.entity.PopupItemEntity
import com.drarenix.zsxj.entity.database.TimingMeasurementEntity
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ext.addRight
import com.drarenix.zsxj.ui.base.BaseActivity
import com.drarenix.zsxj.ui.mine.ChangeMovingActivity
import com.drarenix.zsxj.ui.mine.UserInfoViewModel
import com.drarenix.zsxj.ui.mine.WebActivity
import com.drarenix.zsxj.utils.DateUtils
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartAnimationType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartSymbolType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AAOptionsConstructor
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.dalmenix.frame.launcher.Callback2
import com.dalmenix.frame.launcher.StartActivityLauncher

class StepsActivity : BaseActivity<ActivityStepsBinding>() {
    /**
     * Kept in a field so the item click listener can dismiss the popup it belongs to; it is
     * replaced each time the more button is pressed.
     */
    private var mPopupMore: QMUIPopup? = null

    /**
     * Used by the target button to open ChangeMovingActivity and route its result to a Callback2.
     */
    private val startActivityLauncher = StartActivityLauncher(this)

    companion object {
        // Starts the screen without extras; everything it shows comes from the view models.
        fun start(context: Context) {
            val starter = Intent(context, StepsActivity::class.java)
            context.startActivity(starter)
        }
    }

    private val mUserInfoViewModel: UserInfoViewModel by viewModels()

    private val mDateViewModel: DateViewModel by viewModels()

    override fun ActivityStepsBinding.initView() {
        topBar.setTitle("步数")

        topBar.addBack()

        // A fresh two-item list, adapter and popup are built on every press of the more button.
        topBar.addRight(R.drawable.ic_topbar_more, "更多") {
            val list = ArrayList<PopupItemEntity>()
            list.add(PopupItemEntity(R.drawable.ic_popup_data, "数据说明"))
            list.add(PopupItemEntity(R.drawable.ic_popup_share, "分享"))
            val popupAdapter = object : ArrayAdapter<PopupItemEntity>(mContext, R.layout.item_popup_index, list) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val item = getItem(position)
                    // Every call inflates a new row instead of reusing convertView.
                    val view = mContext.layoutInflater.inflate(R.layout.item_popup_index, null)
                    if (item != null) {
                        view.findViewById<TextView>(R.id.titleTv).text = item.title
                        view.findViewById<ImageView>(R.id.cloverIv).setImageResource(item.resId)
                    }
                    return view
                }
            }
            mPopupMore = QMUIPopups.listPopup(
                mContext,
                QMUIDisplayHelper.dp2px(mContext, 124),
                QMUIDisplayHelper.dp2px(mContext, 300),
                popupAdapter, { _, _, position, _ ->
                    if (position == 0) {
                        // Only the first item opens a page, but any item closes the popup.
                        WebActivity.start(mContext, "http://203.0.113.10:8080/page10/")
                    }
                    mPopupMore?.dismiss()
                }
            )
                .animStyle(3)
                .preferredDirection(0)
                .shadow(true)
                .offsetX(QMUIDisplayHelper.dp2px(mContext, -28))
                .show(it)
        }

        // Gives the period an initial value. Because LiveData hands its current value to an
        // observer once it is active, the mDateType observer runs updateDate and triggers the
        // first load without a click.
        mDateViewModel.mDateType.value = DateType.DAY

        dayRb.setOnClickListener {
            mDateViewModel.mDateType.value = DateType.DAY
        }

        weekRb.setOnClickListener {
            mDateViewModel.mDateType.value = DateType.WEEK
        }

        monthRb.setOnClickListener {
            mDateViewModel.mDateType.value = DateType.MONTH
        }

        yearRb.setOnClickListener {
            mDateViewModel.mDateType.value = DateType.YEAR
        }

        datePreIv.setOnClickListener {
            mDateViewModel.prevDate()
        }

        dateNextIv.setOnClickListener {
            mDateViewModel.nextDate()
        }

        calendarIv.setOnClickListener {
            // The picked date is posted with postValue, and the mDayValue observer then relabels
            // the date and reloads the data.
            CalendarDialog(mContext)
                .setOnCalendarChangeListener { date ->
                    mDateViewModel.mDayValue.postValue(date)
                }
                .build().show()
        }

        // Draws an empty white chart until the first list arrives and updateChart replaces it.
        createChart()

        movingBtn.setOnClickListener {
            // The current target is passed as a string under key_name, and the new value is read
            // back as a string under key_value.
            val bundle = bundleOf("key_name" to CacheConstant.targetStep.toString())
            val callback = Callback2<Int, Intent> { resultCode, data ->
                if (RESULT_OK == resultCode) {
                    data?.let {
                        val value = it.getStringExtra("key_value")
                        value?.let { s ->
                            mUserInfoViewModel.changeTarget(s) {
                                mBinding.stepsRate1Tv.text = "/${s}"
                            }
                        }
                    }
                }
            }
            startActivityLauncher.launch(ChangeMovingActivity::class.java, bundle, callback)
        }
    }

    private fun createChart() {
        val aaChartModel = AAChartModel()
            .backgroundColor("#ffffff")

        mBinding.chartView.aa_drawChartWithChartModel(aaChartModel)
    }

    private fun refreshDayData(list: List<TimingMeasurementEntity>) {
        // Each entry goes into the slot whose key equals its HH:mm time, and entries matching no
        // key are dropped. Slots without an entry stay null, so the chart shows a gap rather than
        // a zero. If two entries share a key, the later one overwrites the slot, but both are
        // added to stepValues.
        val keys = DateUtils.getDayArray()
        val values = ArrayList<Int?>()
        keys.forEachIndexed { index, _ ->
            values.add(null)
        }
        val stepValues = ArrayList<Int>()
        list.forEach {
            val key = DateUtils.longToString(it.time, "HH:mm")
            val index = keys.indexOf(key)
            if (index != -1) {
                values[index] = it.step
                stepValues.add(it.step)
            }
        }
        updateChart(keys, values.toArray(), stepValues)
    }

    private fun refreshWeekData(list: List<TimingMeasurementEntity>) {
        // Entries are grouped by calendar date, steps are summed per date, and each date is mapped
        // to a weekday key by getWeekOfDate. For example, entries of 300 and 500 on the same date
        // give one column of 800. If two dates map to the same key, the one visited later in map
        // order wins the slot.
        val keys = DateUtils.getWeekArray()
        val values = ArrayList<Int?>()
        keys.forEachIndexed { index, _ ->
            values.add(null)
        }
        val map = mutableMapOf<String, MutableList<TimingMeasurementEntity>>()
        list.forEach {
            val key = DateUtils.longToString(it.time, "yyyy-MM-dd")
            val sublist = map.getOrPut(key) { mutableListOf() }
            sublist.add(it)
        }
        val stepValues = ArrayList<Int>()
        map.forEach { (key, value) ->
            val index = keys.indexOf(DateUtils.getWeekOfDate(key, "yyyy-MM-dd"))
            if (index != -1) {
                values[index] = value.sumOf { it.step }
                stepValues.add(value.sumOf { it.step })
            }
        }
        updateChart(keys, values.toArray(), stepValues)
    }

    private fun refreshMonthData(list: List<TimingMeasurementEntity>) {
        // The keys depend on the selected day, and entries are matched only by MM-dd, so the year
        // in an entry's time is ignored.
        val keys = DateUtils.getMonthArray(mDateViewModel.mDayValue.value)
        val values = ArrayList<Int?>()
        keys.forEachIndexed { index, _ ->
            values.add(null)
        }
        val map = mutableMapOf<String, MutableList<TimingMeasurementEntity>>()
        list.forEach {
            val key = DateUtils.longToString(it.time, "MM-dd")
            val sublist = map.getOrPut(key) { mutableListOf() }
            sublist.add(it)
        }
        val stepValues = ArrayList<Int>()
        map.forEach { (key, value) ->
            val index = keys.indexOf(key)
            if (index != -1) {
                values[index] = value.sumOf { it.step }
                stepValues.add(value.sumOf { it.step })
            }
        }
        updateChart(keys, values.toArray(), stepValues)
    }

    private fun refreshYearData(list: List<TimingMeasurementEntity>) {
        // Entries are summed per two-digit month, MM, and matched against the year keys, so days
        // and years are ignored.
        val keys = DateUtils.getYearArray()
        val values = ArrayList<Int?>()
        keys.forEachIndexed { index, _ ->
            values.add(null)
        }
        val map = mutableMapOf<String, MutableList<TimingMeasurementEntity>>()
        list.forEach {
            val key = DateUtils.longToString(it.time, "MM")
            val sublist = map.getOrPut(key) { mutableListOf() }
            sublist.add(it)
        }
        val stepValues = ArrayList<Int>()
        map.forEach { (key, value) ->
            val index = keys.indexOf(key)
            if (index != -1) {
                values[index] = value.sumOf { it.step }
                stepValues.add(value.sumOf { it.step })
            }
        }
        updateChart(keys, values.toArray(), stepValues)
    }

    private fun updateChart(xValues: Array<String>, yValues: Array<Any>, dataEntries: ArrayList<Int>) {
        // stepValues holds one number per filled column, so its maximum is the best bucket; an
        // empty list gives 0.
        val maxStep = dataEntries.maxOrNull() ?: 0
        mBinding.maxStepTv.text = maxStep.toString()
        // Worked example: a best bucket of 10000 shows 10000 × 0.7 / 1000 = 7.00 here and 10000 ×
        // 0.04 = 400 below.
        mBinding.maxDistanceTv.text = "%.2f".format(maxStep * 0.7f / 1000.0)
        mBinding.maxKcalTv.text = "%.0f".format(maxStep * 0.04)
        // Headroom above the highest bar, never below 200
        val yRange = (dataEntries.maxOrNull() ?: 0).let {
            // A maximum of 1500 gives an axis top of 1520, while a maximum of 150 gives 200.
            if (it >= 200) {
                it + 20
            } else {
                200
            }
        }
        // Unlike createChart, this builds full options from the model and draws those, so the
        // categories and series replace the empty chart.
        val aaChartModel: AAChartModel = AAChartModel()
            .chartType(AAChartType.Column)
            .animationType(AAChartAnimationType.Linear)
            .backgroundColor("#ffffff")
            .dataLabelsEnabled(false)
            .tooltipValueSuffix("步")
            .categories(xValues)
            .colorsTheme(arrayOf<Any>("#F39802","#32ADE6"))
            .markerSymbol(AAChartSymbolType.Circle)
            .markerRadius(3)
            .yAxisMax(yRange)
            .yAxisTitle("")
            .series(
                arrayOf<Any>(
                    AASeriesElement().name("步数").lineWidth(1).data(yValues)
                )
            )
        val aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel)
        mBinding.chartView.aa_drawChartWithChartOptions(aaOptions)
    }

    private fun updateDate() {
        // A null period falls through to else, leaving the label unchanged, but the list is still
        // reloaded.
        when (mDateViewModel.mDateType.value) {
            DateType.DAY -> {
                mBinding.dateTv.text = DateUtils.dateToString(mDateViewModel.mDayValue.value, "yyyy-MM-dd")
            }

            DateType.WEEK -> {
                mBinding.dateTv.text = DateUtils.formatWeek(mDateViewModel.mDayValue.value)
            }

            DateType.MONTH -> {
                mBinding.dateTv.text = DateUtils.dateToString(mDateViewModel.mDayValue.value, "yyyy-MM")
            }

            DateType.YEAR -> {
                mBinding.dateTv.text = DateUtils.dateToString(mDateViewModel.mDayValue.value, "yyyy")
            }

            else -> {}
        }
        // Reloads on every period or date change, so each arrow or button press issues a new
        // query.
        mDateViewModel.getTimingMeasurementList()
    }

    override fun initObserve() {
        mDateViewModel.mDateType.observe(this) {
            updateDate()
        }

        mDateViewModel.mDayValue.observe(this) {
            updateDate()
        }

        // The branch is chosen from the period at the time the list arrives, so a list loaded for
        // one period but delivered after a switch is bucketed with the newer period's keys.
        mDateViewModel.mTimingMeasurementList.observe(this) { list ->
            when (mDateViewModel.mDateType.value) {
                DateType.WEEK -> {
                    refreshWeekData(list)
                    mBinding.optimumLl.visibility = View.VISIBLE
                    mBinding.bestTv.text = "本周最佳"
                    mBinding.recordTv.text = "本周战绩"
                }

                DateType.MONTH -> {
                    refreshMonthData(list)
                    mBinding.optimumLl.visibility = View.VISIBLE
                    mBinding.bestTv.text = "本月最佳"
                    mBinding.recordTv.text = "本月战绩"
                }

                DateType.YEAR -> {
                    refreshYearData(list)
                    mBinding.optimumLl.visibility = View.VISIBLE
                    mBinding.bestTv.text = "本年最佳"
                    mBinding.recordTv.text = "本年战绩"
                }

                else -> {
                    // Both DAY and a null period land here; the best panel is hidden and bestTv
                    // keeps whatever text it last had.
                    refreshDayData(list)
                    mBinding.optimumLl.visibility = View.GONE
                    mBinding.recordTv.text = "本日战绩"
                }
            }
            // Totals are summed over the whole raw list, including entries the refresh functions
            // dropped for matching no key.
            val sumStep = list.sumOf { it.step }
            mBinding.sumStepTv.text = sumStep.toString()
            mBinding.sumDistanceTv.text = "%.2f".format(sumStep * 0.7f / 1000.0)
            mBinding.sumKcalTv.text = "%.0f".format(sumStep * 0.04)
        }

        // The target label is rewritten on every event, even when the event carries null.
        AppContext.bleViewModel.currentDataEvent.observe(this) {
            mBinding.stepsRate1Tv.text = "/${CacheConstant.targetStep}"
            it?.let {
                mBinding.stepsRateTv.text = it.step.toString()
                // Example: 4500 steps toward a 6000 target gives 75; results are clamped to 0..100
                // before updating the text and the bar.
                var progress = (it.step.toDouble() / CacheConstant.targetStep * 100).toInt()
                progress = when {
                    progress <= 0 -> 0
                    progress < 100 -> progress
                    else -> 100
                }
                mBinding.stepsTargetTv.text = "${progress}%"
                mBinding.stepsBar.progress = progress
                mBinding.stepsTv.text = it.step.toString()
                mBinding.kcalTv.text = "%.0f".format(it.step * 0.04)
            }
        }
    }

    /**
     * Left empty because loading is driven by the mDateType and mDayValue observers.
     */
    override fun initRequestData() {

    }
}
