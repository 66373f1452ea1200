// Stand-in for AMap's location client (com.amap.api.location.AMapLocationClient; the rest of com.amap.api:location,
// the option, listener and AMapLocation, is the served package). The served client locates through AMap's servers,
// which no run here can reach, so it never hands a position on. This one keeps its privacy check and takes the
// device's own position from Android's LocationManager: the network provider in Battery_Saving, GPS in
// Device_Sensors, both in Hight_Accuracy, at the option's interval.
package com.amap.api.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapLocationClient {
    private static boolean privacyShown, privacyAgreed;
    private final LocationManager manager;
    private final List<AMapLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final LocationListener platform = location -> {
        AMapLocation found = new AMapLocation(location);
        for (AMapLocationListener l : listeners) l.onLocationChanged(found);
    };
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) throw new Exception("AMap location: the privacy policy was not shown and agreed to");
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) { privacyShown = isContains && isShow; }

    public static void updatePrivacyAgree(Context context, boolean isAgree) { privacyAgreed = isAgree; }

    public void setLocationListener(AMapLocationListener listener) { listeners.add(listener); }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    public void startLocation() {
        AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
        if (mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors)
            manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, option.getInterval(), 0f, platform, Looper.getMainLooper());
        if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving)
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0f, platform, Looper.getMainLooper());
    }

    public void stopLocation() { manager.removeUpdates(platform); }
}
