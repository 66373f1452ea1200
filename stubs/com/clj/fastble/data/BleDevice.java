// Stand-in for the band's vendor BLE library (com.clj.fastble): a device found by a scan or named by its mac.
package com.clj.fastble.data;

public class BleDevice {
    private final String name, mac;

    public BleDevice(String name, String mac) { this.name = name; this.mac = mac; }

    public String getName() { return name; }

    public String getMac() { return mac; }
}
