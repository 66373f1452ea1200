// Stand-in for AAChartCore (com.github.aachartmodel): the horizontal alignment values the app uses, each with its option string.
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartAlignType {
    Right("right");

    public final String value;

    AAChartAlignType(String value) { this.value = value; }
}
