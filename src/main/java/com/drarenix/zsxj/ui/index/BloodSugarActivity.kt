/*
 * Shows blood sugar readings for a chosen day, week, month or year as a chart with highest, lowest
 * and average values, plus a list of articles. The date type and selected date are LiveData in
 * DateViewModel. A change to either runs updateDate, which sets the date label and asks the view
 * model for readings. Delivered readings go to one of four refresh methods, chosen by the current
 * date type; each builds category and value arrays and passes them to updateChart. The top bar
 * popup opens a web page or snapshots three views into bitmaps for a share preview, and an
 * "event_update_card" bus event also re-runs updateDate.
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
import com.drarenix.zsxj.databinding.ActivityBloodSugarBinding
import com.drarenix.zsxj.dialog.CalendarDialog
import com.drarenix.zsxj.entity.PopupItemEntity
import com.drarenix.zsxj.entity.database.BloodSugarEntity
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

/**
 * 血糖管理
 */
class BloodSugarActivity : BaseActivity<ActivityBloodSugarBinding>() {

    companion object {
        /**
         * Starts the screen with no extras; the date type and date shown come from DateViewModel.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, BloodSugarActivity::class.java))
        }
    }

    /**
     * The view model is scoped to this activity through viewModels(), so it outlives configuration
     * changes; it holds the date type, selected day, readings and articles.
     */
    private val mDateViewModel: DateViewModel by viewModels()

    /**
     * Holds the most recently built popup so the item-click handler can dismiss it; every tap on
     * the button replaces it.
     */
    private var mPopupMore: QMUIPopup? = null

    /**
     * 科普文档
     */
    private val mArticleAdapter: ArticleAdapter by lazy {
        // Built on first access, which is when initView attaches it to articleRv.
        ArticleAdapter()
    }

    override fun ActivityBloodSugarBinding.initView() {

        topBar.setTitle("血糖")
        topBar.addBack()
        // Each tap builds a new 124dp by 300dp list popup with two entries, shifted 28dp left of
        // the anchor view.
        topBar.addRight(R.drawable.ic_topbar_more, "更多", clickListener = {
            // 每次点击都重新创建弹窗
            mPopupMore = QMUIPopups.listPopup(mContext,
                QMUIDisplayHelper.dp2px(mContext, 124),
                QMUIDisplayHelper.dp2px(mContext, 300),
                object :
                    ArrayAdapter<PopupItemEntity>(
                        mContext,
                        R.layout.item_popup_index,
                        arrayListOf(
                            PopupItemEntity(R.drawable.ic_popup_data, "数据说明"),
                            PopupItemEntity(R.drawable.ic_popup_share, "分享"),
                        )
                    ) {
                    // Each row is inflated from item_popup_index and given its entry's title and
                    // icon; a null item leaves the layout's default content.
                    override fun getView(
                        position: Int,
                        convertView: View?,
                        parent: ViewGroup
                    ): View {
                        val item = getItem(position)
                        val view =
                            mContext.layoutInflater.inflate(R.layout.item_popup_index, null)
                        if (null != item) {
                            view.findViewById<TextView>(R.id.titleTv).text = item.title
                            view.findViewById<ImageView>(R.id.cloverIv)
                                .setImageResource(item.resId)
                        }
                        return view
                    }

                }) { _, _, position, _ ->
                when (position) {
                    // The first entry opens a fixed page in WebActivity.
                    0 ->
                        WebActivity.start(
                            mContext,
                            "http://203.0.113.10:8080/page4/"
                        )

                    1 -> {
                        // The date radio group, the date row and the chart are captured in that
                        // order at tap time, so the preview shows whatever period and chart are on
                        // screen.
                        val first = EasyPhotos.createBitmapFromView(dateRg)
                        val second = EasyPhotos.createBitmapFromView(dateRl)
                        val chart = EasyPhotos.createBitmapFromView(chartView)

                        SharePreviewActivity.start(mContext, first, second, chart)

                    }
                }
                // Dismisses after either entry; any other position only dismisses.
                mPopupMore?.dismiss()
            }
                .animStyle(3)
                .preferredDirection(0)
                .shadow(true)
                .offsetX(QMUIDisplayHelper.dp2px(mContext, -28))
                .show(it)
        })


        // Observers are registered in initObserve, and LiveData delivers the latest value once
        // they become active, so this initial DAY triggers the first updateDate and data load.
        mDateViewModel.mDateType.value = DateType.DAY

        // setValue notifies observers even when the value is unchanged, so tapping the already
        // selected button reloads the data.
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
        // How far the date moves per step is left to DateViewModel.
        datePreIv.setOnClickListener {
            mDateViewModel.prevDate()
        }
        dateNextIv.setOnClickListener {
            mDateViewModel.nextDate()
        }
        calendarIv.setOnClickListener {
            CalendarDialog(mContext)
                .setOnCalendarChangeListener {
                    // postValue dispatches on the main thread later; if several values are posted
                    // before then, only the last reaches the observers.
                    mDateViewModel.mDayValue.postValue(it)
                }
                .build()
                .show()
        }

        articleRv.adapter = mArticleAdapter
        articleRv.layoutManager = LinearLayoutManager(mContext)
        // Opening an article passes its link to WebActivity.
        mArticleAdapter.setOnItemClickListener { _, _, position ->
            val item = mArticleAdapter.getItem(position)
            WebActivity.start(mContext, item.link)
        }

        // Draws an empty white chart so the view has content before the first data arrives.
        createChart()

        inputBtn.setOnClickListener {
            InputBloodSugarActivity.start(mContext)
        }
    }

    /**
     * 生成图表
     */
    private fun createChart() {
        // Uses only a background color with no series; updateChart later redraws it with full
        // options.
        val aaChartModel: AAChartModel = AAChartModel()
            .backgroundColor("#ffffff")
        mBinding.chartView.aa_drawChartWithChartModel(aaChartModel)

    }

    /**
     * 刷新日图形数据
     */
    private fun refreshDayData(data: List<BloodSugarEntity>) {
        // Categories are the strings from getDayArray2, and each reading's time is formatted as
        // HH:mm and matched exactly; a reading whose time matches no category is left out of both
        // the chart and the statistics. If two readings share a minute, the later one in the list
        // replaces the chart point, but both count in the statistics.
        val xValues = DateUtils.getDayArray2()
        // One null per category keeps indices aligned with xValues; slots left null draw no point.
        val yValues = ArrayList<Any?>().apply {
            for (i in xValues) {
                this.add(null)
            }
        }
        val dataEntries = ArrayList<Float>().apply {
            for (i in data.indices) {
                val bloodSugarEntity = data[i]
                val time = DateUtils.longToString(bloodSugarEntity.time, "HH:mm")
                val index = xValues.indexOf(time)
                if (index != -1) {
                    yValues[index] = bloodSugarEntity.bloodSugar
                    add(bloodSugarEntity.bloodSugar)
                }
            }
        }

        // An empty title gives unprefixed headings on the day view.
        updateChart(AAChartType.Scatter, xValues, yValues.toTypedArray(), dataEntries, "")
    }

    /**
     * 刷新周图形数据
     */
    private fun refreshWeekData(data: List<BloodSugarEntity>) {
        val xValues = DateUtils.getWeekArray()
        val yValues = ArrayList<Any?>().apply {
            for (i in xValues) {
                this.add(null)
            }
        }
        // Readings are grouped by calendar day, and each day key is converted by getWeekOfDate
        // into the label used by getWeekArray. A matched slot receives a [min, max] pair for the
        // column range; for example, readings 5.1 and 7.8 on one day give [5.1, 7.8].
        val group = data.groupBy {
            DateUtils.longToString(it.time, "yyyy-MM-dd")
        }
        val dataEntries = ArrayList<Float>().apply {
            group.forEach {
                val index = xValues.indexOf(DateUtils.getWeekOfDate(it.key, "yyyy-MM-dd"))
                if (index != -1) {
                    yValues[index] = arrayOf(it.value.minOf {
                        it.bloodSugar
                    }, it.value.maxOf {
                        it.bloodSugar
                    })
                    // Every reading of a matched day goes into the statistics, not just its min
                    // and max, so the average is taken over individual readings.
                    addAll(it.value.map {
                        it.bloodSugar
                    })
                }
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

    /**
     * 刷新月图形数据
     */
    private fun refreshMonthData(data: List<BloodSugarEntity>) {
        // Categories depend on the selected day, and the MM-dd keys must match their format
        // exactly for a day to be drawn.
        val xValues = DateUtils.getMonthArray(mDateViewModel.mDayValue.value)
        val yValues = ArrayList<Any?>().apply {
            for (i in xValues) {
                this.add(null)
            }
        }
        val group = data.groupBy {
            DateUtils.longToString(it.time, "MM-dd")
        }
        val dataEntries = ArrayList<Float>().apply {
            group.forEach {
                val index = xValues.indexOf(it.key)
                if (index != -1) {
                    yValues[index] = arrayOf(it.value.minOf {
                        it.bloodSugar
                    }, it.value.maxOf {
                        it.bloodSugar
                    })
                    addAll(it.value.map {
                        it.bloodSugar
                    })
                }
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
     * 刷新年图形数据
     */
    private fun refreshYearData(data: List<BloodSugarEntity>) {
        // Keys are two-digit months such as "03", which must match the strings from getYearArray.
        val xValues = DateUtils.getYearArray()
        val yValues = ArrayList<Any?>().apply {
            for (i in xValues) {
                this.add(null)
            }
        }
        val group = data.groupBy {
            DateUtils.longToString(it.time, "MM")
        }
        val dataEntries = ArrayList<Float>().apply {
            group.forEach {
                val index = xValues.indexOf(it.key)
                if (index != -1) {
                    yValues[index] = arrayOf(it.value.minOf {
                        it.bloodSugar
                    }, it.value.maxOf {
                        it.bloodSugar
                    })
                    addAll(it.value.map {
                        it.bloodSugar
                    })
                }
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
     * 更新图表
     * @param chartType AAChartType
     * @param xValues Array<String>
     * @param yValues Array<Any>
     */
    private fun updateChart(
        chartType: AAChartType,
        xValues: Array<String>,
        yValues: Array<Any?>,
        dataEntries: ArrayList<Float>,
        title: String
    ) {

        // The title prefix names the period; the day view passes an empty prefix.
        mBinding.title1Tv.text = "${title}最高血糖\nmmol/L"
        mBinding.title2Tv.text = "${title}最低血糖\nmmol/L"
        mBinding.title3Tv.text = "${title}平均血糖\nmmol/L"
        // On an empty list the three value texts show a placeholder instead of a number.
        if (!dataEntries.isNullOrEmpty()) {
            // The statistics use the flat list of entries; for 5.0, 6.0 and 7.3 the texts are 7.3,
            // 5.0 and 6.1 (18.3 / 3). The elvis fallbacks do not apply because the list is
            // non-empty here. String.format uses the default locale, so the decimal separator
            // follows device settings.
            mBinding.value1Tv.text = String.format("%.1f", dataEntries.maxOrNull() ?: 0f)
            mBinding.value2Tv.text = String.format("%.1f", dataEntries.minOrNull() ?: 0f)
            mBinding.value3Tv.text = String.format("%.1f", dataEntries.average().toFloat())
        } else {
            mBinding.value1Tv.text = "--"
            mBinding.value2Tv.text = "--"
            mBinding.value3Tv.text = "--"
        }
        // The y axis is fixed at 0 to 40 whatever the data, so the scale stays the same across
        // periods.
        val aaChartModel: AAChartModel = AAChartModel()
            .chartType(chartType)
            .animationType(AAChartAnimationType.Linear)//图表渲染动画类型为线性渐变
            .backgroundColor("#ffffff")//整个图表背景
            .dataLabelsEnabled(false) //不直接显示数据标签
            .tooltipValueSuffix("mmol/L")
            .categories(xValues)
            .colorsTheme(arrayOf("#F39802"))
            .markerSymbol(AAChartSymbolType.Circle)
            .markerRadius(3)
            .yAxisMax(40)
            .yAxisMin(0)
            .yAxisTitle("")
            .apply {
                // Only the day scatter gets an x tick every 120 categories; column range charts
                // keep the default spacing.
                if (chartType == AAChartType.Scatter) {
                    xAxisTickInterval(120)
                }
            }
            .series(arrayOf(AASeriesElement().name("血糖")
                .data(yValues)))

        // Drawing from AAOptions replaces the chart built by createChart or by an earlier call.
        val aaOptions =
            AAOptionsConstructor.configureChartOptions(aaChartModel) //生成 AAOptions 对象

        mBinding.chartView.aa_drawChartWithChartOptions(aaOptions)
    }

    /**
     * 更新日期
     */
    private fun updateDate() {
        // A null date type matches no case, so the label keeps its old text, but readings are
        // still requested.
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
        // Results arrive through mBloodSugarEntity, whose observer draws them.
        mDateViewModel.getBloodSugarList()
    }

    override fun initObserve() {
        // Both the type and the day observers call updateDate, so a change to either one starts a
        // separate load.
        mDateViewModel.mDateType.observe(this) {
            updateDate()
        }
        mDateViewModel.mDayValue.observe(this) {
            updateDate()
        }
        mDateViewModel.mBloodSugarEntity.observe(this) {
            // The branch follows the date type at delivery time, not the type at request time; DAY
            // and null both go to the day view.
            when (mDateViewModel.mDateType.value) {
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

        // Any post on this bus key reloads the current period while the activity is observing.
        LiveEventBus.get<Any>("event_update_card").observe(this) {
            updateDate()
        }
    }

    override fun initRequestData() {
        // Loads the articles once; the list reaches the adapter through the articleList observer.
        mDateViewModel.getArticle("4")
    }
}
