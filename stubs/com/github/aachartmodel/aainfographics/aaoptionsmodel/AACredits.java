// Stand-in for AAChartCore (com.github.aachartmodel): the credits label settings of a chart (shown or not, where), kept with its options.
package com.github.aachartmodel.aainfographics.aaoptionsmodel;

public class AACredits {
    public Boolean enabled;
    public AAPosition position;

    public AACredits enabled(Boolean v) { enabled = v; return this; }
    public AACredits position(AAPosition v) { position = v; return this; }
}
