/*
 * Shows sleep records for a chosen day, week, month or year as a sleep timeline or stacked column
 * chart, plus a pie of wake, light and deep minutes and a list of related articles. The radio
 * buttons, arrows and calendar dialog write the date type and day into DateViewModel's LiveData.
 * Observers on both values call updateDate, which sets the date label and chart visibility and
 * then calls getSleepList. Each list that arrives on mSleepEntity goes, by the current date type,
 * to one of four refresh methods. Each refresh method turns consecutive SleepEntity records into
 * timed SleepItem segments and feeds the charts.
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
import com.drarenix.zsxj.databinding.ActivitySleepBinding
import com.drarenix.zsxj.dialog.CalendarDialog
import com.drarenix.zsxj.entity.PopupItemEntity
import com.drarenix.zsxj.entity.Sleep
import com.drarenix.zsxj.entity.SleepItem
import com.drarenix.zsxj.entity.database.SleepEntity
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ext.addRight
import com.drarenix.zsxj.ui.base.BaseActivity
import com.drarenix.zsxj.ui.mine.WebActivity
import com.drarenix.zsxj.utils.DateUtils
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartAlignType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartAnimationType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartStackingType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartVerticalAlignType
import com.github.aachartmodel.aainfographics.aachartcreator.AAOptionsConstructor
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AACredits
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAPosition
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups

/**
 * Screen state lives in mDateViewModel, so the date type and selected day are read back from its
 * LiveData rather than from local fields.
 */
class SleepActivity : BaseActivity<ActivitySleepBinding>() {
    /**
     * Holds mDateType, mDayValue, mSleepEntity and articleList. Every view reaction in this
     * activity is driven by observing these values in initObserve.
     */
    internal val mDateViewModel: DateViewModel by viewModels()

    companion object {
        // Launches this screen with a plain Intent. It passes no extras, so the screen's starting
        // state comes only from initView.
        fun start(context: Context) {
            Intent(context, SleepActivity::class.java).run { context.startActivity(this) }
        }
    }

    /**
     * Wires the top bar, the date controls, the article list and the day timeline listener. It
     * also seeds the view model with yesterday's date and the DAY type, so the first refresh shows
     * a single day.
     */
    override fun ActivitySleepBinding.initView() {
        topBar.setTitle("睡眠")
        topBar.addBack()
        topBar.addRight(R.drawable.ic_topbar_more, "更多") {
            val entityList: MutableList<PopupItemEntity> = ArrayList()
            entityList.add(PopupItemEntity(R.drawable.ic_popup_data, "数据说明"))
            entityList.add(PopupItemEntity(R.drawable.ic_popup_share, "分享"))
            // Adapter for the "more" popup. Its row order matters: the click handler below treats
            // position 0 as the data description entry.
            val popupAdapter: ArrayAdapter<PopupItemEntity> = object :
                ArrayAdapter<PopupItemEntity>(mContext, R.layout.item_popup_index, entityList) {
                // Inflates a new row on every call instead of reusing convertView. A null item
                // leaves the row's text and image as inflated.
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val entity = getItem(position)
                    val convertView1 =
                        mContext.layoutInflater.inflate(R.layout.item_popup_index, null)
                    if (entity != null) {
                        convertView1.findViewById<TextView>(R.id.titleTv).text = entity.title
                        convertView1.findViewById<ImageView>(R.id.cloverIv)
                            .setImageResource(entity.resId)
                    }
                    return convertView1
                }
            }
            // A new popup is built on each tap of the right button and stored in mPopupMore, so
            // the click lambda can dismiss the instance that is currently shown.
            mPopupMore = QMUIPopups.listPopup(
                mContext,
                QMUIDisplayHelper.dp2px(mContext, 124),
                QMUIDisplayHelper.dp2px(mContext, 300),
                popupAdapter
            ) { _, _, position, _ ->
                if (position == 0) {
                    WebActivity.start(mContext, "http://203.0.113.10:8080/page1/")
                }
                // Runs for every position. Picking the share entry only closes the popup.
                mPopupMore?.dismiss()
            }.animStyle(3).preferredDirection(0)
                .shadow(true).offsetX(QMUIDisplayHelper.dp2px(mContext, -28))
            // Anchors the popup to the tapped top bar view. The preferred direction and the -28dp
            // X offset position it relative to that anchor.
            mPopupMore?.show(it)
        }

