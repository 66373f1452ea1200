// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the privacy consent the map needs before it draws. The app records consent
// only here, as with AMap's combined SDK, so it is handed on to the location client (a stand-in too) and the served search SDK, which check their own.
package com.amap.api.maps;

import android.content.Context;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.ServiceSettings;

public class MapsInitializer {
    private static boolean privacyContains, privacyShown, privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShown = isShow;
        AMapLocationClient.updatePrivacyShow(context, isContains, isShow);
        ServiceSettings.updatePrivacyShow(context, isContains, isShow);
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
        AMapLocationClient.updatePrivacyAgree(context, isAgree);
        ServiceSettings.updatePrivacyAgree(context, isAgree);
    }

    /** True once the privacy policy naming the map was shown and agreed to. */
    static boolean privacyOk() { return privacyContains && privacyShown && privacyAgreed; }
}
