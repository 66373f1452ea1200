// Stand-in for the band's vendor BLE library (com.clj.fastble): the band's commands. Each is answered through the write callback (failure when the band is not
// connected); what the band sends back goes to the open message channel and EventBus (see Band).
package com.clj.fastble;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;

public final class BleOrderBiz {
    private BleOrderBiz() {}

    public static void setTimeSync(BleDevice device, BleWriteCallback callback) {
        long now = System.currentTimeMillis();
        Band.current.write(device, callback, Band.frame(0x01, now), () -> { });
    }

    /** Syncs the band's records up to {@code time}: battery, hourly timing measurements, temperature, current data. */
    public static void setSyncDataHr(long time, BleDevice device, BleWriteCallback callback) {
        Band.current.write(device, callback, Band.frame(0x02, time), () -> Band.current.syncData(time));
    }

    /** Syncs the sleep records that start at or after {@code startTime}. */
    public static void syncSleepData(long startTime, BleDevice device, BleWriteCallback callback) {
        Band.current.write(device, callback, Band.frame(0x03, startTime), () -> Band.current.syncSleep(startTime));
    }

    /** onOff 1 starts a measurement of the given type (its results come after Band.measureMillis), 0 stops it. */
    public static void setOnceOrRealTimeMeasure(int type, int onOff, BleDevice device, BleWriteCallback callback) {
        Band.current.write(device, callback, new byte[]{0x04, (byte) type, (byte) onOff}, () -> Band.current.measure(onOff != 0));
    }

    public static void findBand(BleDevice device, BleWriteCallback callback) {
        Band.current.write(device, callback, new byte[]{0x05}, () -> Band.current.findCount++);
    }

    public static void getClassicMac(BleDevice device, BleWriteCallback callback) {
        Band.current.write(device, callback, new byte[]{0x06}, () -> Band.current.getClassicMac());
    }
}