        // 默认显示前一天
        mDateViewModel.mDayValue.value = DateUtils.longToDate(System.currentTimeMillis() - 86400000)
        // Setting both values makes the observers registered in initObserve call updateDate, which
        // in turn requests the sleep list.
        mDateViewModel.mDateType.value = DateType.DAY
        // 日期类型选择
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
            CalendarDialog(mContext).setOnCalendarChangeListener {
                // Uses postValue, so the observer on mDayValue runs updateDate on the main thread
                // after the dialog callback returns.
                mDateViewModel.mDayValue.postValue(it)
            }.build().show()
        }

        // 相关文章
        articleRv.adapter = mArticleAdapter
        articleRv.layoutManager = LinearLayoutManager(mContext)
        // Opens the tapped article's link in WebActivity. The item is looked up by position in the
        // adapter's current list.
        mArticleAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mArticleAdapter.getItem(position)
            WebActivity.start(mContext, item.link)
        }

        // 添加图表
        createChart()
        // 选中睡眠片段时显示状态和时长
        sleepChart.setOnDaySelectListener { hour, value ->
            when (value.status) {
                0 -> sleepStateTv.text = "清醒"
                1 -> sleepStateTv.text = "浅睡"
                2 -> sleepStateTv.text = "深睡"
            }
            // value.duration is in minutes and is split into hours and minutes. For example, 95
            // shows "01" and "35". A status other than 0, 1 or 2 leaves the state text unchanged.
            sleepTime1Tv.text = String.format("%02d", value.duration / 60)
            sleepTime2Tv.text = String.format("%02d", value.duration % 60)
        }
    }

    /**
     * Draws an empty white chart into chartView so the view has content before updateChart
     * replaces it with week, month or year columns.
     */
    private fun createChart() {
        // 初始化图表
        AAChartModel().backgroundColor("#ffffff").apply {
            mBinding.chartView.aa_drawChartWithChartModel(this)
        }
    }

    /**
     * Replaced each time the more button is tapped. It stays null until the first tap, so the safe
     * calls skip dismiss and show until then.
     */
    private var mPopupMore: QMUIPopup? = null
    /**
     * Created lazily on first use. initView attaches it to articleRv, and the articleList observer
     * fills it through setList.
     */
    private val mArticleAdapter by lazy { ArticleAdapter() }

    /**
     * Rebuilds one day's timeline from records sorted by time. Each record has a start time in ms,
     * a status in sleepId and a length in minutes in sleepTime. The result is SleepItems with
     * start in seconds, status and minutes. It shows the timeline and pie only when the summed
     * status-2 minutes are less than the status-1 minutes; otherwise both views are cleared.
     */
    private fun refreshDayData(list: List<SleepEntity>) {
        DateUtils.getDayArray()
        // 处理数据
        val newData: MutableList<SleepItem> = ArrayList()
        var lastSleep: SleepEntity? = null
        (0 until list.size - 1).forEach {
            // Walks adjacent pairs, so a list of n records yields n-1 pairs. A list with fewer
            // than two records adds nothing here and leads to the empty branch below.
            val before = list[it]
            val after = list[it + 1]
            // Gap in whole minutes between the two record starts. Integer division truncates, so
            // 90 s counts as 1.
            val duration = ((after.time - before.time) / 1000 / 60).toInt()
            // If the gap is longer than the record's own length, the record is cut to sleepTime
            // and the rest gets status sleepId - 1. Example: a status 2 record at 0:00 lasting 30
            // min, with the next record at 1:00, gives 30 min of status 2 from 0:00 and 30 min of
            // status 1 from 0:30.
            if (duration > before.sleepTime) {
                        // 记录不连续
                newData.add(SleepItem(before.time / 1000, before.sleepId, before.sleepTime))
                // The filler segment starts where the record ends: seconds plus sleepTime * 60.
                // Its length is duration - sleepTime, which is always positive in this branch.
                newData.add(
                    SleepItem(
                        before.time / 1000 + before.sleepTime * 60,
                        (before.sleepId - 1),
                        duration - before.sleepTime
                    )
                )
                // 如果两次之间存在空档
                lastSleep?.let { last ->
                    val freeTime =
                        ((after.time - last.time) / 1000 / 60).toInt() - last.sleepTime
                    // freeTime is the minutes from the end of the last continuous record to the
                    // next record's start. Example: last at 1:00 lasting 20 min, next record at
                    // 2:00 gives 60 - 20 = 40 min of status 0 starting at 1:20.
                    if (freeTime > 0) {
                        // 记录前一次为清醒, 此次不记录它
                        newData.add(SleepItem(last.time / 1000 + last.sleepTime * 60, 0, freeTime))
                        // Cleared so that later gaps are not measured against this same earlier
                        // record again.
                        lastSleep = null
                    }
                }
            } else {
                // 记录连续的
                newData.add(SleepItem(before.time / 1000, before.sleepId, duration))
                // In the continuous case the segment length is the gap to the next record, not
                // sleepTime. Remembering the record lets a later gap emit a wake segment from its
                // end.
                lastSleep = before
            }
        }
        var sleepStart: Long = 0
        var sleepEnd: Long = 0
        var sleepState = false // 是否睡眠为主
        // Empty only when there were fewer than two records. The list's last record is added only
        // in this branch, so a single record is never shown.
        if (newData.isNotEmpty()) {
            val last = list[list.size - 1]
            // The final record has no successor to measure against, so it keeps its own sleepTime.
            newData.add(SleepItem(last.time / 1000, last.sleepId, last.sleepTime))
            // timeSleep adds up the status-2 minutes and timeNotSleep adds up the status-1
            // minutes. Status-0 minutes take no part in the check below.
            val timeSleep = newData.filter { it.status == 2 }.sumBy { it.duration }
            val timeNotSleep = newData.filter { it.status == 1 }.sumBy { it.duration }
            // Only when this comparison holds are the timeline bounds taken: from the first
            // segment's start to the end of the last segment, in seconds.
            if (timeSleep < timeNotSleep) {
                sleepState = true
                sleepStart = newData[0].timeStamp
                sleepEnd = newData.last().timeStamp + newData.last().duration * 60
            }
        }

        if (sleepState) {
                    // 有睡眠时间
            mBinding.sleepStateTv.visibility = View.VISIBLE
            mBinding.sleepTimeLl.visibility = View.VISIBLE
            // 处理天的显示
            val count = ((sleepEnd - sleepStart) / 60).toInt()
            mBinding.sleepChart.setValue(Sleep(newData, count),
                DateUtils.longToString(sleepStart * 1000, "MM-dd"),
                DateUtils.longToString(sleepEnd * 1000, "MM-dd")
            )
            // 处理饼图
            val wakeTime = newData.filter { it.status == 0 }.sumBy { it.duration }
            val flightTime1 = newData.filter { it.status == 1 }.sumBy { it.duration }
            val flightTime2 = newData.filter { it.status == 2 }.sumBy { it.duration }
            updatePercentChart(arrayOf(arrayOf("清醒", wakeTime), arrayOf("浅睡", flightTime1), arrayOf("深睡", flightTime2)))
        } else {
                    // 没睡眠
            mBinding.sleepStateTv.visibility = View.INVISIBLE
            mBinding.sleepTimeLl.visibility = View.INVISIBLE
            // Null data and empty date labels clear the timeline. The pie is then redrawn with
            // three zero slices.
            mBinding.sleepChart.setValue(null, "", "")
            updatePercentChart(arrayOf(arrayOf("清醒", 0), arrayOf("浅睡", 0), arrayOf("深睡", 0)))
        }

    }

    /**
     * Builds one stacked column per weekArray entry. Each column holds wake, light and deep
     * minutes, computed by the same segment rules as refreshDayData but applied per day.
     */
    private fun refreshWeekData(list: List<SleepEntity>) {
        val weekArray = DateUtils.getWeekArray()
        val wakeTime = ArrayList<Int?>()
        val flightTime1 = ArrayList<Int?>()
        val flightTime2 = ArrayList<Int?>()
        // Pre-fills one null per column so that days without qualifying data stay empty in the
        // chart. This also lets the code below assign by index.
        weekArray.forEach {
            wakeTime.add(null)
            flightTime1.add(null)
            flightTime2.add(null)
        }

        // 处理按天数据
        val dayDataMap = linkedMapOf<String, MutableList<SleepEntity>>()
        list.forEach {
            // Subtracts 32400000 ms before formatting. The key is the date of the shifted time, so
            // a record stamped less than that many ms after midnight is grouped under the previous
            // date.
            val ds = DateUtils.longToString(it.time - 32400000, "yyyy-MM-dd")
            val value = dayDataMap[ds]
            if (value == null) {
                dayDataMap[ds] = mutableListOf(it)
            } else {
                value.add(it)
            }
        }
        dayDataMap.forEach { dayItem ->
            val index  = weekArray.indexOf(DateUtils.getWeekOfDate(dayItem.key, "yyyy-MM-dd"))
            if (index == -1) return@forEach
            // 处理数据
            val newData: MutableList<SleepItem> = ArrayList()
            var lastSleep: SleepEntity? = null
            (0 until dayItem.value.size - 1).forEach {
                val before = dayItem.value[it]
                val after = dayItem.value[it + 1]
                val duration = ((after.time - before.time) / 1000 / 60).toInt()
                if (duration > before.sleepTime) {
                            // 记录不连续
                    newData.add(SleepItem(before.time / 1000, before.sleepId, before.sleepTime))
                    newData.add(
                        SleepItem(
                            before.time / 1000 + before.sleepTime * 60,
                            (before.sleepId - 1),
                            duration - before.sleepTime
                        )
                    )
                    // 如果两次之间存在空档
                    lastSleep?.let { last ->
                        val freeTime =
                            ((after.time - last.time) / 1000 / 60).toInt() - last.sleepTime
                        if (freeTime > 0) {
                            // 记录前一次为清醒, 此次不记录它
                            newData.add(SleepItem(last.time / 1000 + last.sleepTime * 60, 0, freeTime))
                            lastSleep = null
                        }
                    }
                } else {
                    // 记录连续的
                    newData.add(SleepItem(before.time / 1000, before.sleepId, duration))
                    lastSleep = before
                }
            }
            // Same check as the day view. A day only fills its column when its status-2 minutes
            // are below its status-1 minutes; otherwise the column stays null.
            var sleepState = false // 是否睡眠为主
            if (newData.isNotEmpty()) {
                val last = dayItem.value[dayItem.value.size - 1]
                newData.add(SleepItem(last.time / 1000, last.sleepId, last.sleepTime))
                val timeSleep = newData.filter { it.status == 2 }.sumBy { it.duration }
                val timeNotSleep = newData.filter { it.status == 1 }.sumBy { it.duration }
                if (timeSleep < timeNotSleep) {
                    sleepState = true
                }
            }
            if (sleepState) {
                wakeTime[index] = newData.filter { it.status == 0 }.sumBy { it.duration }
                flightTime1[index] = newData.filter { it.status == 1 }.sumBy { it.duration }
                flightTime2[index] = newData.filter { it.status == 2 }.sumBy { it.duration }
            }
        }
        // The ArrayLists are turned into Object arrays for the chart series. Their null entries
        // pass through unchanged.
        updateChart(
            weekArray,
            wakeTime.toArray(),
            flightTime1.toArray(),
            flightTime2.toArray()
        )
        // 计算饼图
        val timeWake = wakeTime.filterNotNull().sum()
        val timeFlight1 = flightTime1.filterNotNull().sum()
        val timeFlight2 = flightTime2.filterNotNull().sum()
        updatePercentChart(arrayOf(arrayOf("清醒", timeWake), arrayOf("浅睡", timeFlight1), arrayOf("深睡", timeFlight2)))
    }

    /**
     * Same pipeline as refreshWeekData, with one column per monthArray entry. The entries are
     * derived from the currently selected day.
     */
    private fun refreshMonthData(list: List<SleepEntity>) {
        // Columns are keyed by "MM-dd" strings. Grouping below uses the same format so that
        // indexOf can match the keys.
        val monthArray = DateUtils.getMonthArray(mDateViewModel.mDayValue.value)
        val wakeTime = ArrayList<Int?>()
        val flightTime1 = ArrayList<Int?>()
        val flightTime2 = ArrayList<Int?>()
        monthArray.forEach {
            wakeTime.add(null)
            flightTime1.add(null)
            flightTime2.add(null)
        }

        // 处理按天数据
        val dayDataMap = linkedMapOf<String, MutableList<SleepEntity>>()
        list.forEach {
            // Same 32400000 ms shift as the week view, formatted as "MM-dd" to line up with the
            // monthArray entries.
            val ds = DateUtils.longToString(it.time - 32400000, "MM-dd")
            val value = dayDataMap[ds]
            if (value == null) {
                dayDataMap[ds] = mutableListOf(it)
            } else {
                value.add(it)
            }
        }
        dayDataMap.forEach { dayItem ->
            val index  = monthArray.indexOf(dayItem.key)
            // A record whose shifted date is not among the month's entries is dropped.
            if (index == -1) return@forEach
            // 处理数据
            val newData: MutableList<SleepItem> = ArrayList()
            var lastSleep: SleepEntity? = null
            (0 until dayItem.value.size - 1).forEach {
                val before = dayItem.value[it]
                val after = dayItem.value[it + 1]
                val duration = ((after.time - before.time) / 1000 / 60).toInt()
                if (duration > before.sleepTime) {
                            // 记录不连续
                    newData.add(SleepItem(before.time / 1000, before.sleepId, before.sleepTime))
                    newData.add(
                        SleepItem(
                            before.time / 1000 + before.sleepTime * 60,
                            (before.sleepId - 1),
                            duration - before.sleepTime
                        )
                    )
                    // 如果两次之间存在空档
                    lastSleep?.let { last ->
                        val freeTime =
                            ((after.time - last.time) / 1000 / 60).toInt() - last.sleepTime
                        if (freeTime > 0) {
                            // 记录前一次为清醒, 此次不记录它
                            newData.add(SleepItem(last.time / 1000 + last.sleepTime * 60, 0, freeTime))
                            lastSleep = null
                        }
                    }
                } else {
                    // 记录连续的
                    newData.add(SleepItem(before.time / 1000, before.sleepId, duration))
                    lastSleep = before
                }
            }
            var sleepState = false // 是否睡眠为主
            if (newData.isNotEmpty()) {
                val last = dayItem.value[dayItem.value.size - 1]
                newData.add(SleepItem(last.time / 1000, last.sleepId, last.sleepTime))
                val timeSleep = newData.filter { it.status == 2 }.sumBy { it.duration }
                val timeNotSleep = newData.filter { it.status == 1 }.sumBy { it.duration }
                if (timeSleep < timeNotSleep) {
                    sleepState = true
                }
            }
            if (sleepState) {
                wakeTime[index] = newData.filter { it.status == 0 }.sumBy { it.duration }
                flightTime1[index] = newData.filter { it.status == 1 }.sumBy { it.duration }
                flightTime2[index] = newData.filter { it.status == 2 }.sumBy { it.duration }
            }
        }
        updateChart(
            monthArray,
            wakeTime.toArray(),
            flightTime1.toArray(),
            flightTime2.toArray()
        )
        // 计算饼图
        val timeWake = wakeTime.filterNotNull().sum()
        val timeFlight1 = flightTime1.filterNotNull().sum()
        val timeFlight2 = flightTime2.filterNotNull().sum()
        updatePercentChart(arrayOf(arrayOf("清醒", timeWake), arrayOf("浅睡", timeFlight1), arrayOf("深睡", timeFlight2)))
    }

    /**
     * Same pipeline as refreshWeekData, with records grouped by two-digit month. Each month's
     * records are run through the segment logic as one sequence.
     */
    private fun refreshYearData(list: List<SleepEntity>) {
        val yearArray = DateUtils.getYearArray()
        val wakeTime = ArrayList<Int?>()
        val flightTime1 = ArrayList<Int?>()
        val flightTime2 = ArrayList<Int?>()
        yearArray.forEach {
            wakeTime.add(null)
            flightTime1.add(null)
            flightTime2.add(null)
        }

        // 处理按月数据
        val dayDataMap = linkedMapOf<String, MutableList<SleepEntity>>()
        list.forEach {
            // The key is only the month ("MM"), so records from different years with the same
            // month share one group.
            val ds = DateUtils.longToString(it.time - 32400000, "MM")
            val value = dayDataMap[ds]
            if (value == null) {
                dayDataMap[ds] = mutableListOf(it)
            } else {
                value.add(it)
            }
        }
        dayDataMap.forEach { dayItem ->
            val index  = yearArray.indexOf(dayItem.key)
            // Matches the month key against yearArray. Keys missing from it are skipped.
            if (index == -1) return@forEach
            // 处理数据
            val newData: MutableList<SleepItem> = ArrayList()
            var lastSleep: SleepEntity? = null
            (0 until dayItem.value.size - 1).forEach {
                val before = dayItem.value[it]
                val after = dayItem.value[it + 1]
                val duration = ((after.time - before.time) / 1000 / 60).toInt()
                if (duration > before.sleepTime) {
                            // 记录不连续
                    newData.add(SleepItem(before.time / 1000, before.sleepId, before.sleepTime))
                    newData.add(
                        SleepItem(
                            before.time / 1000 + before.sleepTime * 60,
                            (before.sleepId - 1),
                            duration - before.sleepTime
                        )
                    )
                    // 如果两次之间存在空档
                    lastSleep?.let { last ->
                        val freeTime =
                            ((after.time - last.time) / 1000 / 60).toInt() - last.sleepTime
                        if (freeTime > 0) {
                            // 记录前一次为清醒, 此次不记录它
                            newData.add(SleepItem(last.time / 1000 + last.sleepTime * 60, 0, freeTime))
                            lastSleep = null
                        }
                    }
                } else {
                    // 记录连续的
                    newData.add(SleepItem(before.time / 1000, before.sleepId, duration))
                    lastSleep = before
                }
            }
            var sleepState = false // 是否睡眠为主
            if (newData.isNotEmpty()) {
                val last = dayItem.value[dayItem.value.size - 1]
                newData.add(SleepItem(last.time / 1000, last.sleepId, last.sleepTime))
                val timeSleep = newData.filter { it.status == 2 }.sumBy { it.duration }
                val timeNotSleep = newData.filter { it.status == 1 }.sumBy { it.duration }
                if (timeSleep < timeNotSleep) {
                    sleepState = true
                }
            }
            if (sleepState) {
                wakeTime[index] = newData.filter { it.status == 0 }.sumBy { it.duration }
                flightTime1[index] = newData.filter { it.status == 1 }.sumBy { it.duration }
                flightTime2[index] = newData.filter { it.status == 2 }.sumBy { it.duration }
            }
        }
        updateChart(
            yearArray,
            wakeTime.toArray(),
            flightTime1.toArray(),
            flightTime2.toArray()
        )
        // 计算饼图
        val timeWake = wakeTime.filterNotNull().sum()
        val timeFlight1 = flightTime1.filterNotNull().sum()
        val timeFlight2 = flightTime2.filterNotNull().sum()
        updatePercentChart(arrayOf(arrayOf("清醒", timeWake), arrayOf("浅睡", timeFlight1), arrayOf("深睡", timeFlight2)))
    }

    /**
     * All three arrays must be the same length as xValues. Entry i of each series is stacked in
     * column i, and null entries draw nothing.
     */
    private fun updateChart(
        xValues: Array<String>,
        yValues0: Array<Any>,
        yValues1: Array<Any>,
        yValues2: Array<Any>
    ) {
        // Normal stacking puts wake, light and deep on top of each other. The three colors map in
        // order to the three series below.
        AAChartModel().chartType(AAChartType.Column).stacking(AAChartStackingType.Normal)
            .animationType(AAChartAnimationType.Linear).backgroundColor("#ffffff")
            .dataLabelsEnabled(false)
            .categories(xValues).tooltipValueSuffix("分钟")
            .colorsTheme(arrayOf("#37C25A", "#FFCC00", "#AF52DE"))
            .yAxisTitle("")
            .series(
                arrayOf(
                    AASeriesElement().name("清醒").data(yValues0),
                    AASeriesElement().name("浅睡").data(yValues1),
                    AASeriesElement().name("深睡").data(yValues2)
                )
            ).apply {
                // Converts the model to options before drawing into chartView, the same view that
                // createChart first filled.
                mBinding.chartView.aa_drawChartWithChartOptions(AAOptionsConstructor.configureChartOptions(this))
            }
    }

    /**
     * Expects an array of [label, minutes] pairs. The slice colors follow the pair order, so
     * callers pass wake, light, deep to match the column chart.
     */
    private fun updatePercentChart(percentData: Array<Any>) {
        val cvPercent = mBinding.cvPercent
        AAOptionsConstructor.configureChartOptions(
            AAChartModel().chartType(AAChartType.Pie)
                .backgroundColor("#ffffff")
                .dataLabelsEnabled(false)
                .tooltipValueSuffix("分钟")
                .colorsTheme(arrayOf("#37C25A", "#FFCC00", "#AF52DE"))
                .yAxisTitle("")
                .series(
                    arrayOf(
                        AASeriesElement().name("睡眠时长").data(percentData)
                    )
                )
        ).apply {
            // Credits are set on the built options, after configureChartOptions runs, and placed
            // at the top right.
            credits = AACredits().enabled(true).position(
                AAPosition().align(AAChartAlignType.Right.value).verticalAlign(
                    AAChartVerticalAlignType.Top.value
                )
            )
        }.apply {
            cvPercent.aa_drawChartWithChartOptions(this)
        }
    }

    /**
     * Runs on every date type or day change. It formats the label for the type, switches between
     * the day timeline and the column chart, and then calls getSleepList. The new list arrives
     * through the mSleepEntity observer.
     */
    private fun updateDate() {
        // 日期显示
        when(mDateViewModel.mDateType.value) {
            // While the type is still null, no label or visibility changes are made, but
            // getSleepList is still called below.
            null -> {}
            DateType.DAY -> {
                mBinding.dateTv.text = DateUtils.dateToString(mDateViewModel.mDayValue.value, "yyyy-MM-dd")
                mBinding.sleepChart.visibility = View.VISIBLE
                mBinding.chartView.visibility = View.GONE
            }
            // Week, month and year hide the state text and time row. Only the day view, through
            // refreshDayData, makes them visible again.
            DateType.WEEK -> {
                mBinding.dateTv.text = DateUtils.formatWeek(mDateViewModel.mDayValue.value)
                mBinding.sleepChart.visibility = View.GONE
                mBinding.sleepStateTv.visibility = View.GONE
                mBinding.sleepTimeLl.visibility = View.GONE
                mBinding.chartView.visibility = View.VISIBLE
            }
            DateType.MONTH -> {
                mBinding.dateTv.text = DateUtils.dateToString(mDateViewModel.mDayValue.value, "yyyy-MM")
                mBinding.sleepChart.visibility = View.GONE
                mBinding.sleepStateTv.visibility = View.GONE
                mBinding.sleepTimeLl.visibility = View.GONE
                mBinding.chartView.visibility = View.VISIBLE
            }
            DateType.YEAR -> {
                mBinding.dateTv.text = DateUtils.dateToString(mDateViewModel.mDayValue.value, "yyyy")
                mBinding.sleepChart.visibility = View.GONE
                mBinding.sleepStateTv.visibility = View.GONE
                mBinding.sleepTimeLl.visibility = View.GONE
                mBinding.chartView.visibility = View.VISIBLE
            }
        }
        // 获取数据
        mDateViewModel.getSleepList()
    }

    /**
     * The type and day observers both go through updateDate. The data observer reads the current
     * type to choose a refresh method, so the type must be set before a list arrives.
     */
    override fun initObserve() {
        // 监听类型
        mDateViewModel.mDateType.observe(this) {
            updateDate()
        }
        // 监听变换
        mDateViewModel.mDayValue.observe(this) {
            // 更新状态
            updateDate()
        }
        // 监听数据
        mDateViewModel.mSleepEntity.observe(this) {
            // A null type falls through to else and is handled as a day list.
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
    }

    /**
     * Requests the articles shown under the charts. The results reach the adapter through the
     * articleList observer.
     */
    override fun initRequestData() {
        mDateViewModel.getArticle("1")
    }

}
