// Stand-in for AAChartCore (com.github.aachartmodel): the vertical alignment values the app uses, each with its option string.
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartVerticalAlignType {
    Top("top");

    public final String value;

    AAChartVerticalAlignType(String value) { this.value = value; }
}
