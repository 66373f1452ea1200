// Stand-in for the band's vendor BLE library (com.clj.fastble): a single temperature reading.
// The simulated band never sends it; the app only subscribes to it.
package com.clj.fastble.event.Single;

public class SingleTemperatureEvent {
}
