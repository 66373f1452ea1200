// Stand-in for AAChartCore (com.github.aachartmodel): the chart type values the app uses.
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartType {
    Area, Areaspline, Column, Columnrange, Line, Pie, Scatter
}
