// Stand-in for AAChartCore (com.github.aachartmodel): the animation type values the app uses, each with its option string.
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartAnimationType {
    Linear("linear");

    public final String value;

    AAChartAnimationType(String value) { this.value = value; }
}
