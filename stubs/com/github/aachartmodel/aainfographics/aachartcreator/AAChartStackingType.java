// Stand-in for AAChartCore (com.github.aachartmodel): the stacking mode values the app uses.
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartStackingType {
    Normal
}
