/*
 * Shows a person's recorded body temperatures for one day, week, month or year as a chart, with
 * range and average labels, a list of articles and a popup for a data page or sharing.
 * DateViewModel holds the state: mDateType is the period and mDayValue is the reference date. A
 * change to either one, or a post on "event_update_card", runs updateDate. updateDate relabels the
 * date and asks the view model for readings. The reading list then arrives through
 * mMeasureTemperatureEntity, goes to the refresh method for the current period, and ends in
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
import com.drarenix.zsxj.databinding.ActivityTemperautureBinding
import com.drarenix.zsxj.dialog.CalendarDialog
import com.drarenix.zsxj.entity.PopupItemEntity
import com.drarenix.zsxj.entity.database.MeasureTemperatureEntity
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

class TemperatureActivity : BaseActivity<ActivityTemperautureBinding>() {
    companion object {

        /**
         * Passes no extras, because the period and date come from the view model and the DAY type
         * set in initView.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, TemperatureActivity::class.java))
        }
    }

    /**
     * Scoped to this activity by viewModels(), so it keeps the selected period and date across
     * configuration changes.
     */
    val mDateViewModel: DateViewModel by viewModels()
    private val mArticleAdapter: ArticleAdapter by lazy {
        ArticleAdapter()
    }
    /**
     * Held in a field so the item-click callback can dismiss it; each tap on the more button
     * replaces it with a new popup.
     */
    private var mPopupMore: QMUIPopup? = null
    override fun initView(binding: ActivityTemperautureBinding) {
        binding.topBar.setTitle("体温")
        binding.topBar.addBack()
        binding.topBar.addRight(R.drawable.ic_topbar_more, "更多") { view ->
            val dataList = mutableListOf<PopupItemEntity>()
            dataList.add(PopupItemEntity(R.drawable.ic_popup_data, "数据说明"))
            dataList.add(PopupItemEntity(R.drawable.ic_popup_share, "分享"))
            // Inflates a new row for every position instead of reusing convertView; the list has
            // two entries.
            val adapter = object : ArrayAdapter<PopupItemEntity>(mContext,R.layout.item_popup_index , dataList) {
                override fun getView(position: Int, convertView: View?,parent: ViewGroup): View {
                    val data = getItem(position)
                    val view = mContext.layoutInflater.inflate(R.layout.item_popup_index, null)
                    if(data != null){
                        view.findViewById<TextView>(R.id.titleTv).text = data.title
                        view.findViewById<ImageView>(R.id.cloverIv).setImageResource(data.resId)
                    }
                    return view
                }
            }

            val width = QMUIDisplayHelper.dp2px(mContext, 124)
            val height: Int = QMUIDisplayHelper.dp2px(mContext, 300)
            // Index 0 opens the data page, index 1 opens the share preview, and after either one
            // the popup is dismissed.
            mPopupMore =   QMUIPopups.listPopup(mContext, width, height, adapter) { view, o, index, id ->
                when(index){
                    0->{
                        WebActivity.start(mContext,"http://203.0.113.10:8080/page6/")
                    }
                    1->{
                        // The bitmaps are taken from the views as drawn at tap time, so the shared
                        // image shows the period and chart currently on screen.
                        val dateBitmap = EasyPhotos.createBitmapFromView(binding.dateRg)
                        val areaBitmap = EasyPhotos.createBitmapFromView(binding.dateRl)
                        val chartBitmap = EasyPhotos.createBitmapFromView(binding.chartView)
                        SharePreviewActivity.start(mContext, dateBitmap, areaBitmap, chartBitmap)
                    }
                }
                mPopupMore?.dismiss()
            }.animStyle(3)
                .preferredDirection(0)
                .shadow(true)
                .offsetX(QMUIDisplayHelper.dp2px(mContext, -28))
                .show(view)

        }
        // LiveData hands its latest value to an observer once it is active, so this first DAY load
        // happens whichever of initView or initObserve runs first.
        mDateViewModel.mDateType.value = DateType.DAY

        // setValue notifies observers even when the value is unchanged, so tapping the current
        // period again still reloads the data.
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
        // Moving the date is handled by the view model, and the reload comes through the mDayValue
        // observer, not from here.
        binding.datePreIv.setOnClickListener {
            mDateViewModel.prevDate()
        }

        binding.dateNextIv.setOnClickListener {
            mDateViewModel.nextDate()
        }
        binding.calendarIv.setOnClickListener {
            // postValue dispatches on the main thread later, so the reload runs after the dialog
            // callback returns.
            CalendarDialog(mContext)
                .setOnCalendarChangeListener { date-> //更改mDayValue
                    mDateViewModel.mDayValue.postValue(date)
                }
                .build()
                .show()

        }
        binding.articleRv.adapter = mArticleAdapter
        binding.articleRv.layoutManager = LinearLayoutManager(mContext)
        // 注意这里是 setOnItemClickListener 不是 setOnItemClick
        mArticleAdapter.setOnItemClickListener { adapter, view, position ->
            val article = mArticleAdapter.getItem(position)
            WebActivity.start(mContext, article.link)
        }
        // Draws an empty white chart, so the chart view is not blank before the first reading list
        // arrives.
        createChart()
        binding.inputBtn.setOnClickListener {
            InputTemperatureActivity.start(mContext)
        }
    }
    private fun createChart(){
        val aaChartModel = AAChartModel()
            .backgroundColor("#ffffff");
        mBinding.chartView.aa_drawChartWithChartModel(aaChartModel);
    }

    /**
     * Places each reading in the time slot whose "HH:mm" text matches it exactly, and drops
     * readings that match no slot. If two readings share a slot, for example 36.5 and then 36.9 at
     * 08:00, the chart shows 36.9 but dataEntries keeps both values, so the labels still count
     * 36.5.
     */
    private fun refreshDayData(list:List<MeasureTemperatureEntity>){
        val xValues =  DateUtils.getDayArray()
        // 每个 x 轴刻度对应一个 y 值，没有数据的位置为 null
        val yValue: ArrayList<Any?> = ArrayList()
        // Filling every slot with null makes the series as long as the categories; a null slot is
        // left as a gap in the line.
        for (s in xValues) {
            yValue.add(null)
        }
        val dataEntries:ArrayList<Float> = arrayListOf()
        for (measure in list) {
            val index: Int = xValues.indexOf(
                DateUtils.longToString(
                    measure.time,
                    "HH:mm"
                )
            )
            if (index !== -1) {
                yValue[index] = measure.temperature;
                dataEntries.add(measure.temperature)
            }
        }
        val yValues = yValue.toArray()
        updateChart(AAChartType.Line,xValues, yValues, dataEntries,"")
    }

    /**
     * Groups readings by calendar date and turns each date into its week-day category. Each
     * matched category gets a [min, max] pair for the column-range bars. For example, 36.4, 37.0
     * and 36.7 on one day give the bar [36.4, 37.0] and an average entry of 36.7.
     */
    private fun refreshWeekData(list:List<MeasureTemperatureEntity>){
        val xValues = DateUtils.getWeekArray()
        val yValue: ArrayList<Any?> = ArrayList()
        for (s in xValues) {
            yValue.add(null)
        }
        // LinkedHashMap keeps first-seen date order; that order only affects the order of
        // dataEntries, not the min, max or average it later yields.
        val measureMap: MutableMap<String, MutableList<MeasureTemperatureEntity>> = LinkedHashMap()
        for (item in list) {
            val dateStr =  DateUtils.longToString(item.time,"yyyy-MM-dd")
            var itemList: MutableList<MeasureTemperatureEntity>? = measureMap[dateStr]
            if (itemList == null) {
                itemList = ArrayList()
                measureMap[dateStr] = itemList
            }
            itemList.add(item)
        }
        val dataEntries: ArrayList<Float> = arrayListOf()
        // If two dates map to the same week-day category, the later entry replaces the bar, but
        // both daily averages stay in dataEntries.
        for (entry in measureMap.entries) {
            val index: Int = xValues.indexOf(
                DateUtils.getWeekOfDate(entry.key, "yyyy-MM-dd")
            )
            if (index !== -1) {
                val min = entry.value.minOf { it.temperature }
                val max = entry.value.maxOf { it.temperature }
                yValue[index] = arrayOf(min, max)
                val average = entry.value.map { it.temperature }.average()
                dataEntries.add(average.toFloat())
            }
        }
        val yValues = yValue.toArray()
        updateChart(AAChartType.Columnrange,xValues, yValues, dataEntries,"周")
    }

    private fun refreshMonthData(list:List<MeasureTemperatureEntity>){
        // The month's categories are built from the current reference date, so grouping keys must
        // use the same "MM-dd" text as getMonthArray for indexOf to match.
        val currentDate = mDateViewModel.mDayValue.value
        val xValues = DateUtils.getMonthArray(currentDate)
        val yValue: ArrayList<Any?> = ArrayList()
        for (s in xValues) {
            yValue.add(null)
        }
        val measureMap: MutableMap<String, MutableList<MeasureTemperatureEntity>> = LinkedHashMap()
        for (item in list) {
            val dateStr =  DateUtils.longToString(item.time,"MM-dd")
            var itemList: MutableList<MeasureTemperatureEntity>? = measureMap[dateStr]
            if (itemList == null) {
                itemList = ArrayList()
                measureMap[dateStr] = itemList
            }
            itemList.add(item)
        }
        val dataEntries: ArrayList<Float> = arrayListOf()
        // Days whose key is not among the categories are skipped entirely, so they add nothing to
        // the bars or to the range and average labels.
        for (entry in measureMap.entries) {
            val index = xValues.indexOf(entry.key)
            if (index !== -1) {
                val min = entry.value.minOf { it.temperature }
                val max = entry.value.maxOf { it.temperature }

                yValue[index] = arrayOf(min, max)
                val average = entry.value.map { it.temperature }.average()
                dataEntries.add(average.toFloat())
            }
        }
        val yValues = yValue.toArray()
        updateChart(AAChartType.Columnrange,xValues, yValues, dataEntries,"月")
    }

    private fun refreshYearData(list:List<MeasureTemperatureEntity>){
        // The year view groups by two-digit month text ("MM"), and each key must equal an entry of
        // getYearArray to be plotted.
        val xValues = DateUtils.getYearArray()
        val yValue: ArrayList<Any?> = ArrayList()
        for (s in xValues) {
            yValue.add(null)
        }
        val measureMap: MutableMap<String, MutableList<MeasureTemperatureEntity>> = LinkedHashMap()
        for (item in list) {
            val dateStr =  DateUtils.longToString(item.time,"MM")
            var itemList: MutableList<MeasureTemperatureEntity>? = measureMap[dateStr]
            if (itemList == null) {
                itemList = ArrayList()
                measureMap[dateStr] = itemList
            }
            itemList.add(item)
        }
        val dataEntries: ArrayList<Float> = arrayListOf()

        for (entry in measureMap.entries) {
            val index = xValues.indexOf(entry.key)
            if (index !== -1) {
                val min = entry.value.minOf { it.temperature }
                val max = entry.value.maxOf { it.temperature }
                yValue[index] = arrayOf(min, max)
                val average = entry.value.map { it.temperature }.average()
                dataEntries.add(average.toFloat())
            }
        }
        val yValues = yValue.toArray()
        updateChart(AAChartType.Columnrange,xValues, yValues, dataEntries,"年")
    }

    /**
     * The label prefixes the two titles, so "" for the day view gives the plain titles while the
     * other views add their period word.
     */
    private fun updateChart(chartType: AAChartType, xValues: Array<String>,yValues: Array<Any>,dataEntries:ArrayList<Float>,label:String){
        mBinding.title1Tv.text = "${label}体温范围（℃）"
        mBinding.title2Tv.text = "${label}平均体温（℃）"

        // With no data the range and average texts show "--". For
        // the day view the values are raw readings; for the other views they are per-group
        // averages. For example, averages 36.5 and 37.1 give "36.5~37.1" and "36.8".
        if(dataEntries.isNotEmpty()){
            // The ?: 0F fallbacks are never used here, because this branch runs only when
            // dataEntries has at least one value.
            mBinding.value1Tv.text = String.format("%.1f~%.1f", dataEntries.minOrNull() ?: 0F,dataEntries.maxOrNull() ?: 0F)
            mBinding.value2Tv.text = String.format("%.1f", dataEntries.average().toFloat())
        } else {
            mBinding.value1Tv.text = "--"
            mBinding.value2Tv.text = "--"
        }
        // The y axis is fixed at 34 to 40 ℃, so every period and date uses the same vertical
        // scale.
        val aaChartModel = AAChartModel()
            .chartType(chartType)
            .animationType(AAChartAnimationType.Linear)
            .backgroundColor("#ffffff")
            .dataLabelsEnabled(false)
            .tooltipValueSuffix("℃")
            .categories(xValues)
            .colorsTheme(arrayOf("#F39802"))
            .markerSymbol(AAChartSymbolType.Circle)
            .markerRadius(3)
            .yAxisMax(40)
            .yAxisMin(34)
            .yAxisTitle("")
            .series(
                arrayOf(
                    AASeriesElement()
                        .name("体温")
                        .lineWidth(1)
                        .data(yValues)
                )
            )
        // Options are built from the model and drawn with aa_drawChartWithChartOptions, replacing
        // the chart drawn by createChart or by an earlier update.
        val aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel)
        mBinding.chartView.aa_drawChartWithChartOptions(aaOptions);
    }
    /**
     * Called for changes to both the period and the date, so switching period also fetches a new
     * reading list for the current reference date.
     */
    private fun updateDate(){
         // A null period matches the empty else branch, which leaves the date label as it was but
         // still requests data.
         when(mDateViewModel.mDateType.value){
            DateType.DAY-> {
                mBinding.dateTv.text = DateUtils.dateToString(mDateViewModel.mDayValue.value, "yyyy-MM-dd")
            }
            DateType.WEEK->{
                mBinding.dateTv.text = DateUtils.formatWeek(mDateViewModel.mDayValue.value)
            }
            DateType.MONTH->{
                mBinding.dateTv.text =DateUtils.dateToString(mDateViewModel.mDayValue.value, "yyyy-MM")
            }
            DateType.YEAR->{
                mBinding.dateTv.text = DateUtils.dateToString(mDateViewModel.mDayValue.value, "yyyy")
            }
            else->{

            }
        }
        // Nothing comes back from this call; the list arrives later through the
        // mMeasureTemperatureEntity observer.
        mDateViewModel.getMeasureTemperatureList()
    }

    override fun initObserve() {
        addLoadingObserve(mDateViewModel)
        mDateViewModel.mDateType.observe(this) {
            updateDate()
        }
        mDateViewModel.mDayValue.observe(this){
            updateDate()
        }
        mDateViewModel.mMeasureTemperatureEntity.observe(this){

            // Uses the period at the time the list arrives, and any other value, including null,
            // falls back to the day layout.
            when(mDateViewModel.mDateType.value){
                DateType.DAY-> {
                    refreshDayData(it)
                }
                DateType.WEEK->{
                    refreshWeekData(it)
                }
                DateType.MONTH->{
                    refreshMonthData(it)
                }
                DateType.YEAR->{
                    refreshYearData(it)
                }
                else->{
                    refreshDayData(it)
                }
            }
        }
        mDateViewModel.articleList.observe(this){
            // Replaces the whole adapter list with each new article list.
            mArticleAdapter.setList(it)
        }
        // Any post under this key reloads the current period and date, through the same path as a
        // date change.
        LiveEventBus.get<Any>("event_update_card").observe(this){
            updateDate()
        }
    }

    override fun initRequestData() {
        mDateViewModel.getArticle("5")
    }

}
