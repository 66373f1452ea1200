// Stand-in for AAChartCore (com.github.aachartmodel): the stacking mode values the app uses, each with its option string.
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartStackingType {
    Normal("normal");

    public final String value;

    AAChartStackingType(String value) { this.value = value; }
}
