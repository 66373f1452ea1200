// Stand-in for the band's vendor BLE library (com.clj.fastble): a measured immunity result.
// The simulated band never sends it; the app only subscribes to it.
package com.clj.fastble.event.measure;

public class MeasureImmunityEvent {
}
