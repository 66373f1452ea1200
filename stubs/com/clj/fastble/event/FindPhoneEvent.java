// Stand-in for the band's vendor BLE library (com.clj.fastble): the band asking to ring the phone.
// The simulated band never sends it; the app only subscribes to it.
package com.clj.fastble.event;

public class FindPhoneEvent {
}
