/*
 * Shows a heart-rate screen: the user picks a day, week, month or year range and a date, and the
 * screen loads timing measurements for that range, draws them as a chart and shows highest, lowest
 * and average values, plus a list of articles. Data and control flow in a loop through
 * DateViewModel: the range buttons, arrow buttons and calendar dialog only write to its mDateType
 * or mDayValue. The observers on those values call updateDate, which sets the date label and asks
 * for the measurement list. The list observer then sends the data to one refresh method per range,
 * and each builds categories and values for updateChart.
 */
package com.drarenix.zsxj.ui.index

import android.annotation.SuppressLint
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
import com.drarenix.zsxj.databinding.ActivityHeartRateBinding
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
import java.util.Date

/**
 * Screen opened through start; layout and lifecycle hooks come from BaseActivity, which calls
 * initView, initObserve and initRequestData.
 */
class HeartRateActivity : BaseActivity<ActivityHeartRateBinding>() {

    /**
     * Kept so the popup's item listener can close the popup after an item is handled.
     */
    private var mPopupMore: QMUIPopup? = null

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, HeartRateActivity::class.java))
        }
    }

    /**
     * Holds the selected range, the selected date, the loaded measurements and the articles; every
     * other part of this screen reads them from here.
     */
    internal val mDateViewModel: DateViewModel by viewModels()

    private val mArticleAdapter: ArticleAdapter by lazy { ArticleAdapter() }

    override fun ActivityHeartRateBinding.initView() {
        topBar.setTitle("心率")
        topBar.addBack()
        topBar.addRight(R.drawable.ic_topbar_more, "更多") {
            val dataList = arrayListOf<PopupItemEntity>()
            dataList.add(PopupItemEntity(R.drawable.ic_popup_data, "数据说明"))
            dataList.add(PopupItemEntity(R.drawable.ic_popup_share, "分享"))

            // Builds a new row view for each position and ignores convertView, so rows are never
            // reused; with two items this costs little.
            val adapter: ArrayAdapter<PopupItemEntity> =
                object : ArrayAdapter<PopupItemEntity>(mContext, R.layout.item_popup_index, dataList) {
                    @SuppressLint("InflateParams")
                    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                        val item = getItem(position)
                        val view = mContext.layoutInflater.inflate(R.layout.item_popup_index, null)
                        item?.run {
                            view.findViewById<TextView>(R.id.titleTv).text = title
                            view.findViewById<ImageView>(R.id.cloverIv).setImageResource(resId)
                        }
                        return view
                    }
                }
            // Popup size is given in dp and turned into pixels for the current screen density.
            val width = QMUIDisplayHelper.dp2px(mContext, 124)
            val height = QMUIDisplayHelper.dp2px(mContext, 300)
            mPopupMore = QMUIPopups.listPopup(mContext, width, height, adapter
            ) { _, _, index, _ ->
                when (index) {
                    0 -> WebActivity.start(mContext, "http://203.0.113.10:8080/page2/")
                    // Takes snapshots of the range buttons, the date row and the chart, so the
                    // share preview shows what is on screen right now.
                    1 -> {
                        val bitmap1 = EasyPhotos.createBitmapFromView(dateRg)
                        val bitmap2 = EasyPhotos.createBitmapFromView(dateRl)
                        val bitmap3 = EasyPhotos.createBitmapFromView(chartView)
                        SharePreviewActivity.start(mContext, bitmap1, bitmap2, bitmap3)
                    }
                }
                // Runs after either item, so the popup closes whichever entry was tapped.
                mPopupMore?.dismiss()
            }
                .animStyle(3)
                .preferredDirection(0)
                .shadow(true)
                .offsetX(QMUIDisplayHelper.dp2px(mContext, -28))
                .show(it)
        }

        // Setting the range here triggers the mDateType observer, which runs updateDate and starts
        // the first load. LiveData gives its current value to an observer when it starts, so this
        // works whether initObserve runs before or after initView.
        mDateViewModel.mDateType.value = DateType.DAY

        dayRb.setOnClickListener { mDateViewModel.mDateType.value = DateType.DAY }
        weekRb.setOnClickListener { mDateViewModel.mDateType.value = DateType.WEEK }
        monthRb.setOnClickListener { mDateViewModel.mDateType.value = DateType.MONTH }
        yearRb.setOnClickListener { mDateViewModel.mDateType.value = DateType.YEAR }

        datePreIv.setOnClickListener { mDateViewModel.prevDate() }
        dateNextIv.setOnClickListener { mDateViewModel.nextDate() }
        // The calendar posts its choice to mDayValue, and that observer reloads data for the
        // current range.
        calendarIv.setOnClickListener { CalendarDialog(mContext).setOnCalendarChangeListener { value -> mDateViewModel.mDayValue.postValue(value) }.build().show() }

        articleRv.adapter = mArticleAdapter
        articleRv.layoutManager = LinearLayoutManager(mContext)
        mArticleAdapter.setOnItemClickListener { _, _, position ->
            val item = mArticleAdapter.getItem(position)
            WebActivity.start(mContext, item.link)
        }

        // Draws an empty white chart so the view isn't blank before the first data arrives.
        createChart()
    }

    private fun createChart() {
        val aaChartModel: AAChartModel = AAChartModel()
            .backgroundColor("#ffffff")
        mBinding.chartView.aa_drawChartWithChartModel(aaChartModel)
    }

    /**
     * Each slot starts as null, so times with no reading show as gaps and the series length always
     * matches the categories. A reading is placed only when its time, written as "HH:mm", exactly
     * matches a category. For example, a reading at 08:30 is placed only if "08:30" is one of the
     * labels; any other reading is dropped from both the chart and the summary values.
     */
    private fun refreshDayData(list: List<TimingMeasurementEntity>) {
        val categories = DateUtils.getDayArray()

        val dataList = arrayListOf<Any?>()
        categories.forEach { _ ->
            dataList.add(null)
        }

        val dataEntries = arrayListOf<Int>()
        list.forEach { entity ->
            val index = categories.indexOf(DateUtils.longToString(entity.time, "HH:mm"))
            if (index != -1) {
                dataList[index] = entity.heartRate
                dataEntries.add(entity.heartRate)
            }
        }
        updateChart(AAChartType.Areaspline, categories, dataList.toArray(), dataEntries, "")
    }

    /**
     * Readings are grouped by calendar day. Each day becomes one min–max column, placed at the
     * week label that DateUtils.getWeekOfDate gives for that date.
     */
    private fun refreshWeekData(list: List<TimingMeasurementEntity>) {
        val categories = DateUtils.getWeekArray()

        val dataList = arrayListOf<Any?>()
        categories.forEach { _ ->
            dataList.add(null)
        }

        val groups = list.groupBy { entity -> DateUtils.longToString(entity.time, "yyyy-MM-dd") }
        val dataEntries = arrayListOf<Int>()
        groups.forEach { (date, entryList) ->
            val index = categories.indexOf(DateUtils.getWeekOfDate(date, "yyyy-MM-dd"))
            // Each group from groupBy holds at least one entry, so the !! can't fail here.
            val minHeartRate = entryList.minByOrNull { it.heartRate }!!.heartRate
            val maxHeartRate = entryList.maxByOrNull { it.heartRate }!!.heartRate
            // A day counts only if its lowest and highest readings are both above zero; days that
            // don't pass are left out of the chart and of the summary values.
            if (index != -1 && minHeartRate > 0 && maxHeartRate > 0) {
                dataList[index] = arrayOf(minHeartRate, maxHeartRate)
                dataEntries.addAll(entryList.map { entity -> entity.heartRate })
            }
        }
        updateChart(AAChartType.Columnrange, categories, dataList.toArray(), dataEntries, "周")
    }

    private fun refreshMonthData(list: List<TimingMeasurementEntity>) {
        // The month categories depend on the selected date, so the number of slots follows the
        // month being viewed.
        val categories = DateUtils.getMonthArray(mDateViewModel.mDayValue.value)

        val dataList = arrayListOf<Any?>()
        categories.forEach { _ ->
            dataList.add(null)
        }

        // Readings are keyed as "MM-dd" and must match a month category exactly. Unlike the week
        // view, there is no check for values above zero.
        val groups = list.groupBy { entity -> DateUtils.longToString(entity.time, "MM-dd") }
        val dataEntries = arrayListOf<Int>()
        groups.forEach { (date, entryList) ->
            val index = categories.indexOf(date)
            if (index != -1) {
                dataList[index] = arrayOf(
                    entryList.minByOrNull { it.heartRate }!!.heartRate,
                    entryList.maxByOrNull { it.heartRate }!!.heartRate
                )
                dataEntries.addAll(entryList.map { entity -> entity.heartRate })
            }
        }
        updateChart(AAChartType.Columnrange, categories, dataList.toArray(), dataEntries, "月")
    }

    private fun refreshYearData(list: List<TimingMeasurementEntity>) {
        val categories = DateUtils.getYearArray()

        val dataList = arrayListOf<Any?>()
        categories.forEach { _ ->
            dataList.add(null)
        }

        val dataEntries = arrayListOf<Int>()
        // Readings are grouped by their two-digit month, "MM", and each month becomes one min–max
        // column. Readings from other years would fall into the same key if they were in the list.
        val groups = list.groupBy { entity ->
            DateUtils.longToString(entity.time, "MM")
        }
        groups.forEach { (date, entryList) ->
            val index = categories.indexOf(date)
            if (index != -1) {
                dataList[index] = arrayOf(
                    entryList.minByOrNull { it.heartRate }!!.heartRate,
                    entryList.maxByOrNull { it.heartRate }!!.heartRate
                )
                dataEntries.addAll(entryList.map { entity -> entity.heartRate })
            }
        }
        updateChart(AAChartType.Columnrange, categories, dataList.toArray(), dataEntries, "年")
    }

    /**
     * Summary values are worked out from dataEntries, the raw readings that were placed, not from
     * the plotted min–max pairs. label is put in front of each title, so the day view, which
     * passes "", shows no prefix.
     */
    private fun updateChart(
        chartType: AAChartType,
        xValues: Array<String>,
        yValues: Array<Any>,
        dataEntries: ArrayList<Int>,
        label: String
    ) {
        mBinding.title1Tv.text = "${label}最高心率\n次/分钟"
        mBinding.title2Tv.text = "${label}最低心率\n次/分钟"
        mBinding.title3Tv.text = "${label}平均心率\n次/分钟"

        // With no readings, max and min fall back to 0.
        mBinding.value1Tv.text = String.format("%d", dataEntries.maxOrNull() ?: 0)
        mBinding.value2Tv.text = String.format("%d", dataEntries.minOrNull() ?: 0)
        // average() of an empty list is NaN, and NaN.toInt() is 0, so an empty range shows 0 here
        // as well.
        mBinding.value3Tv.text = String.format("%d", dataEntries.average().toInt())

        // The y axis is capped at 150, so higher readings go past the top of the plot. The single
        // orange series takes yValues, which hold single numbers for the day view and [min, max]
        // pairs for the other views.
        val aaChartModel: AAChartModel = AAChartModel()
            .chartType(chartType)
            .animationType(AAChartAnimationType.Linear)
            .backgroundColor("#ffffff")
            .dataLabelsEnabled(false)
            .tooltipValueSuffix("次/分钟")
            .categories(xValues)
            .colorsTheme(arrayOf("#F39802"))
            .markerSymbol(AAChartSymbolType.Circle)
            .markerRadius(3)
            .yAxisMax(150)
            .yAxisTitle("")
            .series(arrayOf(AASeriesElement().name("心率").lineWidth(1).data(yValues)))
        // Redrawing with full options replaces the whole previous chart, including its type, when
        // the range changes.
        val aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel)
        mBinding.chartView.aa_drawChartWithChartOptions(aaOptions)
    }

    /**
     * Called by both the range observer and the date observer, so changing either one refreshes
     * the label and reloads data.
     */
    private fun updateDate() {
        when (mDateViewModel.mDateType.value) {
            // With no range set, the label stays as it was, but the fetch below still runs.
            null -> {}
            DateType.DAY -> {
                val dateStr = DateUtils.dateToString(mDateViewModel.mDayValue.value, "yyyy-MM-dd")
                mBinding.dateTv.text = dateStr
            }
            DateType.WEEK -> {
                val dateStr = DateUtils.formatWeek(mDateViewModel.mDayValue.value)
                mBinding.dateTv.text = dateStr
            }
            DateType.MONTH -> {
                val dateStr = DateUtils.dateToString(mDateViewModel.mDayValue.value, "yyyy-MM")
                mBinding.dateTv.text = dateStr
            }
            DateType.YEAR -> {
                val dateStr = DateUtils.dateToString(mDateViewModel.mDayValue.value, "yyyy")
                mBinding.dateTv.text = dateStr
            }
        }
        // The result comes back through mTimingMeasurementList, whose observer does the drawing.
        mDateViewModel.getTimingMeasurementList()
    }

    /**
     * These observers are tied to this activity's lifecycle, so updates only reach the views while
     * the screen is active.
     */
    override fun initObserve() {
        mDateViewModel.mDateType.observe(this) {
            updateDate()
        }
        mDateViewModel.mDayValue.observe(this) { updateDate() }
        // The range is read when the list arrives, so the list is drawn with whatever range is
        // selected at that moment.
        mDateViewModel.mTimingMeasurementList.observe(this) { list ->
            // Day view is the fallback when no date type is set
            when (mDateViewModel.mDateType.value) {
                DateType.WEEK -> refreshWeekData(list)
                DateType.MONTH -> refreshMonthData(list)
                DateType.YEAR -> refreshYearData(list)
                else -> refreshDayData(list)
            }
        }
        // Replaces the whole article list each time new data is posted.
        mDateViewModel.articleList.observe(this) { data -> mArticleAdapter.setList(data) }
    }

    /**
     * Articles load once at startup and don't depend on the selected range or date.
     */
    override fun initRequestData() {
        mDateViewModel.getArticle("2")
    }

}
