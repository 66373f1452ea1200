// Stand-in for AAChartCore (com.github.aachartmodel): the chart type values the app uses, each with its option string.
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartType {
    Area("area"), Areaspline("areaspline"), Column("column"), Columnrange("columnrange"), Line("line"), Pie("pie"), Scatter("scatter");

    public final String value;

    AAChartType(String value) { this.value = value; }
}
