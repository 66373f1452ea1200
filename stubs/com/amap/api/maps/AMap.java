// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map controller of a MapView. It keeps the camera, the markers added
// (readable through getMapScreenMarkers()) and the my-location layer, whose fix is the device's last known
// location from Android's LocationManager (none without location permission), read every style interval while the view is resumed.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 10;
    private OnMarkerClickListener markerClickListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled, located;
    private LatLng myLocation;
    private final Runnable locationTick = this::updateMyLocation;

    AMap(MapView view) { this.view = view; }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /** Removes every marker; the my-location layer goes too unless it is kept. */
    public void clear(boolean isKeepMyLocationOverlay) {
        markers.clear();
        if (!isKeepMyLocationOverlay) setMyLocationEnabled(false);
        view.invalidate();
    }

    public List<Marker> getMapScreenMarkers() { return new ArrayList<>(markers); }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    /** Applied at once (the stand-in draws no animation). */
    public void animateCamera(CameraUpdate update) {
        if (update.target != null) target = update.target;
        if (update.zoom != null) zoom = Math.max(3, Math.min(20, update.zoom));
        view.invalidate();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        located = false;
        if (myLocationEnabled) updateMyLocation();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        located = false;
        if (enabled) updateMyLocation();
        else {
            view.removeCallbacks(locationTick);
            myLocation = null;
            view.invalidate();
        }
    }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    void onResume() { if (myLocationEnabled) updateMyLocation(); }

    void onPause() { view.removeCallbacks(locationTick); }

    private void updateMyLocation() {
        view.removeCallbacks(locationTick);
        if (!myLocationEnabled || !view.isResumed()) return;
        Location best = null;
        LocationManager lm = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
            for (String provider : lm.getProviders(true)) {
                try {
                    Location l = lm.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
                } catch (SecurityException | IllegalArgumentException ignored) {
                    // no permission or no such provider: no fix from it
                }
            }
        }
        if (best != null) {
            myLocation = new LatLng(best.getLatitude(), best.getLongitude());
            if (myLocationStyle.getMyLocationType() == MyLocationStyle.LOCATION_TYPE_LOCATE && !located) {
                located = true;
                target = myLocation;
            }
            view.invalidate();
        }
        view.postDelayed(locationTick, Math.max(1000, myLocationStyle.getInterval()));
    }

    LatLng myLocationToDraw() { return myLocationEnabled && myLocationStyle.isMyLocationShowing() ? myLocation : null; }

    /** A tap on a marker goes to the listener; unless it consumes the tap, the camera centres on the marker. */
    void onMarkerTapped(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return;
        animateCamera(new CameraUpdate(marker.getPosition(), null));
    }

    LatLng target() { return target; }

    float zoom() { return zoom; }

    void setCamera(LatLng target, float zoom) { animateCamera(new CameraUpdate(target, zoom)); }

    void destroy() {
        setMyLocationEnabled(false);
        markers.clear();
    }
}
