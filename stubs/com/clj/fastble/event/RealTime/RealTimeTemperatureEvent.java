// Stand-in for the band's vendor BLE library (com.clj.fastble): a real-time temperature reading.
// The simulated band never sends it; the app only subscribes to it.
package com.clj.fastble.event.RealTime;

public class RealTimeTemperatureEvent {
}
