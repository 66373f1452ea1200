// Stand-in for the band's vendor BLE library (com.clj.fastble): the band's classic (BR/EDR) address, its answer to getClassicMac.
package com.clj.fastble.model;

public class DeviceInfoEvent {
    public final String classicMac;

    public DeviceInfoEvent(String classicMac) { this.classicMac = classicMac; }

    @Override public String toString() { return "DeviceInfoEvent{" + classicMac + "}"; }
}
