/*
 * Shows MET-min totals derived from step records as a column chart over a week, month or year,
 * with summary totals, a list of articles and a "more" popup menu. DateViewModel holds the shared
 * state: the period type, the selected day, the loaded measurement list and the articles. A change
 * of period type or day reaches updateDate through an observer. updateDate relabels the date and
 * requests the measurements. When the list arrives, its observer calls the refresh function for
 * the current period type, and that function fills the chart and the summary text through
 * updateChart.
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
import com.drarenix.zsxj.databinding.ActivityMetBinding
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

class MetActivity : BaseActivity<ActivityMetBinding>() {

    companion object {
        /**
         * Launches the screen with no extras, so it starts on the week view with the current
         * contents of the view model.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MetActivity::class.java))
        }
    }

    /**
     * Kept so the item click handler can dismiss the popup. It is replaced by a new popup on each
     * tap of the more button.
     */
    private var mPopupMore: QMUIPopup? = null
    /**
     * Shared by every observer in initObserve. The radio buttons, the arrows and the calendar
     * dialog write to it, and updateDate reads from it.
     */
    internal val mDateViewModel by viewModels<DateViewModel>()
    private val mArticleAdapter: ArticleAdapter by lazy {
        ArticleAdapter()
    }

    override fun initView(binding: ActivityMetBinding) {
        binding.topBar.setTitle("梅脱")
        binding.topBar.addBack()
        binding.topBar.addRight(R.drawable.ic_topbar_more, "更多") {
            val dataList = arrayListOf(
                PopupItemEntity(
                    R.drawable.ic_popup_data,
                    "数据说明"
                ), PopupItemEntity(R.drawable.ic_popup_share, "分享")
            )
            // Each row is built from item_popup_index with the entry's title and icon. A null item
            // leaves the inflated layout unfilled.
            val adapter = object : ArrayAdapter<PopupItemEntity>(
                mContext,
                R.layout.item_popup_index,
                dataList
            ) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val data = getItem(position)
                    val view = mContext.layoutInflater.inflate(R.layout.item_popup_index, null)
                    data?.let {
                        view.findViewById<TextView>(R.id.titleTv).text = data.title
                        view.findViewById<ImageView>(R.id.cloverIv).setImageResource(data.resId)
                    }
                    return view
                }
            }
            // The popup is 124dp wide with a 300dp limit and is shifted 28dp left of the anchor
            // view passed to show.
            mPopupMore = QMUIPopups.listPopup(
                mContext,
                QMUIDisplayHelper.dp2px(mContext, 124),
                QMUIDisplayHelper.dp2px(mContext, 300),
                adapter
            ) { _, _, position, _ ->
                when (position) {
                    // The first entry opens the data explanation page in WebActivity.
                    0 -> {
                        WebActivity.start(
                            mContext,
                            "http://203.0.113.10:8080/page10/"
                        )
                    }
                    // The second entry captures dateRg, dateRl and chartView as they are currently
                    // drawn and hands the three bitmaps to SharePreviewActivity.
                    1 -> {
                        val bitmap1 = EasyPhotos.createBitmapFromView(binding.dateRg)
                        val bitmap2 = EasyPhotos.createBitmapFromView(binding.dateRl)
                        val bitmap3 = EasyPhotos.createBitmapFromView(binding.chartView)
                        SharePreviewActivity.start(mContext, bitmap1, bitmap2, bitmap3)
                    }
                }

                // The popup is dismissed after any item is chosen.
                mPopupMore?.dismiss()
            }.animStyle(3)
                .preferredDirection(0)
                .shadow(true)
                .offsetX(QMUIDisplayHelper.dp2px(mContext, -28))
                .show(it)
        }

        // Sets the starting period to a week. The mDateType observer then runs updateDate, which
        // loads the first data set.
        mDateViewModel.mDateType.value = DateType.WEEK
        binding.weekRb.setOnClickListener {
            mDateViewModel.mDateType.value = DateType.WEEK
        }
        binding.monthRb.setOnClickListener {
            mDateViewModel.mDateType.value = DateType.MONTH
        }
        binding.yearRb.setOnClickListener {
            mDateViewModel.mDateType.value = DateType.YEAR
        }

        // The arrows only step the day value inside the view model. Reloading happens through the
        // observers.
        binding.datePreIv.setOnClickListener {
            mDateViewModel.prevDate()
        }
        binding.dateNextIv.setOnClickListener {
            mDateViewModel.nextDate()
        }
        binding.calendarIv.setOnClickListener {
            CalendarDialog(mContext)
                .setOnCalendarChangeListener {
                    // A picked date is posted rather than set. The mDayValue observer then
                    // relabels the date and reloads the data.
                    mDateViewModel.mDayValue.postValue(it)
                }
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
     * Draws an empty white chart so the view has content before the first data list arrives.
     */
    private fun createChart() {
        val aaChartModel: AAChartModel = AAChartModel()
            .backgroundColor("#ffffff")
        mBinding.chartView.aa_drawChartWithChartModel(aaChartModel)
    }

    /**
     * Groups records by calendar day and places each day's total in the slot of its weekday in
     * weekArray. Slots with no records stay null and show as gaps. yValues2 collects only the days
     * that have data, so the average is taken over those days. For example, totals of 5 and 9 on
     * two days give a sum of 14 and an average of 7.
     */
    private fun refreshWeekData(list: List<TimingMeasurementEntity>) {
        val weekArray = DateUtils.getWeekArray()
        val xValues = Array<Any?>(weekArray.size) { null }
        val grouped = list.groupBy {
            DateUtils.longToString(
                it.time,
                "yyyy-MM-dd"
            )
        }
        val yValues2 = arrayListOf<Int>()
        for (item in grouped) {
            val weekOfDate = DateUtils.getWeekOfDate(item.key, "yyyy-MM-dd")
            val indexOf = weekArray.indexOf(weekOfDate)
            if (indexOf != -1) {
                // Records are converted and summed as Doubles, and the day's total is truncated to
                // an Int once. For example, 1000 steps gives 1000 * 0.7 / 400.0 * 3.0 =
                // 5.25, which becomes 5.
                val allTime = item.value.sumOf {
                    (it.step * 0.7) / 400.0 * 3.0
                }.toInt()
                xValues[indexOf] = allTime
                yValues2.add(allTime)
            }
        }
        updateChart(weekArray, xValues, yValues2, "周")
    }

    /**
     * Records are keyed by "MM-dd". Each key must match an entry of the month array built for the
     * selected day, or it is skipped.
     */
    private fun refreshMonthData(list: List<TimingMeasurementEntity>) {
        val monthArray = DateUtils.getMonthArray(mDateViewModel.mDayValue.value as Date)
        val xValues = Array<Any?>(monthArray.size) { null }
        val grouped = list.groupBy {
            DateUtils.longToString(
                it.time,
                "MM-dd"
            )
        }
        val yValues2 = arrayListOf<Int>()
        for (item in grouped) {
            // A day missing from monthArray gives an index of -1, and its records are dropped.
            val indexOf = monthArray.indexOf(item.key)
            if (indexOf != -1) {
                val allTime = item.value.sumOf {
                    (it.step * 0.7) / 400.0 * 3.0
                }.toInt()
                xValues[indexOf] = allTime
                yValues2.add(allTime)
            }
        }
        updateChart(monthArray, xValues, yValues2, "月")
    }

    /**
     * Records are grouped by a two-digit month key and placed in the matching month slot of
     * yearArray.
     */
    private fun refreshYearData(list: List<TimingMeasurementEntity>) {
        val yearArray = DateUtils.getYearArray()
        val xValues = Array<Any?>(yearArray.size) { null }

        val grouped = list.groupBy {
            DateUtils.longToString(it.time, "MM")
        }

        val yValues2 = arrayListOf<Int>()
        for (item in grouped) {
            val indexOf = yearArray.indexOf(item.key)
            if (indexOf != -1) {
                val allTime = item.value.sumOf {
                    (it.step * 0.7) / 400.0 * 3.0
                }.toInt()
                xValues[indexOf] = allTime
                yValues2.add(allTime)
            }
        }
        updateChart(yearArray, xValues, yValues2, "年")
    }

    /**
     * xValues are the category labels and yValues holds one value or null per category.
     * dataEntries holds only the filled totals and drives the summary text and the axis height.
     */
    private fun updateChart(
        xValues: Array<String>,
        yValues: Array<Any?>,
        dataEntries: ArrayList<Int>,
        label: String
    ) {
        mBinding.title1Tv.text = "${label}累计\nMET-min"
        mBinding.title2Tv.text = "${label}平均\nMET-min"
        mBinding.value1Tv.text = String.format("%d", dataEntries.sum())
        // With no entries, average() returns NaN, which toInt turns into 0. Both summary values
        // then read 0.
        mBinding.value2Tv.text = String.format("%d", dataEntries.average().toInt())
        val max = dataEntries.maxOrNull() ?: 0

        // The y-axis is never lower than 20. Above that it leaves 2 units of headroom, so a
        // maximum of 35 gives an axis of 37, and a maximum of 12 gives 20.
        val maxYAxis = if (max >= 20) max + 2 else 20

        val aaOptions = AAChartModel()
            .chartType(AAChartType.Column)
            .animationType(AAChartAnimationType.Linear)
            .backgroundColor("#ffffff")
            .dataLabelsEnabled(false)
            .tooltipValueSuffix("MET-min")
            .categories(xValues)
            .colorsTheme(arrayOf("#F39802", "#32ADE6"))
            .markerSymbol(AAChartSymbolType.Circle)
            .markerRadius(3)
            .yAxisMax(maxYAxis)
            .yAxisMin(0)
            .yAxisTitle("")
            .series(
                arrayOf(
                    AASeriesElement().name("梅脱")
                        .lineWidth(1)
                        .data(yValues)
                )
            ).run {
                // Converts the model into full chart options so they can be drawn with
                // aa_drawChartWithChartOptions.
                AAOptionsConstructor.configureChartOptions(this)
            }
        mBinding.chartView.aa_drawChartWithChartOptions(aaOptions)
    }

    /**
     * DAY only updates the label. The list observer has no DAY branch, so the chart stays as it
     * was for that type.
     */
    private fun updateDate() {
        when (mDateViewModel.mDateType.value) {
            DateType.DAY -> {
                mBinding.dateTv.text =
                    DateUtils.dateToString(mDateViewModel.mDayValue.value as Date, "yyyy-MM-dd")
            }
            DateType.WEEK -> {
                mBinding.dateTv.text = DateUtils.formatWeek(mDateViewModel.mDayValue.value as Date)
            }
            DateType.MONTH -> {
                mBinding.dateTv.text =
                    DateUtils.dateToString(mDateViewModel.mDayValue.value as Date, "yyyy-MM")
            }
            DateType.YEAR -> {
                mBinding.dateTv.text = DateUtils.dateToString(mDateViewModel.mDayValue.value as Date, "yyyy")
            }
            else -> {}
        }
        // The result arrives through mTimingMeasurementList and is handled in initObserve.
        mDateViewModel.getTimingMeasurementList()
    }

    override fun initObserve() {
        // Both the period type and the day run updateDate, so a change to either one reloads the
        // data.
        mDateViewModel.mDateType.observe(this) {
            updateDate()
        }
        mDateViewModel.mDayValue.observe(this) {
            updateDate()
        }
        // The branch is chosen by the period type current when the list arrives, not when it was
        // requested.
        mDateViewModel.mTimingMeasurementList.observe(this) {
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
                else -> {}
            }
        }
        mDateViewModel.articleList.observe(this) {
            mArticleAdapter.setList(it)
        }
    }

    override fun initRequestData() {
        // Requests the article list once. Results reach the adapter through the articleList
        // observer.
        mDateViewModel.getArticle("9")
    }

}
