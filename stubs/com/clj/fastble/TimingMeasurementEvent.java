// Stand-in for the band's vendor BLE library (com.clj.fastble): an hourly record the band sends on a data sync: the day's steps up to the end of that
// hour and the vitals measured in it.
package com.clj.fastble;

public class TimingMeasurementEvent {
    public final int year, month, day, hour, step, kcal, heartRate, bloodOxygen, systolicPressure, diastolicPressure, fatigue, immunity;
    public final float temperature;

    public TimingMeasurementEvent(int year, int month, int day, int hour, int step, int kcal, int heartRate, int bloodOxygen,
                                  int systolicPressure, int diastolicPressure, int fatigue, int immunity, float temperature) {
        this.year = year; this.month = month; this.day = day; this.hour = hour; this.step = step; this.kcal = kcal;
        this.heartRate = heartRate; this.bloodOxygen = bloodOxygen; this.systolicPressure = systolicPressure;
        this.diastolicPressure = diastolicPressure; this.fatigue = fatigue; this.immunity = immunity; this.temperature = temperature;
    }

    @Override public String toString() {
        return "TimingMeasurementEvent{" + year + "-" + month + "-" + day + " " + hour + "h, step=" + step + ", kcal=" + kcal
                + ", hr=" + heartRate + ", spo2=" + bloodOxygen + ", bp=" + systolicPressure + "/" + diastolicPressure
                + ", fatigue=" + fatigue + ", immunity=" + immunity + ", temp=" + temperature + "}";
    }
}
