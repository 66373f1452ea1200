// Stand-in for the band's vendor BLE library (com.clj.fastble): a shake on the band to take a picture.
// The simulated band never sends it; the app only subscribes to it.
package com.clj.fastble.event;

public class ShakeToTakePicturesEvent {
}
