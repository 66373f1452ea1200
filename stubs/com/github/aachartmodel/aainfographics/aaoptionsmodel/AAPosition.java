// Stand-in for AAChartCore (com.github.aachartmodel): a label position ("left"/"center"/"right", "top"/"middle"/"bottom").
package com.github.aachartmodel.aainfographics.aaoptionsmodel;

public class AAPosition {
    public String align, verticalAlign;

    public AAPosition align(String v) { align = v; return this; }
    public AAPosition verticalAlign(String v) { verticalAlign = v; return this; }
}
