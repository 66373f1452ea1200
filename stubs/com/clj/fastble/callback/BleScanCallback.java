// Stand-in for the band's vendor BLE library (com.clj.fastble): told of a scan's start, each advertisement seen (a device is seen again each time it advertises) and
// its end with the distinct devices found. Called on the main looper.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;
import java.util.List;

public abstract class BleScanCallback {
    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
