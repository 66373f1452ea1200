// Stand-in for the band's vendor BLE library (com.clj.fastble): the results of a one-key measurement.
package com.clj.fastble.event;

public class OnceKeyMeasureEvent {
    public final int heartRate, bloodOxygen, systolicPressure, diastolicPressure, immunity;
    public final float temperature;

    public OnceKeyMeasureEvent(int heartRate, int bloodOxygen, int systolicPressure, int diastolicPressure, int immunity, float temperature) {
        this.heartRate = heartRate; this.bloodOxygen = bloodOxygen; this.systolicPressure = systolicPressure;
        this.diastolicPressure = diastolicPressure; this.immunity = immunity; this.temperature = temperature;
    }

    @Override public String toString() {
        return "OnceKeyMeasureEvent{hr=" + heartRate + ", spo2=" + bloodOxygen + ", bp=" + systolicPressure + "/"
                + diastolicPressure + ", immunity=" + immunity + ", temp=" + temperature + "}";
    }
}
