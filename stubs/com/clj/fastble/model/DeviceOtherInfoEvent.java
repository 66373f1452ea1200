// Stand-in for the band's vendor BLE library (com.clj.fastble): further device information.
// The simulated band never sends it; the app only subscribes to it.
package com.clj.fastble.model;

public class DeviceOtherInfoEvent {
}
