// Stand-in for AAChartCore (com.github.aachartmodel): the animation type values the app uses.
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartAnimationType {
    Linear
}
