/*
 * Shows blood-oxygen readings for a chosen day, week, month or year as a chart with highest,
 * lowest and average figures, plus a list of articles. The date buttons, arrows and calendar
 * dialog write the period type and reference date into the shared DateViewModel. Observers of
 * those two values call updateDate, which relabels the period and asks the view model for
 * measurements. When the measurement list arrives, it is sent to the refresh method for the
 * current period type. That method builds one chart slot per label and passes the values to
 * updateChart, which fills both the summary text and the chart.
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
import com.drarenix.zsxj.databinding.ActivityBloodOxygenBinding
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
import com.github.aachartmodel.aainfographics.aachartcreator.AAOptionsConstructor
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.huantansheng.easyphotos.EasyPhotos
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups

/**
 * 血氧
 */
class BloodOxygenActivity : BaseActivity<ActivityBloodOxygenBinding>() {

    companion object {
        /**
         * Launches this screen with no extras; all state comes from the view model once it is
         * open.
         */
        fun start(context: Context) {
            val intent = Intent(context, BloodOxygenActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Kept so the item-click callback, which runs after the popup is built, can dismiss the same
     * popup.
     */
    private var mPopupMore: QMUIPopup? = null
    /**
     * Holds the period type, reference date, measurement list and article list that the buttons
     * change and the observers read.
     */
    internal val mDateViewModel: DateViewModel by viewModels()
    private val mArticleAdapter: ArticleAdapter by lazy {
        ArticleAdapter()
    }

    override fun initView(binding: ActivityBloodOxygenBinding) {
        binding.topBar.setTitle("血氧")
        binding.topBar.addBack()
        // The more button builds a new adapter and popup on each tap, then shows it anchored to
        // the tapped view.
        binding.topBar.addRight(R.drawable.ic_topbar_more, "更多") {
            val items = ArrayList<PopupItemEntity>()
            items.add(PopupItemEntity(R.drawable.ic_popup_data, "数据说明"))
            items.add(PopupItemEntity(R.drawable.ic_popup_share, "分享"))

            val adapter = object : ArrayAdapter<PopupItemEntity>(
                mContext,
                R.layout.item_popup_index, items
            ) {
                // Inflates a new row for each position without reusing convertView; a null item
                // leaves the row's default text and image.
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val item = getItem(position)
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
                QMUIDisplayHelper.dp2px(mContext, 300), adapter
            ) { view, view1, i, _ ->
                when (i) {
                    0 -> {
                        WebActivity.start(mContext, "http://203.0.113.10:8080/page5/")
                    }

                    1 -> {
                        // Captures the date buttons, date row and chart as three bitmaps in that
                        // order, so the preview shows what is on screen now.
                        val bitmap2 = EasyPhotos.createBitmapFromView(binding.dateRg)
                        val bitmap1 = EasyPhotos.createBitmapFromView(binding.dateRl)
                        val bitmap = EasyPhotos.createBitmapFromView(binding.chartView)
                        SharePreviewActivity.start(mContext, bitmap2, bitmap1, bitmap)
                    }
                }
                // Runs after either choice, so the popup always closes once an item is tapped.
                mPopupMore?.dismiss()
            }.animStyle(3)
                .preferredDirection(0)
                .shadow(true)
                .offsetX(QMUIDisplayHelper.dp2px(mContext, -28))
                .show(it)
        }
        // Day is the starting period; setting it here also lets the observer registered later run
        // updateDate for it.
        mDateViewModel.mDateType.value = DateType.DAY
        binding.dayRb.setOnClickListener {
            mDateViewModel.mDateType.value = DateType.DAY
        }
        binding.weekRb.setOnClickListener {
            mDateViewModel.mDateType.value = DateType.WEEK
        }
        binding.monthRb.setOnClickListener {
            mDateViewModel.mDateType.value = DateType.MONTH
        }
        binding.yearRb.setOnClickListener {
            mDateViewModel.mDateType.value = DateType.YEAR
        }
        binding.datePreIv.setOnClickListener {
            mDateViewModel.prevDate()
        }
        binding.dateNextIv.setOnClickListener {
            mDateViewModel.nextDate()
        }
        binding.calendarIv.setOnClickListener {
            CalendarDialog(mContext).setOnCalendarChangeListener {
                // postValue sets the date later on the main thread, which then fires the mDayValue
                // observer and a new fetch.
                mDateViewModel.mDayValue.postValue(it)
            }.build().show()
        }
        binding.articleRv.adapter = mArticleAdapter
        binding.articleRv.layoutManager = LinearLayoutManager(mContext)
        // Opens the tapped article's link in the in-app web page.
        mArticleAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mArticleAdapter.getItem(position)
            WebActivity.start(mContext, item.link)
        }
        createChart()
    }

    /**
     * Draws a plain white chart with no series, so the view is not empty before the first data
     * arrives.
     */
    private fun createChart() {
        val chartModel = AAChartModel()
            .backgroundColor("#ffffff")
        mBinding.chartView.aa_drawChartWithChartModel(chartModel)
    }

    /**
     * Day view: each slot is a time label, and a reading lands in a slot only if its HH:mm text
     * matches that label exactly.
     */
    private fun refreshDayData(list: List<TimingMeasurementEntity>) {
        val xValues = DateUtils.getDayArray()
        //默认值
        val yValues: ArrayList<Any?> = ArrayList()
        // Every slot starts as null, so times with no reading show as gaps and not as zero.
        for (s in xValues) {
            yValues.add(null)
        }
        //真实值
        val dataEntries = ArrayList<Int>()
        for (entity in list) {
            val index =
                xValues.indexOf(DateUtils.longToString(entity.time, "HH:mm"))
            // Readings whose time matches no label are left out of both the chart and the summary
            // figures.
            if (index != -1) {
                // Two readings at the same HH:mm share one slot, so the later one replaces the
                // earlier on the chart, but both still count in the summary.
                yValues[index] = (entity.bloodOxygen)
                dataEntries.add(entity.bloodOxygen)
            }
        }
        updateChart(
            AAChartType.Area,
            xValues,
            yValues.toTypedArray(),
            dataEntries,
            ""
        )
    }

    /**
     * Week view: readings are grouped by calendar date and each group becomes a min–max bar under
     * the matching weekday label.
     */
    private fun refreshWeekData(list: List<TimingMeasurementEntity>) {
        val xValues = DateUtils.getWeekArray()
        //默认值
        val yValues: ArrayList<Any?> = ArrayList()
        for (s in xValues) {
            yValues.add(null)
        }
        //按日期分组
        val groupMap: MutableMap<String, MutableList<TimingMeasurementEntity>> =
            linkedMapOf()
        for (entity in list) {
            // The key holds the full date, so the same weekday in two different weeks forms two
            // groups.
            val groupKey = DateUtils.longToString(entity.time, "yyyy-MM-dd")
            val array = groupMap[groupKey] ?: mutableListOf()
            array.add(entity)
            groupMap[groupKey] = array
        }

        //真实值
        val dataEntries = ArrayList<Int>()
        for (entry in groupMap.entries) {
            // Changes the date key into the same weekday text that getWeekArray uses, so indexOf
            // can find its slot.
            val key = DateUtils.getWeekOfDate(entry.key, "yyyy-MM-dd")
            val index = xValues.indexOf(key)
            if (index != -1) {
                // Each group holds at least one reading because it is only made when a reading is
                // added, so minOf and maxOf never get an empty list.
                val min = entry.value.minOf {
                    it.bloodOxygen
                }
                val max = entry.value.maxOf {
                    it.bloodOxygen
                }

                // A column-range point is a two-element array, low then high; for readings 95, 98
                // and 96 the bar spans 95 to 98.
                yValues[index] = arrayOf<Int?>(min, max)
                // Every reading in the group is kept, not just the two ends, so the average is
                // taken over all readings.
                dataEntries.addAll(entry.value.map {
                    it.bloodOxygen
                }
                )
            }
        }

        updateChart(
            AAChartType.Columnrange,
            xValues,
            yValues.toTypedArray(),
            dataEntries,
            "周"
        )
    }

    private fun refreshMonthData(list: List<TimingMeasurementEntity>) {
        // The month's day labels depend on the selected date, so the number of slots follows the
        // length of that month.
        val xValues = DateUtils.getMonthArray(mDateViewModel.mDayValue.value)
        //默认值
        val yValues: ArrayList<Any?> = ArrayList()
        for (s in xValues) {
            yValues.add(null)
        }
        //按日期分组
        val groupMap: MutableMap<String, MutableList<TimingMeasurementEntity>> =
            linkedMapOf()
        for (entity in list) {
            // MM-dd keys must match the label text from getMonthArray exactly, or the group is
            // dropped.
            val groupKey = DateUtils.longToString(entity.time, "MM-dd")
            val array = groupMap[groupKey] ?: mutableListOf()
            array.add(entity)
            groupMap[groupKey] = array
        }

        //真实值
        val dataEntries = ArrayList<Int>()
        for (entry in groupMap.entries) {
            val index = xValues.indexOf(entry.key)
            if (index != -1) {
                val min = entry.value.minOf {
                    it.bloodOxygen
                }
                val max = entry.value.maxOf {
                    it.bloodOxygen
                }

                yValues[index] = arrayOf<Int?>(min, max)
                dataEntries.addAll(entry.value.map {
                    it.bloodOxygen
                }
                )
            }
        }

        updateChart(
            AAChartType.Columnrange,
            xValues,
            yValues.toTypedArray(),
            dataEntries,
            "月"
        )
    }

    /**
     * Year view: readings are grouped by their two-digit month and each month becomes a min–max
     * bar.
     */
    private fun refreshYearData(list: List<TimingMeasurementEntity>) {
        val xValues = DateUtils.getYearArray()
        //默认值
        val yValues: ArrayList<Any?> = ArrayList()
        for (s in xValues) {
            yValues.add(null)
        }
        //按月分组
        val groupMap: MutableMap<String, MutableList<TimingMeasurementEntity>> =
            linkedMapOf()
        for (entity in list) {
            // Only the month is kept, so readings from the same month of other years would fall
            // into the same group.
            val groupKey = DateUtils.longToString(entity.time, "MM")
            val array = groupMap[groupKey] ?: mutableListOf()
            array.add(entity)
            groupMap[groupKey] = array
        }

        //真实值
        val dataEntries = ArrayList<Int>()
        for (entry in groupMap.entries) {
            val index = xValues.indexOf(entry.key)
            if (index != -1) {
                val min = entry.value.minOf {
                    it.bloodOxygen
                }
                val max = entry.value.maxOf {
                    it.bloodOxygen
                }
                yValues[index] = arrayOf<Int?>(min, max)
                dataEntries.addAll(entry.value.map {
                    it.bloodOxygen
                }
                )
            }
        }

        updateChart(
            AAChartType.Columnrange,
            xValues,
            yValues.toTypedArray(),
            dataEntries,
            "年"
        )
    }

    /**
     * Fills both the summary labels and the chart; label is the period prefix, left empty for the
     * day view.
     */
    private fun updateChart(
        chartType: AAChartType,
        xValues: Array<String>,
        yValues: Array<Any?>,
        dataEntries: ArrayList<Int>,
        label: String
    ) {
        mBinding.title1Tv.text = label + "最高血氧"
        mBinding.title2Tv.text = label + "最低血氧"
        mBinding.title3Tv.text = label + "平均血氧"
        // With no readings, maxOrNull and minOrNull give null, so 0% is shown.
        mBinding.value1Tv.text = "${String.format("%d", dataEntries.maxOrNull() ?: 0)}%"
        mBinding.value2Tv.text = "${String.format("%d", dataEntries.minOrNull() ?: 0)}%"
        // average() of an empty list is NaN, and NaN.toInt() is 0, so an empty period also shows
        // 0%. A non-empty average is cut down, not rounded: readings 97 and 98 average 97.5 and
        // show 97%.
        mBinding.value3Tv.text = "${String.format("%d", dataEntries.average().toInt())}%"

        val aaChartModel: AAChartModel = AAChartModel()
            .chartType(chartType)
            .animationType(AAChartAnimationType.Linear)
            .backgroundColor("#ffffff")
            .dataLabelsEnabled(false)
            .tooltipValueSuffix("%")
            .categories(xValues)
            .colorsTheme(arrayOf<Any>("#F39802", "#32ADE6"))
            .markerSymbol(AAChartSymbolType.Circle)
            .markerRadius(3)
            .yAxisMax(100)
            .yAxisMin(50)
            .yAxisTitle("")
            .series(
                arrayOf(
                    AASeriesElement()
                        .name("血氧")
                        .lineWidth(1)
                        .data(yValues)
                )
            )
        // Options are built from the model and drawn, replacing the placeholder or the previous
        // chart.
        val aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel)
        mBinding.chartView.aa_drawChartWithChartOptions(aaOptions)
    }

    /**
     * Sets the date label for the current period type, then always asks for new measurements, even
     * when the type is still null.
     */
    private fun updateDate() {
        when (mDateViewModel.mDateType.value) {
            DateType.DAY -> {
                mBinding.dateTv.text =
                    DateUtils.dateToString(mDateViewModel.mDayValue.value, "yyyy-MM-dd")
            }

            DateType.WEEK -> {
                // The week label comes from formatWeek, not a date pattern.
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

            null -> {
                // no date type selected yet: leave the label as it is
            }
        }
        // The result comes back through the mTimingMeasurementList observer, not as a return
        // value.
        mDateViewModel.getTimingMeasurementList()
    }

    /**
     * A change to the period type or to the date leads to updateDate and a new fetch.
     */
    override fun initObserve() {
        mDateViewModel.mDateType.observe(this) {
            updateDate()
        }
        mDateViewModel.mDayValue.observe(this) {
            updateDate()
        }
        mDateViewModel.mTimingMeasurementList.observe(this) {
            // The period type is read when the list arrives, and null is treated as day, so the
            // list is drawn with the layout in use at that moment.
            when (mDateViewModel.mDateType.value) {
                DateType.DAY, null -> {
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
            }
        }
        mDateViewModel.articleList.observe(this) {
            // Replaces the whole article list with what the view model sends.
            mArticleAdapter.setList(it)
        }
    }

    override fun initRequestData() {
        // Articles are requested once here, apart from the measurement fetches that follow date
        // changes.
        mDateViewModel.getArticle("6")
    }

}
