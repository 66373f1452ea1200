/*
 * Shows breathing-rate readings for a chosen day, week, month or year as a chart with range and
 * average figures, plus a list of articles below. Taps on the period buttons, the previous/next
 * arrows and the calendar dialog only write mDateType or mDayValue in DateViewModel. Observers on
 * those two values relabel the date and ask the view model for measurements. The measurement
 * observer then picks a refresh method by the current mDateType. Each refresh method divides the
 * stored heartRate by 4, truncates it, places values on that period's x categories and hands them
 * to updateChart to redraw.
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
import com.drarenix.zsxj.databinding.ActivityRespiratoryRateBinding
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

/**
 * 呼吸频率
 */
class RespiratoryRateActivity : BaseActivity<ActivityRespiratoryRateBinding>() {

    companion object {
        /**
         * 启动Activity
         */
        fun start(context: Context) {
            val starter = Intent(context, RespiratoryRateActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Both observers read and write this shared view model, so period, date, measurement list and
     * articles all come from one source.
     */
    private val mDateViewModel by viewModels<DateViewModel>()

    private val mArticleAdapter: ArticleAdapter by lazy { ArticleAdapter() }
    /**
     * Kept so the item-click callback can dismiss the popup it belongs to; it is set after the
     * popup is built and shown.
     */
    private var mPopupMore: QMUIPopup? = null

    override fun ActivityRespiratoryRateBinding.initView() {
        mBinding.apply {
            topBar.apply {
                setTitle("呼吸频率")
                addBack()
                addRight(R.drawable.ic_topbar_more, "更多") {
                    val list = ArrayList<PopupItemEntity>()
                    list.add(PopupItemEntity(R.drawable.ic_popup_data, "数据说明"))
                    list.add(PopupItemEntity(R.drawable.ic_popup_share, "分享"))

                    val adapter = object : ArrayAdapter<PopupItemEntity>(
                        mContext,
                        R.layout.item_popup_index,
                        list
                    ) {
                        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                            // A fresh row is inflated on every call and convertView is not reused,
                            // so each row is built from its own item.
                            val itemView = mContext.layoutInflater.inflate(R.layout.item_popup_index, null)
                            val mItem = getItem(position)
                            if (mItem != null) {
                                val titleTv: TextView = itemView.findViewById(R.id.titleTv)
                                titleTv.text = mItem.title
                                val cloverIv: ImageView = itemView.findViewById(R.id.cloverIv)
                                cloverIv.setImageResource(mItem.resId)
                            }
                            return itemView
                        }
                    }
                    mPopupMore = QMUIPopups.listPopup(
                        mContext,
                        QMUIDisplayHelper.dp2px(mContext, 124),
                        QMUIDisplayHelper.dp2px(mContext, 300),
                        adapter,
                        { _, _, i, _ ->
                            when (i) {
                                0 -> {
                                    // 数据说明
                                    WebActivity.start(mContext, "http://203.0.113.10:8080/page9/")
                                }
                                1 -> {
                                    // 分享
                                    val titleBitmap = EasyPhotos.createBitmapFromView(dateRg)
                                    val shareBitmap = EasyPhotos.createBitmapFromView(dateRl)
                                    val chartBitmap = EasyPhotos.createBitmapFromView(chartView)
                                    SharePreviewActivity.start(mContext, titleBitmap, shareBitmap, chartBitmap)
                                }
                            }
                            // Runs after either branch, so the popup closes on any item tap.
                            mPopupMore?.dismiss()
                        })
                        .animStyle(3)
                        .preferredDirection(0)
                        .shadow(true)
                        .offsetX(QMUIDisplayHelper.dp2px(mContext, -28)).show(it)
                }
            }
            // Setting DAY here gives the screen a default period; the mDateType observer turns it
            // into a date label and a measurement request.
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
                CalendarDialog(mContext)
                    .setOnCalendarChangeListener {
                        // postValue sets the date asynchronously on the main thread, and the
                        // mDayValue observer then reloads data for the picked date.
                        mDateViewModel.mDayValue.postValue(it)
                    }
                    .build()
                    .show()
            }
            articleRv.run {
                adapter = mArticleAdapter
                layoutManager = LinearLayoutManager(mContext)
            }
            mArticleAdapter.run {
                setOnItemClickListener { _, _, position ->
                    val item = getItem(position)
                    WebActivity.start(mContext, item.link)
                }
            }
            // 配置图表
            createChart()
        }
    }

    /**
     * 创建图表
     */
    private fun createChart() {
        // A blank white chart is drawn first and stays until updateChart replaces it with the
        // first set of measurements.
        val aaChartModel: AAChartModel = AAChartModel()
            .backgroundColor("#ffffff")
        mBinding.chartView.aa_drawChartWithChartModel(aaChartModel)
    }

    /**
     * 刷新日数据
     */
    private fun refreshDayData(list: List<TimingMeasurementEntity>) {
        val xValues = DateUtils.getDayArray()
        val yValues: Array<Any?> = arrayOfNulls<Any>(xValues.size)
        val dataEntries: ArrayList<Int> = ArrayList()

        list.forEach {
            // A reading is charted only when its HH:mm text exactly matches a label from
            // getDayArray; other times are skipped.
            val index = xValues.indexOf(DateUtils.longToString(it.time, "HH:mm"))
            if (index != -1) {
                // Truncated value, for example heartRate 70 gives 70 / 4.0 = 17.5, stored as 17. A
                // later reading with the same label overwrites this slot, but dataEntries keeps
                // both.
                yValues[index] = (it.heartRate / 4.0).toInt()
                dataEntries.add((it.heartRate / 4.0).toInt())
            }
        }
        updateChart(AAChartType.Areaspline, xValues, yValues, dataEntries, "")
    }

    /**
     * 刷新周数据
     */
    private fun refreshWeekData(list: List<TimingMeasurementEntity>) {
        val xValues = DateUtils.getWeekArray()
        val yValues: Array<Any?> = arrayOfNulls<Any>(xValues.size)
        val dataEntries: ArrayList<Int> = ArrayList()

        // Readings are grouped by calendar day, and each day is then mapped to its weekday label
        // so it lands on the right column.
        val groupList = list.groupBy {
            DateUtils.longToString(it.time, "yyyy-MM-dd")
        }
        groupList.entries.forEach { item ->
            val index = xValues.indexOf(DateUtils.getWeekOfDate(item.key, "yyyy-MM-dd"))
            if (index != -1) {
                val minValue = item.value.minOf { (it.heartRate / 4.0).toInt() }
                val maxValue = item.value.maxOf { (it.heartRate / 4.0).toInt() }
                // Each column-range point is a [min, max] pair, for example readings 64, 72 and 80
                // give 16, 18 and 20, so the pair is [16, 20]. Days with no readings stay null and
                // draw no column.
                yValues[index] = arrayOf(minValue, maxValue)
                dataEntries.addAll(item.value.map { (it.heartRate / 4.0).toInt() })
            }
        }

        updateChart(AAChartType.Columnrange, xValues, yValues, dataEntries, "周")
    }

    /**
     * 刷新月数据
     */
    private fun refreshMonthData(list: List<TimingMeasurementEntity>) {
        // The month's categories depend on the selected date, and grouping keys use the same MM-dd
        // form so they can match these labels.
        val xValues = DateUtils.getMonthArray(mDateViewModel.mDayValue.value)
        val yValues: Array<Any?> = arrayOfNulls<Any>(xValues.size)
        val dataEntries: ArrayList<Int> = ArrayList()

        val groupList = list.groupBy {
            DateUtils.longToString(it.time, "MM-dd")
        }
        groupList.entries.forEach { item ->
            val index = xValues.indexOf(item.key)
            if (index != -1) {
                val minValue = item.value.minOf { (it.heartRate / 4.0).toInt() }
                val maxValue = item.value.maxOf { (it.heartRate / 4.0).toInt() }
                yValues[index] = arrayOf(minValue, maxValue)
                dataEntries.addAll(item.value.map { (it.heartRate / 4.0).toInt() })
            }
        }

        updateChart(AAChartType.Columnrange, xValues, yValues, dataEntries, "月")
    }

    /**
     * 刷新年数据
     */
    private fun refreshYearData(list: List<TimingMeasurementEntity>) {
        val xValues = DateUtils.getYearArray()
        val yValues: Array<Any?> = arrayOfNulls<Any>(xValues.size)
        val dataEntries: ArrayList<Int> = ArrayList()

        val groupList = list.groupBy {
            // Grouping by two-digit month gives keys such as "03", which must match the labels
            // from getYearArray to be charted.
            DateUtils.longToString(it.time, "MM")
        }
        groupList.entries.forEach { item ->
            val index = xValues.indexOf(item.key)
            if (index != -1) {
                val minValue = item.value.minOf { (it.heartRate / 4.0).toInt() }
                val maxValue = item.value.maxOf { (it.heartRate / 4.0).toInt() }
                yValues[index] = arrayOf(minValue, maxValue)
                dataEntries.addAll(item.value.map { (it.heartRate / 4.0).toInt() })
            }
        }

        updateChart(AAChartType.Columnrange, xValues, yValues, dataEntries, "年")
    }

    /**
     * 更新图表
     */
    private fun updateChart(
        chartType: AAChartType,
        xValues: Array<String>,
        yValues: Array<Any?>,
        dataEntries: ArrayList<Int>,
        label: String
    ) {
        mBinding.apply {
            title1Tv.text = "次丨${label}呼吸频率范围"
            title2Tv.text = "次丨${label}平均呼吸频率"
            // Range comes from every truncated reading that was placed on the chart; with no
            // readings both ends fall back to 0, giving "0-0".
            value1Tv.text = String.format("%d-%d", dataEntries.minOrNull() ?: 0, dataEntries.maxOrNull() ?: 0)
            // An empty list averages to NaN, and Kotlin's toInt turns NaN into 0, so an empty
            // period shows 0.
            value2Tv.text = String.format("%d", dataEntries.average().toInt())

            // 图表配置
            val aaChartModel: AAChartModel = AAChartModel()
                .chartType(chartType)
                .animationType(AAChartAnimationType.Linear)//设置动画类型
                .backgroundColor("#ffffff")
                .dataLabelsEnabled(false)
                .tooltipValueSuffix("次")
                .categories(xValues)
                .colorsTheme(arrayOf("#F39802"))
                .markerSymbol(AAChartSymbolType.Circle)//设置连接点为圆形
                .markerRadius(3)//设置连接点大小
                .yAxisMax(40)//设置Y轴最大值
                .yAxisMin(0)//设置Y轴最小值
                .yAxisTitle("")
                .series(arrayOf(AASeriesElement()
                    .name("呼吸频率")
                    .lineWidth(1)//线粗细
                    .data(yValues)
                ))

            // Building full options from the model and redrawing replaces the previous chart
            // completely each time the data changes.
            val aaOptions: AAOptions = AAOptionsConstructor.configureChartOptions(aaChartModel)
            chartView.aa_drawChartWithChartOptions(aaOptions)
        }
    }

    /** 更新日期 */
    private fun updateDate() {
        // The label format follows the period: full date for a day, formatWeek for a week,
        // year-month for a month and year only for a year. A null type leaves the label unchanged.
        when (mDateViewModel.mDateType.value) {
            DateType.DAY -> mBinding.dateTv.text = DateUtils.dateToString(mDateViewModel.mDayValue.value, "yyyy-MM-dd")
            DateType.WEEK -> mBinding.dateTv.text = DateUtils.formatWeek(mDateViewModel.mDayValue.value)
            DateType.MONTH -> mBinding.dateTv.text = DateUtils.dateToString(mDateViewModel.mDayValue.value, "yyyy-MM")
            DateType.YEAR -> mBinding.dateTv.text = DateUtils.dateToString(mDateViewModel.mDayValue.value, "yyyy")
            else -> {}
        }
        // Runs after every period or date change, so the measurement observer redraws for the new
        // selection.
        mDateViewModel.getTimingMeasurementList()
    }

    override fun initObserve() {
        // Both the period and the date feed the same updateDate path, so a change to either one
        // relabels the date and reloads.
        mDateViewModel.mDateType.observe(this) {
            updateDate()
        }
        mDateViewModel.mDayValue.observe(this) {
            updateDate()
        }
        mDateViewModel.mTimingMeasurementList.observe(this) {
            // The period is read when the list arrives, not when it was requested, so the chart
            // follows the period current at that moment; a null period falls back to the day view.
            when (mDateViewModel.mDateType.value) {
                DateType.WEEK -> refreshWeekData(it)
                DateType.MONTH -> refreshMonthData(it)
                DateType.YEAR -> refreshYearData(it)
                else -> refreshDayData(it)
            }
        }
        mDateViewModel.articleList.observe(this) {
            mArticleAdapter.setList(it)
        }
    }

    override fun initRequestData() {
        // Article loading is started once here, separately from measurements, and its result
        // reaches the list through the articleList observer.
        mDateViewModel.getArticle("10")
    }
}
