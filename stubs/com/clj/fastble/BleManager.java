// Stand-in for the band's vendor BLE library (com.clj.fastble): scanning, connecting and the link state, all against the one simulated band (Band.current).
package com.clj.fastble;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;

public final class BleManager {
    private static final BleManager INSTANCE = new BleManager();

    private BleManager() {}

    public static BleManager getInstance() { return INSTANCE; }

    public void scan(BleScanCallback callback) { Band.current.scan(callback); }

    public void cancelScan() { Band.current.stopScan(true); }

    public void connect(String mac, BleGattCallback callback) { Band.current.connect(mac, callback); }

    public void connect(BleDevice device, BleGattCallback callback) { Band.current.connect(device.getMac(), callback); }

    public boolean isConnected(BleDevice device) { return Band.current.isConnected(device); }

    public void disconnect(BleDevice device) { if (isConnected(device)) Band.current.drop(true); }
}
