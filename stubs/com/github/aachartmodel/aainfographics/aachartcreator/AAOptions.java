// Stand-in for AAChartCore (com.github.aachartmodel): the options a chart view draws, made from a model by AAOptionsConstructor; the app sets credits on it.
package com.github.aachartmodel.aainfographics.aachartcreator;

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AACredits;

public class AAOptions {
    public AAChartType chartType;
    public AAChartStackingType stacking;
    public String backgroundColor, tooltipValueSuffix;
    public Object[] colors;
    public Number yAxisMin, yAxisMax, xAxisTickInterval;
    public String[] categories;
    public Object[] series;
    public AACredits credits;
}
