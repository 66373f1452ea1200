// Stand-in for the band's vendor BLE library (com.clj.fastble): one sleep record: its start, its state (0 awake, 1 light, 2 deep) and minutes.
package com.clj.fastble.event;

public class SleepEvent {
    public final int year, month, day, hour, minute, sleepId, sleepTime;

    public SleepEvent(int year, int month, int day, int hour, int minute, int sleepId, int sleepTime) {
        this.year = year; this.month = month; this.day = day; this.hour = hour; this.minute = minute;
        this.sleepId = sleepId; this.sleepTime = sleepTime;
    }

    @Override public String toString() {
        return "SleepEvent{" + year + "-" + month + "-" + day + " " + hour + ":" + minute + ", id=" + sleepId + ", min=" + sleepTime + "}";
    }
}
