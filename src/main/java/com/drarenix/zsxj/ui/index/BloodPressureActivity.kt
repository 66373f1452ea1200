/*
 * Shows blood-pressure readings for a chosen day, week, month or year as a two-line chart with
 * max, min and average figures, and lists related articles below it. Control runs in a loop
 * through DateViewModel: the date buttons and calendar write mDateType or mDayValue, the observers
 * call updateDate, updateDate asks the view model for measurements, and the measurement observer
 * passes them to the refresh method for the current period. Each refresh method builds the x
 * labels and per-slot values and hands them to updateChart, which fills the text views and redraws
 * the chart.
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
import com.drarenix.zsxj.databinding.ActivityBloodPressureBinding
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
 * Setup is split across BaseActivity hooks: initView wires the widgets, initObserve links the
 * LiveData to the views, and initRequestData asks for the article list.
 */
class BloodPressureActivity : BaseActivity<ActivityBloodPressureBinding>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, BloodPressureActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Holds the selected period type, the reference date and the measurement and article results
     * that this screen observes.
     */
    private val mDateViewModel: DateViewModel by viewModels()

    private val mArticleAdapter: ArticleAdapter by lazy { ArticleAdapter() }

    /**
     * The top bar gets a back button and a menu button that opens a two-item popup; the date
     * buttons write into the view model, so the observers in initObserve do the redrawing.
     */
    override fun initView(binding: ActivityBloodPressureBinding) {
        binding.topBar.setTitle("血压")
        binding.topBar.addBack()
        binding.topBar.addRight(R.drawable.ic_topbar_more, "更多") {
            val popupList = arrayListOf(
                PopupItemEntity(R.drawable.ic_popup_data, "数据说明"),
                PopupItemEntity(R.drawable.ic_popup_share, "分享")
            )
            val adapter: ArrayAdapter<PopupItemEntity> =
                object : ArrayAdapter<PopupItemEntity>(mContext, R.layout.item_popup_index, popupList) {
                    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                        val item = getItem(position)
                        // A new row is inflated for every position, and it is filled only when the
                        // adapter returns a non-null item.
                        val view = mContext.layoutInflater.inflate(R.layout.item_popup_index, null)
                        if (item != null) {
                            view.findViewById<TextView>(R.id.titleTv).text = item.title
                            view.findViewById<ImageView>(R.id.cloverIv).setImageResource(item.resId)
                        }
                        return view
                    }
                }
            // Width and height are given in dp and converted to pixels for the popup.
            val popupWidth = QMUIDisplayHelper.dp2px(mContext, 124)
            val popupHeight = QMUIDisplayHelper.dp2px(mContext, 300)
            // The click lambda reads mPopupMore when an item is tapped, and by then the field
            // holds the popup returned by show.
            mPopupMore =
                QMUIPopups.listPopup(mContext, popupWidth, popupHeight, adapter) { _, _, index, _ ->
                    when (index) {
                        0 -> {
                            WebActivity.start(mContext, "http://203.0.113.10:8080/page3/")
                        }
                        1 -> {
                            // The period buttons, date row and chart are each rendered to a
                            // bitmap, and the three bitmaps are passed to the share preview
                            // screen.
                            val dateBitmap = EasyPhotos.createBitmapFromView(binding.dateRg)
                            val dateRLBitmap = EasyPhotos.createBitmapFromView(binding.dateRl)
                            val chartBitmap = EasyPhotos.createBitmapFromView(binding.chartView)
                            SharePreviewActivity.start(mContext, dateBitmap, dateRLBitmap, chartBitmap)
                        }
                    }
                    // Runs after either choice, so the popup closes whichever item was picked.
                    mPopupMore?.dismiss()

                }.animStyle(3)
                    .preferredDirection(0).shadow(true)
                    .offsetX(QMUIDisplayHelper.dp2px(mContext, -28))
                    .show(it)
        }

        // Sets the day view as the starting period; once the observers in initObserve are active,
        // this value causes the first updateDate and data request.
        mDateViewModel.mDateType.value = DateType.DAY
        binding.dayRb.setOnClickListener { mDateViewModel.mDateType.value = DateType.DAY }
        binding.weekRb.setOnClickListener { mDateViewModel.mDateType.value = DateType.WEEK }
        binding.monthRb.setOnClickListener { mDateViewModel.mDateType.value = DateType.MONTH }
        binding.yearRb.setOnClickListener { mDateViewModel.mDateType.value = DateType.YEAR }
        // prevDate and nextDate work inside the view model, and the screen updates through the
        // mDayValue observer.
        binding.datePreIv.setOnClickListener { mDateViewModel.prevDate() }
        binding.dateNextIv.setOnClickListener { mDateViewModel.nextDate() }
        binding.calendarIv.setOnClickListener {
            CalendarDialog(mContext)
                .setOnCalendarChangeListener { mDateViewModel.mDayValue.postValue(it) }
                .build()
                .show()
        }

        binding.articleRv.adapter = mArticleAdapter
        binding.articleRv.layoutManager = LinearLayoutManager(mContext)
        // Tapping an article opens its link in WebActivity.
        mArticleAdapter.setOnItemClickListener { _, _, position ->
            val item = mArticleAdapter.getItem(position)
            WebActivity.start(mContext, item.link)
        }

        createChart()
    }

    /**
     * Draws an empty white chart so the view has content before the first measurements arrive.
     */
    private fun createChart() {
        val model = AAChartModel().backgroundColor("#ffffff")
        mBinding.chartView.aa_drawChartWithChartModel(model)
    }

    /**
     * The day view puts each reading in the slot whose label matches its "HH:mm" time, with no
     * averaging; two readings in the same minute leave only the later one on the chart, but both
     * count in the statistics.
     */
    private fun refreshDayData(mDataEntities: List<TimingMeasurementEntity>) {
        val xValues = DateUtils.getDayArray()
        val yValues1 = arrayListOf<Any?>()
        val yValues2 = arrayListOf<Any?>()
        // Every slot starts as null, so slots with no reading show as gaps instead of zero.
        xValues.forEach { yValues1.add(null); yValues2.add(null) }
        val highDataEntries = arrayListOf<Int>()
        val lowDataEntries = arrayListOf<Int>()
        mDataEntities.forEach {
            // Readings whose time matches no label in DateUtils.getDayArray are skipped and left
            // out of the statistics too.
            val index = xValues.indexOf(DateUtils.longToString(it.time, "HH:mm"))
            if (index != -1) {
                yValues1[index] = it.systolicPressure
                yValues2[index] = it.diastolicPressure
                highDataEntries.add(it.systolicPressure)
                lowDataEntries.add(it.diastolicPressure)
            }
        }
        updateChart(xValues, yValues1.toTypedArray(), yValues2.toTypedArray(), highDataEntries, lowDataEntries, "")
    }

    /**
     * Readings are grouped by calendar date, and each date is placed on the week axis through
     * DateUtils.getWeekOfDate.
     */
    private fun refreshWeekData(mDataEntities: List<TimingMeasurementEntity>) {
        val xValues = DateUtils.getWeekArray()
        val yValues1 = arrayListOf<Any?>()
        val yValues2 = arrayListOf<Any?>()
        xValues.forEach { yValues1.add(null); yValues2.add(null) }
        val groupedMap = mutableMapOf<String, MutableList<TimingMeasurementEntity>>()
        mDataEntities.forEach {
            val time = DateUtils.longToString(it.time, "yyyy-MM-dd")
            groupedMap.getOrPut(time) { mutableListOf() }.add(it)
        }
        val highDataEntries = arrayListOf<Int>()
        val lowDataEntries = arrayListOf<Int>()
        for ((time, list) in groupedMap) {
            val index = xValues.indexOf(DateUtils.getWeekOfDate(time, "yyyy-MM-dd"))
            if (index != -1) {
                // Each point is the mean of that day's readings cut to an Int, for example 121 and
                // 124 give 122.5, shown as 122.
                yValues1[index] = list.map { it.systolicPressure }.average().toInt()
                yValues2[index] = list.map { it.diastolicPressure }.average().toInt()
                // The statistics use every raw reading, not the daily means, so max and min
                // reflect single measurements.
                highDataEntries.addAll(list.map { it.systolicPressure })
                lowDataEntries.addAll(list.map { it.diastolicPressure })
            }
        }
        updateChart(xValues, yValues1.toTypedArray(), yValues2.toTypedArray(), highDataEntries, lowDataEntries, "周")
    }


    /**
     * Works like the week view, but the axis comes from the currently selected date and readings
     * are grouped by "MM-dd".
     */
    private fun refreshMonthData(mDataEntities: List<TimingMeasurementEntity>) {
        val xValues = DateUtils.getMonthArray(mDateViewModel.mDayValue.value)
        val yValues1 = arrayListOf<Any?>()
        val yValues2 = arrayListOf<Any?>()
        xValues.forEach { yValues1.add(null); yValues2.add(null) }
        val groupedMap = mutableMapOf<String, MutableList<TimingMeasurementEntity>>()
        mDataEntities.forEach {
            val time = DateUtils.longToString(it.time, "MM-dd")
            groupedMap.getOrPut(time) { mutableListOf() }.add(it)
        }
        val highDataEntries = arrayListOf<Int>()
        val lowDataEntries = arrayListOf<Int>()
        for ((time, list) in groupedMap) {
            // Only groups whose "MM-dd" key appears in the month labels get a point; the rest are
            // dropped from both the chart and the statistics.
            val index = xValues.indexOf(time)
            if (index != -1) {
                yValues1[index] = list.map { it.systolicPressure }.average().toInt()
                yValues2[index] = list.map { it.diastolicPressure }.average().toInt()
                highDataEntries.addAll(list.map { it.systolicPressure })
                lowDataEntries.addAll(list.map { it.diastolicPressure })
            }
        }
        updateChart(xValues, yValues1.toTypedArray(), yValues2.toTypedArray(), highDataEntries, lowDataEntries, "月")
    }


    /**
     * Groups readings by two-digit month, "MM", and places each group's mean on the year axis with
     * the same matching and truncation as the other periods.
     */
    private fun refreshYearData(mDataEntities: List<TimingMeasurementEntity>) {
        val xValues = DateUtils.getYearArray()
        val yValues1 = arrayListOf<Any?>()
        val yValues2 = arrayListOf<Any?>()
        xValues.forEach { yValues1.add(null); yValues2.add(null) }
        val groupedMap = mutableMapOf<String, MutableList<TimingMeasurementEntity>>()
        mDataEntities.forEach {
            val time = DateUtils.longToString(it.time, "MM")
            groupedMap.getOrPut(time) { mutableListOf() }.add(it)
        }
        val highDataEntries = arrayListOf<Int>()
        val lowDataEntries = arrayListOf<Int>()
        for ((time, list) in groupedMap) {
            val index = xValues.indexOf(time)
            if (index != -1) {
                yValues1[index] = list.map { it.systolicPressure }.average().toInt()
                yValues2[index] = list.map { it.diastolicPressure }.average().toInt()
                highDataEntries.addAll(list.map { it.systolicPressure })
                lowDataEntries.addAll(list.map { it.diastolicPressure })
            }
        }
        updateChart(xValues, yValues1.toTypedArray(), yValues2.toTypedArray(), highDataEntries, lowDataEntries, "年")
    }

    /**
     * The title argument is put in front of the three stat captions; the day view passes an empty
     * string.
     */
    private fun updateChart(xValues: Array<String>, yValues1: Array<Any?>, yValues2: Array<Any?>, highDataEntries: ArrayList<Int>, lowDataEntries: ArrayList<Int>, title: String) {
        mBinding.title1Tv.text = "${title}最高血压\nmmHg"
        mBinding.title2Tv.text = "${title}最低血压\nmmHg"
        mBinding.title3Tv.text = "${title}平均血压\nmmHg"
        // Each figure pairs the systolic value with the diastolic value; with no readings
        // maxOrNull returns null and 0 is shown.
        mBinding.value1Tv.text = "%d/%d".format(highDataEntries.maxOrNull() ?: 0, lowDataEntries.maxOrNull() ?: 0)
        mBinding.value2Tv.text = "%d/%d".format(highDataEntries.minOrNull() ?: 0, lowDataEntries.minOrNull() ?: 0)
        // On an empty list average() returns NaN, and NaN.toInt() gives 0, so an empty period
        // shows "0/0".
        mBinding.value3Tv.text = "%d/%d".format(highDataEntries.average().toInt(), lowDataEntries.average().toInt())

        val yMax = highDataEntries.maxOrNull() ?: 0
        // The y axis always reaches at least 140; for a top systolic reading of 152 the maximum
        // becomes 162.
        val yAxisMax = if (yMax >= 140) yMax + 10 else 140
        val yMin = lowDataEntries.minOrNull() ?: 0
        // The y axis starts at 68 unless a diastolic reading is at or below it; a low of 60 gives
        // a minimum of 50, and no readings give -10.
        val yAxisMin = if (yMin <= 68) yMin - 10 else 68
        val model = AAChartModel()
            .chartType(AAChartType.Line)
            .animationType(AAChartAnimationType.Linear)
            .backgroundColor("#ffffff")
            .dataLabelsEnabled(false)
            .tooltipValueSuffix("mmHg")
            .categories(xValues)
            .colorsTheme(arrayOf("#F39802", "#32ADE6"))
            .markerSymbol(AAChartSymbolType.Circle)
            .markerRadius(3)
            .yAxisMax(yAxisMax)
            .yAxisMin(yAxisMin)
            .yAxisTitle("")
            .series(
                arrayOf(
                    AASeriesElement().name("高压（收缩压）").lineWidth(1).data(yValues1),
                    AASeriesElement().name("低压（舒张压）").lineWidth(1).data(yValues2)
                )
            )
        // The model is turned into full chart options and redrawn, replacing the empty chart from
        // createChart.
        val options = AAOptionsConstructor.configureChartOptions(model)
        mBinding.chartView.aa_drawChartWithChartOptions(options)
    }

    /**
     * Formats the date label to suit the period: a full date for day, DateUtils.formatWeek for
     * week, year-month for month, year alone for year.
     */
    private fun updateDate() {
        when (mDateViewModel.mDateType.value) {
            DateType.DAY -> mBinding.dateTv.text = DateUtils.dateToString(mDateViewModel.mDayValue.value, "yyyy-MM-dd")
            DateType.WEEK -> mBinding.dateTv.text = DateUtils.formatWeek(mDateViewModel.mDayValue.value)
            DateType.MONTH -> mBinding.dateTv.text = DateUtils.dateToString(mDateViewModel.mDayValue.value, "yyyy-MM")
            DateType.YEAR -> mBinding.dateTv.text = DateUtils.dateToString(mDateViewModel.mDayValue.value, "yyyy")
            else -> {}
        }
        // Each change of period or date requests measurements again, and the reply comes back
        // through mTimingMeasurementList.
        mDateViewModel.getTimingMeasurementList()
    }

    /**
     * Both date inputs go through updateDate, so a change to either the period or the day reloads
     * the data.
     */
    override fun initObserve() {
        mDateViewModel.mDateType.observe(this) { updateDate() }
        mDateViewModel.mDayValue.observe(this) { updateDate() }
        // The period type is read when the data arrives, and any value other than week, month or
        // year falls back to the day view.
        mDateViewModel.mTimingMeasurementList.observe(this) {
            when (mDateViewModel.mDateType.value) {
                DateType.WEEK -> refreshWeekData(it)
                DateType.MONTH -> refreshMonthData(it)
                DateType.YEAR -> refreshYearData(it)
                else -> refreshDayData(it)
            }
        }
        // setList replaces the adapter's whole list with each new emission.
        mDateViewModel.articleList.observe(this) { mArticleAdapter.setList(it) }
    }

    /**
     * Only the articles are requested here; the measurements are loaded through the date
     * observers.
     */
    override fun initRequestData() {
        mDateViewModel.getArticle("3")
    }

    /**
     * Set when the menu popup is shown, and read by its item-click handler to close it.
     */
    private var mPopupMore: QMUIPopup? = null

}
