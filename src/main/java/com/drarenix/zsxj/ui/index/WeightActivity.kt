/*
 * Shows weight readings as a chart for a chosen day, week, month or year, with BMI and
 * average-weight summaries and an article list below. The period buttons, arrows and calendar
 * write the period type and anchor date into DateViewModel. Observers of those two values relabel
 * the date and call getWeightList. The weight list that comes back is bucketed into chart
 * categories by the refresh method matching the current period, and each refresh method ends in
 * updateChart, which fills the summary texts and redraws chartView.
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
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.R
import com.drarenix.zsxj.adapter.ArticleAdapter
import com.drarenix.zsxj.constant.DateType
import com.drarenix.zsxj.databinding.ActivityWeightBinding
import com.drarenix.zsxj.dialog.CalendarDialog
import com.drarenix.zsxj.entity.PopupItemEntity
import com.drarenix.zsxj.entity.database.WeightEntity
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
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import java.util.ArrayList
import kotlin.math.ceil

class WeightActivity : BaseActivity<ActivityWeightBinding>() {
    /**
     * Kept so the item click handler can dismiss the popup it belongs to. It is reassigned each
     * time the more button is tapped.
     */
    private var mPopupMore: QMUIPopup? = null
    companion object {
        fun start(context: Context) {
            val starter = Intent(context, WeightActivity::class.java)
            context.startActivity(starter)
        }
    }
    /**
     * Activity-scoped view model holding the period type, anchor date, weight list and articles.
     * Every control and observer in this activity reads or writes it.
     */
    val mDateViewModel: DateViewModel by viewModels()

    private val mArticleAdapter: ArticleAdapter by lazy { ArticleAdapter() }

    override fun ActivityWeightBinding.initView() {
        topBar.setTitle("体重")
        topBar.addBack()
        topBar.addRight(R.drawable.ic_topbar_more, "更多") {
            val data = mutableListOf<PopupItemEntity>()
            data.add(PopupItemEntity(R.drawable.ic_popup_data, "数据说明"))
            data.add(PopupItemEntity(R.drawable.ic_popup_share, "分享"))
            // getView inflates a new row on every call and ignores convertView. A null item leaves
            // the row with the layout's own title and icon.
            val adapter = object : ArrayAdapter<PopupItemEntity>(mContext, R.layout.item_popup_index, data) {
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
            // The popup is anchored to the tapped top bar button passed in as it. Position 0 opens
            // the data description page and position 1 shares.
            mPopupMore = QMUIPopups.listPopup(
                mContext,
                QMUIDisplayHelper.dp2px(mContext, 124),
                QMUIDisplayHelper.dp2px(mContext, 300),
                adapter,
                { adapterView, view, i, l ->
                    when(i) {
                        0 -> WebActivity.start(mContext, "http://203.0.113.10:8080/page8/")
                        1 -> {
                            // Captures dateRg, dateRl and chartView as they are drawn at that
                            // moment, and passes them on as the header, footer and chart images.
                            val headerBitmap = EasyPhotos.createBitmapFromView(dateRg)
                            val footerBitmap = EasyPhotos.createBitmapFromView(dateRl)
                            val chartBitmap = EasyPhotos.createBitmapFromView(chartView)
                            SharePreviewActivity.start(mContext, headerBitmap, footerBitmap, chartBitmap)
                        }
                    }
                    // Runs after either choice, so the popup closes whichever item was picked.
                    mPopupMore?.dismiss()
                }).animStyle(3)
                .preferredDirection(0)
                .shadow(true)
                .offsetX(QMUIDisplayHelper.dp2px(mContext, -28))
                .show(it)
        }
        // Sets the starting period to DAY. The mDateType observer then relabels the date and
        // requests the weights.
        mDateViewModel.mDateType.value = DateType.DAY
        dayRb.setOnClickListener { mDateViewModel.mDateType.value = DateType.DAY }
        weekRb.setOnClickListener { mDateViewModel.mDateType.value = DateType.WEEK }
        monthRb.setOnClickListener { mDateViewModel.mDateType.value = DateType.MONTH }
        yearRb.setOnClickListener { mDateViewModel.mDateType.value = DateType.YEAR }
        datePreIv.setOnClickListener { mDateViewModel.prevDate() }
        dateNextIv.setOnClickListener { mDateViewModel.nextDate() }
        calendarIv.setOnClickListener {
            CalendarDialog(mContext)
                .setOnCalendarChangeListener { mDateViewModel.mDayValue.postValue(it) }
                .build().show() }

        articleRv.adapter = mArticleAdapter
        articleRv.layoutManager = LinearLayoutManager(mContext)
        // The tapped article's link opens in WebActivity.
        mArticleAdapter.setOnItemClickListener { adapter, view, position ->
            val entity = mArticleAdapter.getItem(position)
            WebActivity.start(mContext, entity.link)
        }

        // Draws an empty white chart so chartView has content before the first weight list
        // arrives. updateChart replaces it.
        createChart()
        inputBtn.setOnClickListener { InputWeightActivity.start(mContext) }
    }

    private fun createChart() {
        val aaChartModel: AAChartModel = AAChartModel()
            .backgroundColor("#ffffff")
        mBinding.chartView.aa_drawChartWithChartModel(aaChartModel)
    }

    /**
     * 刷新日数据
     */
    private fun refreshDayData(list: List<WeightEntity>) {
        // The categories are "HH:mm" slots. A reading whose time matches no slot is left out of
        // both the chart and the averages.
        val xValues = DateUtils.getDayArray2()
        // One null per category, so slots without readings show as gaps and indexes line up with
        // xValues.
        val yValues: MutableList<Any?> = mutableListOf<Any?>().apply { for (i in xValues) add(null) }
        val dataEntries = ArrayList<Float>()
        list.forEach {
            val index = xValues.indexOf(DateUtils.longToString(it.time, "HH:mm"))
            if (index != -1) {
                // If two readings share a slot, the later one overwrites the chart point, but both
                // still count in dataEntries.
                yValues[index] = it.weight
                dataEntries.add(it.weight)
            }
        }
        updateChart(AAChartType.Scatter, xValues, yValues.toTypedArray(), dataEntries, "")
    }

    /**
     * 刷新周数据
     */
    private fun refreshWeekData(list: List<WeightEntity>) {
        val xValues = DateUtils.getWeekArray()
        val yValues: MutableList<Any?> = mutableListOf<Any?>().apply { for (i in xValues) add(null) }
        val dataEntries = ArrayList<Float>()
        // Readings are grouped per calendar day first, so each day yields one column and one
        // average.
        val items = mutableMapOf<String, MutableList<WeightEntity>> ()
        list.forEach {
            val day = DateUtils.longToString(it.time, "yyyy-MM-dd")
            val item = items.getOrPut(day) { mutableListOf() }
            item.add(it)
        }
        items.forEach {
            // Each day key is turned into its weekday label, which must match an entry of
            // getWeekArray to be plotted.
            val index = xValues.indexOf(DateUtils.getWeekOfDate(it.key, "yyyy-MM-dd"))
            if (index != -1) {
                // The column spans the day's lowest to highest reading. dataEntries gets the day's
                // mean, so the summary averages days: readings 60 and 62 on one day plus 64 on
                // another give (61 + 64) / 2 = 62.5, not 62.
                yValues[index] = arrayOf(it.value.minOf { it.weight }, it.value.maxOf { it.weight })
                dataEntries.add(it.value.map { it.weight }.average().toFloat())
            }
        }

        updateChart(AAChartType.Columnrange, xValues, yValues.toTypedArray(), dataEntries, "周")
    }

    /**
     * 刷新月数据
     */
    private fun refreshMonthData(list: List<WeightEntity>) {
        // Day labels come from the month of mDayValue. Readings are keyed by "MM-dd", which must
        // equal those labels exactly.
        val xValues = DateUtils.getMonthArray(mDateViewModel.mDayValue.value)
        val yValues: MutableList<Any?> = mutableListOf<Any?>().apply { for (i in xValues) add(null) }
        val dataEntries = ArrayList<Float>()
        val items = mutableMapOf<String, MutableList<WeightEntity>> ()
        list.forEach {
            val day = DateUtils.longToString(it.time, "MM-dd")
            val item = items.getOrPut(day) { mutableListOf() }
            item.add(it)
        }
        items.forEach {
            val index = xValues.indexOf(it.key)
            if (index != -1) {
                yValues[index] = arrayOf(it.value.minOf { it.weight }, it.value.maxOf { it.weight })
                dataEntries.add(it.value.map { it.weight }.average().toFloat())
            }
        }
        updateChart(AAChartType.Columnrange, xValues, yValues.toTypedArray(), dataEntries, "月")
    }

    /**
     * 刷新年数据
     */
    private fun refreshYearData(list: List<WeightEntity>) {
        val xValues = DateUtils.getYearArray()
        val yValues: MutableList<Any?> = mutableListOf<Any?>().apply { for (i in xValues) add(null) }
        val dataEntries = ArrayList<Float>()
        val items = mutableMapOf<String, MutableList<WeightEntity>> ()
        list.forEach {
            // Readings are grouped by two-digit month and matched against the labels of
            // getYearArray.
            val day = DateUtils.longToString(it.time, "MM")
            val item = items.getOrPut(day) { mutableListOf() }
            item.add(it)
        }
        items.forEach {
            val index = xValues.indexOf(it.key)
            if (index != -1) {
                yValues[index] = arrayOf(it.value.minOf { it.weight }, it.value.maxOf { it.weight })
                dataEntries.add(it.value.map { it.weight }.average().toFloat())
            }
        }
        updateChart(AAChartType.Columnrange, xValues, yValues.toTypedArray(), dataEntries, "年")
    }

    private fun updateChart(chartType: AAChartType, xValues: Array<String>, yValues: Array<Any?>, dataEntries: ArrayList<Float>, label: String) {
        // The summary texts are only written when at least one reading was placed. With none, they
        // keep what they showed before.
        if (dataEntries.isNotEmpty()) {
            // The label prefixes the titles, for example "周" for week. The day view passes an
            // empty string.
            mBinding.title1Tv.text = label + "BMI"
            mBinding.title2Tv.text = label + "平均体重"
            // Height is read as centimetres, e.g. 170 gives 1.7 m, and 60 kg then gives 60 / 2.89
            // = 20.8 BMI. A missing height becomes 0, and then no BMI value is shown.
            val height = (AppContext.userViewModel.userInfoEntity.value?.height ?: "0.0").toFloat() / 100.0
            // BMI uses the mean of dataEntries. A height of 0 or less shows "--" instead of a
            // number.
            mBinding.value1Tv.text = if (height > 0) String.format("%.1f", (dataEntries.average().toFloat()/(height * height))) else "--"
            mBinding.value2Tv.text = String.format("%.1f", dataEntries.average().toFloat())
        }
        val aaChartModel = AAChartModel()
            .chartType(chartType)
            .animationType(AAChartAnimationType.Linear)
            .backgroundColor("#ffffff")
            .dataLabelsEnabled(false)
            .tooltipValueSuffix("公斤")
            .categories(xValues)
            .colorsTheme(arrayOf("#F39802"))
            .markerSymbol(AAChartSymbolType.Circle)
            .markerRadius(3)
            .yAxisMax(maxOf(60, ceil(maxWeight(yValues)).toInt()))
            .yAxisMin(0)
            .yAxisTitle("")
            // Only the day view, drawn as scatter points over time slots, sets a category tick
            // interval.
            if (chartType == AAChartType.Scatter) {
                aaChartModel.xAxisTickInterval(120)
            }
            aaChartModel.series(arrayOf(
                AASeriesElement()
                    .name("体重")
                    .lineWidth(1)
                    .data(yValues))
            )
        // Builds full options from the model and draws them, replacing the chart created earlier.
        val aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel)
        mBinding.chartView.aa_drawChartWithChartOptions(aaOptions)
    }

    /**
     * Day points are plain Floats and count directly. For [min, max] arrays the last element, the
     * max, counts. Nulls count as 0, so a period with no readings yields 0f.
     */
    private fun maxWeight(yValues: Array<Any?>): Float {
        return yValues.maxOfOrNull { v ->
            when (v) {
                is Float -> v
                is Array<*> -> (v.lastOrNull() as? Float) ?: 0f
                else -> 0f
            }
        } ?: 0f
    }

    private fun updateDate() {
        // A null period type changes no label, but the weights are still requested below.
        when(mDateViewModel.mDateType.value) {
            DateType.DAY -> mBinding.dateTv.text = DateUtils.dateToString(mDateViewModel.mDayValue.value, "yyyy-MM-dd")
            DateType.WEEK -> mBinding.dateTv.text = DateUtils.formatWeek(mDateViewModel.mDayValue.value)
            DateType.MONTH -> mBinding.dateTv.text = DateUtils.dateToString(mDateViewModel.mDayValue.value, "yyyy-MM")
            DateType.YEAR -> mBinding.dateTv.text = DateUtils.dateToString(mDateViewModel.mDayValue.value, "yyyy")
            else -> {}
        }
        // The result is not returned here. It arrives through the mWeightEntity observer.
        mDateViewModel.getWeightList()
    }

    override fun initObserve() {
        // LiveData hands its current value to a newly active observer, so each of these observers
        // can trigger a load for the initial state.
        mDateViewModel.mDateType.observe(this) {
            updateDate()
        }

        mDateViewModel.mDayValue.observe(this) {
            updateDate()
        }

        // The bucketing follows the period type at the moment the list arrives. A null type falls
        // back to the day view.
        mDateViewModel.mWeightEntity.observe(this) {
            when(mDateViewModel.mDateType.value) {
                DateType.DAY -> refreshDayData(it)
                DateType.WEEK -> refreshWeekData(it)
                DateType.MONTH -> refreshMonthData(it)
                DateType.YEAR -> refreshYearData(it)
                else -> refreshDayData(it)
            }
        }

        mDateViewModel.articleList.observe(this) {
            mArticleAdapter.setList(it)
        }

        // Any event on this key reloads the current period's label and weights.
        LiveEventBus.get<Any>("event_update_card").observe(this) {
            updateDate()
        }
    }

    /**
     * The article list is delivered through articleList, whose observer loads it into
     * mArticleAdapter.
     */
    override fun initRequestData() {
        mDateViewModel.getArticle("7")
    }
}
