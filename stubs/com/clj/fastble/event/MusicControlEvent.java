// Stand-in for the band's vendor BLE library (com.clj.fastble): a music-control key on the band.
// The simulated band never sends it; the app only subscribes to it.
package com.clj.fastble.event;

public class MusicControlEvent {
}
