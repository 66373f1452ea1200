// Stand-in for AAChartCore (com.github.aachartmodel): the marker symbol values the app uses, each with its option string.
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartSymbolType {
    Circle("circle");

    public final String value;

    AAChartSymbolType(String value) { this.value = value; }
}
