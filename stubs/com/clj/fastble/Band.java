// Stand-in for the band's vendor BLE library (com.clj.fastble): the one simulated band behind it. A test may
// set its fields (name, mac, in range, battery, vitals, walking pace, other devices nearby) or replace
// Band.current with a new Band. Its steps grow with the clock (stepsPerMinute, counted per hour);
// it answers commands with what it holds. Everything it does is posted on the main looper.
package com.clj.fastble;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMessageCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.event.BatteryEvent;
import com.clj.fastble.event.CurrentDataEvent;
import com.clj.fastble.event.OnceKeyMeasureEvent;
import com.clj.fastble.event.SleepEvent;
import com.clj.fastble.event.measure.MeasureTemperatureEvent;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.model.DeviceInfoEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.greenrobot.eventbus.EventBus;

public class Band {
    public static Band current = new Band();
    static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;
    /** Last night's sleep from 23:00: {sleepId (0 awake, 1 light, 2 deep), minutes}. */
    static final int[][] NIGHT = {{1, 35}, {2, 80}, {1, 55}, {0, 8}, {2, 70}, {1, 95}, {0, 6}, {1, 40}};

    public String name = "Sim Band", mac = "C0:FF:EE:00:00:01", classicMac = "C0:FF:EE:00:00:02";
    public boolean inRange = true;
    public int battery = 86, heartRate = 72, bloodOxygen = 98, systolicPressure = 118, diastolicPressure = 76,
            fatigue = 28, immunity = 82, stepsPerMinute = 10;
    public float temperature = 36.5f;
    /** Other devices advertising nearby; they are not bands, so connecting to them fails. */
    public final List<BleDevice> nearby = new ArrayList<>();
    public long scanMillis = 2000, connectMillis = 300, writeMillis = 20, measureMillis = 15_000;
    /** Times findBand made the band vibrate. */
    public int findCount;

    private Handler handler;
    private final Object scanToken = new Object(), measureToken = new Object();
    private BleScanCallback scan;
    private final List<BleDevice> found = new ArrayList<>();
    private boolean connected;
    private BleGattCallback link;
    private BleMessageCallback reader;
    /** Steps per hour (key: the hour's start), worn since a day before the first read. */
    private final TreeMap<Long, Integer> hourSteps = new TreeMap<>();
    private long wornTo, sentUpTo;

    public BleDevice device() { return new BleDevice(name, mac); }

    public boolean isConnected() { return connected; }

    void reset() {
        handler().removeCallbacksAndMessages(null);
        scan = null;
        connected = false;
        link = null;
        reader = null;
    }

    void scan(BleScanCallback callback) {
        stopScan(false);
        scan = callback;
        found.clear();
        post(scanToken, 0, () -> callback.onScanStarted(true));
        for (long at = 300; at < scanMillis; at += 1000) {
            post(scanToken, at, () -> {
                List<BleDevice> seen = new ArrayList<>(nearby);
                if (inRange && !connected) seen.add(0, device()); // a connected band stops advertising
                for (BleDevice d : seen) {
                    if (find(found, d.getMac()) == null) found.add(d);
                    callback.onScanning(d);
                }
            });
        }
        post(scanToken, scanMillis, () -> stopScan(true));
    }

    void stopScan(boolean report) {
        BleScanCallback callback = scan;
        if (callback == null) return;
        scan = null;
        handler().removeCallbacksAndMessages(scanToken);
        if (report) callback.onScanFinished(new ArrayList<>(found));
    }

    void connect(String address, BleGattCallback callback) {
        BleDevice other = find(nearby, address);
        BleDevice device = isBand(address) ? device() : other != null ? other : new BleDevice(null, address);
        post(null, 0, () -> callback.onStartConnect(device));
        post(null, connectMillis, () -> {
            if (isBand(address) && inRange) {
                connected = true;
                link = callback;
                // The gatt handed to onConnectSuccess is always null here, while FastBle passes
                // the BluetoothGatt of the new connection.
                callback.onConnectSuccess(device, null, 0);
            } else {
                callback.onConnectFail(device, new BleException(BleException.CONNECT_FAILED, "no band answered at " + address));
            }
        });
    }

    boolean isConnected(BleDevice device) { return connected && device != null && isBand(device.getMac()); }

    void drop(boolean active) {
        BleGattCallback l = link;
        BleMessageCallback r = reader;
        connected = false;
        link = null;
        reader = null;
        handler().removeCallbacksAndMessages(measureToken);
        BleDevice device = device();
        post(null, 0, () -> {
            // onDisConnected also gets a null gatt here, while FastBle passes the BluetoothGatt of
            // the connection that closed.
            if (l != null) l.onDisConnected(active, device, null, 0);
            if (r != null) r.onMessageEnd();
        });
    }

    void listen(BleDevice device, BleMessageCallback callback) {
        if (isConnected(device)) reader = callback;
    }

