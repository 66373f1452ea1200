/*
 * Shows a pressure chart and summary for a chosen day, week, month or year, with an article list
 * below it. Radio buttons, arrow buttons and a calendar dialog write the period type and day into
 * DateViewModel. Observers of those two values relabel the date and ask the view model for
 * measurements, and the measurement observer picks the refresh method for the current period type.
 * Each refresh method turns heart rates into scaled pressure values on fixed x categories and
 * passes them to updateChart, which sets the range and average labels and redraws the chart. A
 * top-bar popup opens an explanation page or shares snapshots of the date controls and the chart.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarenix.zsxj.R
import com.drarenix.zsxj.adapter.ArticleAdapter
import com.drarenix.zsxj.constant.DateType
import com.drarenix.zsxj.databinding.ActivityPressureBinding
import com.drarenix.zsxj.dialog.CalendarDialog
import com.drarenix.zsxj.entity.PopupItemEntity
import com.drarenix.zsxj.entity.database.TimingMeasurementEntity
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ext.addRight
import com.drarenix.zsxj.ui.base.BaseActivity
import com.drarenix.zsxj.ui.mine.WebActivity
import com.drarenix.zsxj.utils.DateUtils
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartAnimationType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartSymbolType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AAOptions
import com.github.aachartmodel.aainfographics.aachartcreator.AAOptionsConstructor
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.huantansheng.easyphotos.EasyPhotos
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups

class PressureActivity : BaseActivity<ActivityPressureBinding>() {

    /**
     * Kept in a field so the popup's own item listener can dismiss it. The listener reads it only
     * on click, after the assignment below has run.
     */
    private var mPopupMore: QMUIPopup? = null

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PressureActivity::class.java))
        }
    }

    /**
     * The period type, selected day, measurement list and articles all live here. This activity
     * only writes inputs and observes outputs.
     */
    private val mDateViewModel by viewModels<DateViewModel>()
    private val mArticleAdapter by lazy { ArticleAdapter() }

    override fun ActivityPressureBinding.initView() {

        mBinding.apply {
            topBar.setTitle("压力")
            topBar.addBack()
            //标题右侧更多
            topBar.addRight(R.drawable.ic_topbar_more, "更多"){
                val items = ArrayList<PopupItemEntity>()
                items.add(PopupItemEntity(R.drawable.ic_popup_data, "数据说明"))
                items.add(PopupItemEntity(R.drawable.ic_popup_share, "分享"))
                //创建 Adapter
                val adapter: ArrayAdapter<PopupItemEntity> =
                    object : ArrayAdapter<PopupItemEntity>(
                        mContext,
                        R.layout.item_popup_index,
                        items
                    ) {
                        override fun getView(
                            position: Int,
                            convertView: View?,
                            parent: ViewGroup
                        ): View {
                            // A fresh row is inflated on every call, and its title and icon are
                            // filled only when the item is non-null.
                            val item: PopupItemEntity? = getItem(position)
                            val view: View =
                                mContext.layoutInflater.inflate(R.layout.item_popup_index, null)
                            item?.let {
                                view.findViewById<TextView>(R.id.titleTv).text = item.title
                                view.findViewById<ImageView>(R.id.cloverIv).setImageResource(item.resId)
                            }
                            return view
                        }
                    }
                // The width of 124dp and the maximum height of 300dp are converted to pixels
                // before the list popup is built.
                mPopupMore = QMUIPopups.listPopup(
                    mContext,
                    QMUIDisplayHelper.dp2px(mContext, 124),
                    QMUIDisplayHelper.dp2px(mContext, 300),
                    adapter
                ) { _, _, position, _ ->
                    when (position) {
                        0->{
                            WebActivity.start(mContext,"http://203.0.113.10:8080/page7/")
                        }
                        1-> {
                            // Bitmaps of the period selector, the date row and the chart are
                            // captured at click time, so the shared preview shows whatever period
                            // is on screen then.
                            val rgBitmap =
                                EasyPhotos.createBitmapFromView(dateRg)
                            val rlBitmap =
                                EasyPhotos.createBitmapFromView(dateRl)
                            val chartBitmap =
                                EasyPhotos.createBitmapFromView(chartView)
                            SharePreviewActivity.start(
                                mContext,
                                rgBitmap,
                                rlBitmap,
                                chartBitmap
                            )
                        }
                    }
                    // Dismissed after either choice, including the one that starts another
                    // activity.
                    mPopupMore?.dismiss()
                }.apply {
                    animStyle(3)
                    preferredDirection(0)
                    shadow(true)
                    offsetX(QMUIDisplayHelper.dp2px(mContext, -28))
                }.show(it)
            }
            // Sets the starting period. A LiveData observer receives the latest value once it
            // starts observing, so this first value still reaches updateDate through initObserve.
            mDateViewModel.mDateType.value = DateType.DAY
            dayRb.setOnClickListener { mDateViewModel.mDateType.value = DateType.DAY }
            weekRb.setOnClickListener { mDateViewModel.mDateType.value = DateType.WEEK }
            monthRb.setOnClickListener { mDateViewModel.mDateType.value = DateType.MONTH }
            yearRb.setOnClickListener { mDateViewModel.mDateType.value = DateType.YEAR }
            // Stepping backward or forward is done by the view model, and the changed day comes
            // back through the mDayValue observer.
            datePreIv.setOnClickListener { mDateViewModel.prevDate() }
            dateNextIv.setOnClickListener { mDateViewModel.nextDate() }
            calendarIv.setOnClickListener {
                CalendarDialog(mContext)
                    .setOnCalendarChangeListener {
                        // postValue delivers on the main thread later, where the mDayValue
                        // observer reloads data for the picked day.
                        mDateViewModel.mDayValue.postValue(it)
                    }
                    .build()
                    .show()
            }

            articleRv.adapter = mArticleAdapter
            articleRv.layoutManager = LinearLayoutManager(mContext)
            // Opens the tapped article's link in WebActivity.
            mArticleAdapter.setOnItemClickListener { _, _, position ->
                val item = mArticleAdapter.getItem(position)
                WebActivity.start(mContext, item.link)
            }
            // Draws an empty white chart so the view is not blank before the first measurement
            // list arrives.
            createChart()
        }
    }


    private fun createChart() {
        val aaChartModel = AAChartModel()
            .backgroundColor("#ffffff")
        mBinding.chartView.aa_drawChartWithChartModel(aaChartModel)
    }

    /**
     * Each heart rate becomes (heartRate / 130.0 * 100) truncated to Int, so 91 gives 70 and 65
     * gives 50. A reading is plotted only if its "HH:mm" time equals one of the day's x labels.
     * Other readings are left out of both the chart and the summary, and slots with no reading
     * stay null so the area spline shows gaps.
     */
    private fun refreshDayData(list: List<TimingMeasurementEntity>) {
        val xValue = DateUtils.getDayArray()
        val arrayList = ArrayList<Any?>()
        xValue.forEach {
            arrayList.add(null)
        }
        val pressureList = ArrayList<Int>()
        list.forEach {
            val index = xValue.indexOf(
                DateUtils.longToString(
                    it.time,
                    "HH:mm"
                )
            )
            if (index != -1) {
                // If two readings fall in the same minute, the later one replaces the chart point,
                // while both count toward the range and average.
                arrayList[index] = (it.heartRate / 130.0 * 100).toInt()
                pressureList.add((it.heartRate / 130.0 * 100).toInt())
            }
        }
        updateChart(AAChartType.Areaspline, xValue, arrayList.toTypedArray(), pressureList, "")
    }

    private fun refreshWeekData(list: List<TimingMeasurementEntity>) {
        val xValue = DateUtils.getWeekArray()
        val list2 = ArrayList<Any?>()
        xValue.forEach { _ ->
            list2.add(null)
        }
        // Readings are bucketed by calendar date, and each date is then mapped to its weekday
        // label to find its column.
        val groupList = list.groupBy {
            DateUtils.longToString(
                it.time,
                "yyyy-MM-dd"
            )
        }
        val pressureList = ArrayList<Int>()
        groupList.forEach {
            val index = xValue.indexOf(
                DateUtils.getWeekOfDate(
                    it.key, "yyyy-MM-dd"
                )
            )
            if (index != -1) {
                val cur = it.value.map {
                    (it.heartRate / 130.0 * 100).toInt()
                }
                // groupBy never produces an empty group, so min and max exist. Each column becomes
                // a [min, max] range, so readings of 65, 91 and 78 give [50, 70].
                val min = cur.minOrNull()!!
                val max = cur.maxOrNull()!!
                list2[index] = arrayOf(min, max)
                pressureList.addAll(cur)
            }
        }
        updateChart(AAChartType.Columnrange, xValue, list2.toTypedArray(), pressureList, "周")
    }

    private fun refreshMonthData(list: List<TimingMeasurementEntity>) {
        // The month's day labels depend on the selected day, so the "MM-dd" keys below only match
        // days of that month.
        val xValue = DateUtils.getMonthArray(mDateViewModel.mDayValue.value)
        val list2 = ArrayList<Any?>()
        xValue.forEach { _ ->
            list2.add(null)
        }
        val groupList = list.groupBy {
            DateUtils.longToString(
                it.time,
                "MM-dd"
            )
        }
        val pressureList = ArrayList<Int>()
        groupList.forEach {
            val index = xValue.indexOf(it.key)
            if (index != -1) {
                val cur = it.value.map {
                    (it.heartRate / 130.0 * 100).toInt()
                }
                val min = cur.minOrNull()!!
                val max = cur.maxOrNull()!!
                list2[index] = arrayOf(min, max)
                pressureList.addAll(cur)
            }
        }
        updateChart(AAChartType.Columnrange, xValue, list2.toTypedArray(), pressureList, "月")
    }

    private fun refreshYearData(list: List<TimingMeasurementEntity>) {
        val xValue = DateUtils.getYearArray()
        val list2 = ArrayList<Any?>()
        xValue.forEach { _ ->
            list2.add(null)
        }
        val groupList = list.groupBy {
            // Grouped by two-digit month, which must match a label from getYearArray for a bar to
            // appear.
            DateUtils.longToString(
                it.time,
                "MM"
            )
        }
        val pressureList = ArrayList<Int>()
        groupList.forEach {
            val index = xValue.indexOf(it.key)
            if (index != -1) {
                val cur = it.value.map {
                    (it.heartRate / 130.0 * 100).toInt()
                }
                val min = cur.minOrNull()!!
                val max = cur.maxOrNull()!!
                list2[index] = arrayOf(min, max)
                pressureList.addAll(cur)
            }
        }
        updateChart(AAChartType.Columnrange, xValue, list2.toTypedArray(), pressureList, "年")
    }

    /**
     * yValues must have the same length as xValues, and a null entry draws nothing for that
     * category. dataEntries holds every scaled value that was placed, and it feeds the text
     * summary rather than the chart.
     */
    private fun updateChart(
        chartType: AAChartType,
        xValues: Array<String>,
        yValues: Array<Any?>,
        dataEntries: ArrayList<Int>,
        label: String
    ) {
        //更新Label
        mBinding.apply {
            this.title1Tv.text = "${label}压力范围"
            this.title2Tv.text = "${label}平均值"
            // With no data, both ends fall back to 0, giving "0~0".
            this.value1Tv.text = String.format("%d~%d", dataEntries.minOrNull() ?: 0, dataEntries.maxOrNull() ?: 0)
            // average() of an empty list is NaN, and NaN.toInt() is 0, so an empty period shows 0.
            this.value2Tv.text = String.format("%d", dataEntries.average().toInt())
        }

        // The y axis is fixed to 0..100 whatever the data, so scaled values above 100, from heart
        // rates over 130, rise past the top of the axis.
        val aaChartModel = AAChartModel()
            .chartType(chartType)
            .animationType(AAChartAnimationType.Linear)
            .backgroundColor("#ffffff")
            .dataLabelsEnabled(false)
            .tooltipValueSuffix("")
            .categories(xValues)
            .colorsTheme(arrayOf("#F39802"))
            .markerSymbol(AAChartSymbolType.Circle)
            .markerRadius(3)
            .yAxisMax(100)
            .yAxisMin(0)
            .yAxisTitle("")
            .series(
                arrayOf(
                    AASeriesElement()
                        .name("压力")
                        .lineWidth(1)
                        .data(yValues)
                )
            )
        val options: AAOptions = AAOptionsConstructor.configureChartOptions(aaChartModel)
        mBinding.chartView.aa_drawChartWithChartOptions(options)
    }

    /**
     * Sets the date text in the format of the current period, then requests the measurement list.
     * It runs on every change of either the period type or the day, so each of those triggers a
     * reload. Any other type value, such as null, leaves the text unchanged but still reloads.
     */
    private fun updateDate() {
        when (mDateViewModel.mDateType.value) {
            DateType.DAY -> {
                mBinding.dateTv.text =
                    DateUtils.dateToString(mDateViewModel.mDayValue.value, "yyyy-MM-dd")
            }
            DateType.WEEK -> {
                mBinding.dateTv.text = DateUtils.formatWeek(mDateViewModel.mDayValue.value)
            }
            DateType.MONTH -> {
                mBinding.dateTv.text =
                    DateUtils.dateToString(mDateViewModel.mDayValue.value, "yyyy-MM")
            }
            DateType.YEAR -> {
                mBinding.dateTv.text =
                    DateUtils.dateToString(mDateViewModel.mDayValue.value, "yyyy")
            }
            else -> {

            }
        }
        // The result comes back through mTimingMeasurementList, which is handled in initObserve.
        mDateViewModel.getTimingMeasurementList()
    }

    override fun initObserve() {
        mDateViewModel.mDateType.observe(this) {
            updateDate()
        }
        mDateViewModel.mDayValue.observe(this) {
            updateDate()
        }
        mDateViewModel.mTimingMeasurementList.observe(this) {
            // The period type is read when the list arrives, not when it was requested. Any other
            // value, such as null, falls back to the day view.
            when (mDateViewModel.mDateType.value) {
                DateType.DAY -> {
                    refreshDayData(it)
                }
                DateType.WEEK -> {
                    refreshWeekData(it)
                }
                DateType.MONTH -> {
                    refreshMonthData(it)
                }
                DateType.YEAR -> {
                    refreshYearData(it)
                }
                else -> {
                    refreshDayData(it)
                }
            }
        }
        mDateViewModel.articleList.observe(this) {
            mArticleAdapter.setList(it)
        }
    }

    override fun initRequestData() {
        // Articles are requested here, apart from the measurement reloads that date changes
        // trigger.
        mDateViewModel.getArticle("8")
    }
}
