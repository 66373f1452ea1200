// Stand-in for AAChartCore (com.github.aachartmodel): one data series (name, line width, values: a number, a [min, max] pair or a [name, value] slice per entry; null leaves a gap).
package com.github.aachartmodel.aainfographics.aachartcreator;

public class AASeriesElement {
    public String name;
    public Number lineWidth;
    public Object[] data;

    public AASeriesElement name(String v) { name = v; return this; }
    public AASeriesElement lineWidth(Number v) { lineWidth = v; return this; }
    public AASeriesElement data(Object[] v) { data = v; return this; }
}
