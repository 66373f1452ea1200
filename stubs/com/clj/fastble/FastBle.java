// Stand-in for the band's vendor BLE library (com.clj.fastble): set-up and the band's message channel.
package com.clj.fastble;

import android.content.Context;
import com.clj.fastble.callback.BleMessageCallback;
import com.clj.fastble.data.BleDevice;

public final class FastBle {
    private FastBle() {}

    /** A new process holds no link: whatever an earlier app instance had open is dropped quietly. */
    public static void init(Context context) { Band.current.reset(); }

    /** Opens the connected band's message channel; the band's answers to commands come only once it is open. */
    public static void getBleMessage(BleDevice device, BleMessageCallback callback) { Band.current.listen(device, callback); }
}
