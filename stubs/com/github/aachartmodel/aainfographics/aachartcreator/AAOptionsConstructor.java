// Stand-in for AAChartCore (com.github.aachartmodel): turns a chart model into the options a chart view draws (a snapshot of the model's arrays).
package com.github.aachartmodel.aainfographics.aachartcreator;

public class AAOptionsConstructor {
    public static AAOptions configureChartOptions(AAChartModel m) {
        AAOptions o = new AAOptions();
        o.chartType = m.chartType;
        o.stacking = m.stacking;
        o.backgroundColor = m.backgroundColor;
        o.tooltipValueSuffix = m.tooltipValueSuffix;
        o.colors = m.colorsTheme == null ? null : m.colorsTheme.clone();
        o.yAxisMin = m.yAxisMin;
        o.yAxisMax = m.yAxisMax;
        o.xAxisTickInterval = m.xAxisTickInterval;
        o.categories = m.categories == null ? null : m.categories.clone();
        o.series = m.series == null ? null : m.series.clone();
        return o;
    }
}
