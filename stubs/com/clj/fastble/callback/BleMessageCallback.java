// Stand-in for the band's vendor BLE library (com.clj.fastble): the reader of a connected band's message channel (FastBle.getBleMessage). Each message the band sends
// is handed to onMessage and posted on EventBus; onMessageEnd tells that the link dropped. Called on the main looper.
package com.clj.fastble.callback;

public abstract class BleMessageCallback {
    public abstract void onMessage(Object message);

    public abstract void onMessageEnd();
}
