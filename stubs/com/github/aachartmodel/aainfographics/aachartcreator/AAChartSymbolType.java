// Stand-in for AAChartCore (com.github.aachartmodel): the marker symbol values the app uses.
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartSymbolType {
    Circle
}
