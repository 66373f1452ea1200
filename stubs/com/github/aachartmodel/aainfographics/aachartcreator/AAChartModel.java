// Stand-in for AAChartCore (com.github.aachartmodel): the chart model the app builds with chained setters; it keeps every value given (series: AASeriesElement entries).
package com.github.aachartmodel.aainfographics.aachartcreator;

/**
 * This model keeps only the options the app sets; the library's model has many more, such as
 * title, subtitle and legend settings, which have no field here.
 */
public class AAChartModel {
    public AAChartType chartType = AAChartType.Line;
    public AAChartAnimationType animationType;
    public AAChartSymbolType markerSymbol;
    public AAChartStackingType stacking;
    public String backgroundColor, yAxisTitle, tooltipValueSuffix;
    public Object[] colorsTheme;
    public Boolean dataLabelsEnabled;
    public Number yAxisMin, yAxisMax, markerRadius, xAxisTickInterval;
    public String[] categories;
    public Object[] series;

    public AAChartModel chartType(AAChartType v) { chartType = v; return this; }
    public AAChartModel animationType(AAChartAnimationType v) { animationType = v; return this; }
    public AAChartModel markerSymbol(AAChartSymbolType v) { markerSymbol = v; return this; }
    public AAChartModel stacking(AAChartStackingType v) { stacking = v; return this; }
    public AAChartModel backgroundColor(String v) { backgroundColor = v; return this; }
    public AAChartModel yAxisTitle(String v) { yAxisTitle = v; return this; }
    public AAChartModel tooltipValueSuffix(String v) { tooltipValueSuffix = v; return this; }
    public AAChartModel colorsTheme(Object[] v) { colorsTheme = v; return this; }
    public AAChartModel dataLabelsEnabled(Boolean v) { dataLabelsEnabled = v; return this; }
    public AAChartModel yAxisMin(Number v) { yAxisMin = v; return this; }
    public AAChartModel yAxisMax(Number v) { yAxisMax = v; return this; }
    public AAChartModel markerRadius(Number v) { markerRadius = v; return this; }
    public AAChartModel xAxisTickInterval(Number v) { xAxisTickInterval = v; return this; }
    public AAChartModel categories(String[] v) { categories = v; return this; }
    public AAChartModel series(Object[] v) { series = v; return this; }
}
