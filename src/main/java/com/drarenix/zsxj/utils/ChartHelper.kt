/*
 * Turns heart-rate measurements into AAChart column-range options, one chart for a week and one
 * for a month. Each method builds category labels from DateUtils and pre-fills one null slot per
 * label. It then groups entries by a formatted date key and stores the lowest and highest
 * heartRate of each group in the matching slot. Finally it wraps that series in an AAChartModel
 * and converts it with AAOptionsConstructor.
 */
package com.drarenix.zsxj.utils

import com.drarenix.zsxj.entity.database.TimingMeasurementEntity
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartAnimationType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartSymbolType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AAOptions
import com.github.aachartmodel.aainfographics.aachartcreator.AAOptionsConstructor
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import java.util.Date

object ChartHelper {
    /**
     * 获取一周图表数据
     */
    fun refreshWeekData(list:List<TimingMeasurementEntity>): AAOptions {
        val xAxis = DateUtils.getWeekArray()
        // Slots are nullable so a category with no measurements stays null and shows no column;
        // the list must be as long as xAxis so indexes from indexOf line up.
        val yAxis: ArrayList<Array<Int?>?> = ArrayList()
        xAxis.forEach { _ ->
            yAxis.add(null)
        }
        // Entries are grouped per calendar day; groupBy never yields an empty group, so minOf and
        // maxOf below cannot throw.
        list.groupBy {
            DateUtils.longToString(it.time, "yyyy-MM-dd")
        }.forEach {
            // The day key is turned into its label with getWeekOfDate and looked up among the week
            // labels; a day whose label is absent gives -1 and is dropped.
            val index = xAxis.indexOf(DateUtils.getWeekOfDate(it.key, "yyyy-MM-dd"))
            if (index != -1) {
                // Each slot holds [low, high]; readings of 64, 72 and 95 on one day give [64, 95].
                // If two day groups map to the same label, the later group replaces the earlier
                // one.
                yAxis[index] = arrayOf(it.value.minOf { it.heartRate }, it.value.maxOf { it.heartRate })
            }
        }

        // Column-range chart with the y axis capped at 150, the labels on the x axis and the
        // per-slot ranges as its single series.
        val aaChartModel = AAChartModel()
            .chartType(AAChartType.Columnrange)
            .animationType(AAChartAnimationType.Linear)
            .backgroundColor("#ffffff")
            .dataLabelsEnabled(false)
            .tooltipValueSuffix("次/分钟")
            .categories(xAxis)
            .colorsTheme(arrayOf("#F39802"))
            .markerSymbol(AAChartSymbolType.Circle)
            .markerRadius(3)
            .yAxisMax(150)
            .yAxisTitle("")
            .series(
                arrayOf(
                    AASeriesElement()
                        .name("心率")
                        .lineWidth(1)
                        .data(yAxis.toArray())
                )
            )
        return AAOptionsConstructor.configureChartOptions(
            aaChartModel
        )
    }

    /**
     * 获取一月图表数据
     */
    fun refreshMonthData(list: List<TimingMeasurementEntity>, day: Date): AAOptions {
        // Categories come from getMonthArray for the given date; the "yyyy-MM" key is matched
        // against them directly, so a group lands only where a label equals that exact string.
        val xAxis = DateUtils.getMonthArray(day)
        val yAxis: ArrayList<Array<Int?>?> = ArrayList()
        xAxis.forEach { _ ->
            yAxis.add(null)
        }
        // Grouping is by month, so one slot spans all readings of that month: 58 in one week and
        // 110 in another give [58, 110].
        list.groupBy {
            DateUtils.longToString(it.time, "yyyy-MM")
        }.forEach {
            val index = xAxis.indexOf(it.key)
            if (index != -1) {
                yAxis[index] = arrayOf(it.value.minOf { it.heartRate }, it.value.maxOf { it.heartRate })
            }
        }

        // Same chart settings as the week chart; only the categories and data differ.
        val aaChartModel = AAChartModel()
            .chartType(AAChartType.Columnrange)
            .animationType(AAChartAnimationType.Linear)
            .backgroundColor("#ffffff")
            .dataLabelsEnabled(false)
            .tooltipValueSuffix("次/分钟")
            .categories(xAxis)
            .colorsTheme(arrayOf("#F39802"))
            .markerSymbol(AAChartSymbolType.Circle)
            .markerRadius(3)
            .yAxisMax(150)
            .yAxisTitle("")
            .series(
                arrayOf(
                    AASeriesElement()
                        .name("心率")
                        .lineWidth(1)
                        .data(yAxis.toArray())
                )
            )
        return AAOptionsConstructor.configureChartOptions(
            aaChartModel
        )
    }
}
