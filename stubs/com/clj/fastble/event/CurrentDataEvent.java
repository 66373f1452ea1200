// Stand-in for the band's vendor BLE library (com.clj.fastble): the band's current totals, sent at the end of a data sync (sleep in minutes).
package com.clj.fastble.event;

public class CurrentDataEvent {
    public final int step, kcal;
    public final long shallowSleep, deepSleep, sleepTime, soberCount;

    public CurrentDataEvent(int step, int kcal, long shallowSleep, long deepSleep, long sleepTime, long soberCount) {
        this.step = step; this.kcal = kcal; this.shallowSleep = shallowSleep; this.deepSleep = deepSleep;
        this.sleepTime = sleepTime; this.soberCount = soberCount;
    }

    @Override public String toString() {
        return "CurrentDataEvent{step=" + step + ", kcal=" + kcal + ", light=" + shallowSleep + ", deep=" + deepSleep
                + ", sleep=" + sleepTime + ", awake=" + soberCount + "}";
    }
}