    void write(BleDevice device, BleWriteCallback callback, byte[] frame, Runnable answer) {
        post(null, writeMillis, () -> {
            if (!isConnected(device)) {
                callback.onWriteFailure(new BleException(BleException.NOT_CONNECTED, "band not connected"));
                return;
            }
            callback.onWriteSuccess(1, 1, frame);
            answer.run();
        });
    }

    void syncData(long time) {
        long now = Math.min(time, System.currentTimeMillis());
        wear(now);
        List<Object> out = new ArrayList<>();
        out.add(new BatteryEvent(battery));
        for (long hour : hourSteps.keySet()) { // each completed hour once, with the day's steps up to its end
            if (hour <= sentUpTo || hour + HOUR > now) continue;
            int[] t = fields(hour);
            int steps = daySteps(hour);
            out.add(new TimingMeasurementEvent(t[0], t[1], t[2], t[3], steps, kcal(steps), heartRate, bloodOxygen,
                    systolicPressure, diastolicPressure, fatigue, immunity, temperature));
            sentUpTo = hour;
        }
        int[] t = fields(now);
        out.add(new MeasureTemperatureEvent(t[0], t[1], t[2], t[3], t[4], temperature));
        long[] sleep = new long[3];
        for (int[] s : NIGHT) if (s[0] == 0) sleep[0]++; else sleep[s[0]] += s[1];
        int steps = daySteps(hourOf(now));
        out.add(new CurrentDataEvent(steps, kcal(steps), sleep[1], sleep[2], sleep[1] + sleep[2], sleep[0]));
        send(out);
    }

    void syncSleep(long startTime) {
        long now = System.currentTimeMillis(), length = 0;
        for (int[] s : NIGHT) length += s[1] * MINUTE;
        List<Object> out = new ArrayList<>();
        for (long night = dayStart(now) - 2 * DAY - HOUR; night + length <= now; night += DAY) { // nights from 23:00
            long at = night;
            for (int[] s : NIGHT) {
                int[] t = fields(at);
                if (at >= startTime) out.add(new SleepEvent(t[0], t[1], t[2], t[3], t[4], s[0], s[1]));
                at += s[1] * MINUTE;
            }
        }
        send(out);
    }

    void measure(boolean start) {
        handler().removeCallbacksAndMessages(measureToken);
        if (start) post(measureToken, measureMillis, () -> {
            int[] t = fields(System.currentTimeMillis());
            List<Object> out = new ArrayList<>();
            out.add(new OnceKeyMeasureEvent(heartRate, bloodOxygen, systolicPressure, diastolicPressure, immunity, temperature));
            out.add(new MeasureTemperatureEvent(t[0], t[1], t[2], t[3], t[4], temperature));
            send(out);
        });
    }

    void getClassicMac() {
        List<Object> out = new ArrayList<>();
        out.add(new DeviceInfoEvent(classicMac));
        send(out);
    }

    /** What the band sends reaches the app only over an open message channel. */
    private void send(List<Object> messages) {
        for (Object m : messages) {
            if (reader == null) return;
            reader.onMessage(m);
            EventBus.getDefault().post(m);
        }
    }

    private void wear(long now) {
        if (wornTo == 0) wornTo = now - DAY;
        for (; wornTo + MINUTE <= now; wornTo += MINUTE) hourSteps.merge(hourOf(wornTo), stepsPerMinute, Integer::sum);
        hourSteps.headMap(now - 3 * DAY).clear();
    }

    private int daySteps(long hour) {
        int sum = 0;
        for (Map.Entry<Long, Integer> e : hourSteps.subMap(dayStart(hour), true, hour, true).entrySet()) sum += e.getValue();
        return sum;
    }

    private static int kcal(int steps) { return steps * 4 / 100; }

    private boolean isBand(String address) { return address != null && address.equalsIgnoreCase(mac); }

    private static BleDevice find(List<BleDevice> list, String address) {
        for (BleDevice d : list) if (d.getMac() != null && d.getMac().equalsIgnoreCase(address)) return d;
        return null;
    }

    private void post(Object token, long delay, Runnable r) {
        handler().postAtTime(r, token, SystemClock.uptimeMillis() + delay);
    }

    private Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    private static Calendar at(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c;
    }

    private static long hourOf(long time) {
        Calendar c = at(time);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static long dayStart(long time) {
        Calendar c = at(hourOf(time));
        c.set(Calendar.HOUR_OF_DAY, 0);
        return c.getTimeInMillis();
    }

    /** {year, month (1-12), day, hour, minute}. */
    static int[] fields(long time) {
        Calendar c = at(time);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
    }

    /** A command frame: its code and a time as four bytes of epoch seconds. */
    static byte[] frame(int code, long time) {
        long s = time / 1000;
        return new byte[]{(byte) code, (byte) (s >> 24), (byte) (s >> 16), (byte) (s >> 8), (byte) s};
    }
}
