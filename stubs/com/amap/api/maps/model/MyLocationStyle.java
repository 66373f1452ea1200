// Stand-in for the AMap 3D map SDK (com.amap.api.maps): how the my-location layer behaves (SHOW draws the dot; LOCATE also moves
// the camera to it once), how often it updates, and whether the dot is drawn.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_SHOW = 0;
    public static final int LOCATION_TYPE_LOCATE = 1;
    private int type = LOCATION_TYPE_LOCATE;
    private long interval = 1000;
    private boolean show = true;

    public MyLocationStyle myLocationType(int type) { this.type = type; return this; }

    public MyLocationStyle interval(long interval) { this.interval = interval; return this; }

    public MyLocationStyle showMyLocation(boolean show) { this.show = show; return this; }

    public int getMyLocationType() { return type; }

    public long getInterval() { return interval; }

    public boolean isMyLocationShowing() { return show; }
}
