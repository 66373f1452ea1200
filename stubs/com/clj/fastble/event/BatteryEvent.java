// Stand-in for the band's vendor BLE library (com.clj.fastble): the band's battery level in percent.
package com.clj.fastble.event;

public class BatteryEvent {
    public final Integer battery;

    public BatteryEvent(Integer battery) { this.battery = battery; }

    @Override public String toString() { return "BatteryEvent{" + battery + "}"; }
}
