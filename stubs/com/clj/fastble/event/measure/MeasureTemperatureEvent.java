// Stand-in for the band's vendor BLE library (com.clj.fastble): a temperature reading and when it was taken.
package com.clj.fastble.event.measure;

public class MeasureTemperatureEvent {
    public final int year, month, day, hour, min;
    public final float temperature;

    public MeasureTemperatureEvent(int year, int month, int day, int hour, int min, float temperature) {
        this.year = year; this.month = month; this.day = day; this.hour = hour; this.min = min; this.temperature = temperature;
    }

    @Override public String toString() {
        return "MeasureTemperatureEvent{" + year + "-" + month + "-" + day + " " + hour + ":" + min + ", " + temperature + "}";
    }
}
