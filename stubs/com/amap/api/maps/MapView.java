// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map view (a native renderer in the SDK) as a plain view that draws a
// grid, the markers (their images, anchored at the bottom centre) and the my-location dot, around the camera centre in Web
// Mercator at the camera zoom. It draws nothing until map privacy consent is given (MapsInitializer). The owner forwards its
// lifecycle; the camera survives onSaveInstanceState/onCreate. A tap on a marker is handed to the map.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import java.util.List;

public class MapView extends FrameLayout {
    /**
     * Only a tap reaches the map here: a drag or pinch leaves the camera where it is, unlike AMap,
     * whose MapView pans and zooms by gesture unless its UiSettings turn that off.
     */
    private static final String STATE = "amap_stand_in_camera";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private final AMap map = new AMap(this);
    private boolean resumed, destroyed;
    private float downX, downY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    public AMap getMap() { return map; }

    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(STATE);
        if (camera != null && camera.length == 3) map.setCamera(new LatLng(camera[0], camera[1]), (float) camera[2]);
    }

    public void onResume() {
        resumed = true;
        map.onResume();
    }

    public void onPause() {
        resumed = false;
        map.onPause();
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDoubleArray(STATE, new double[]{map.target().latitude, map.target().longitude, map.zoom()});
    }

    public void onDestroy() {
        resumed = false;
        destroyed = true;
        map.destroy();
        invalidate();
    }

    boolean isResumed() { return resumed && !destroyed; }

    /** Screen position of a point: Web Mercator, 256 dp tiles, camera centre in the middle of the view. */
    private float[] toScreen(LatLng p) {
        double size = 256 * dp * Math.pow(2, map.zoom());
        double[] a = mercator(p, size), c = mercator(map.target(), size);
        return new float[]{(float) (a[0] - c[0] + getWidth() / 2.0), (float) (a[1] - c[1] + getHeight() / 2.0)};
    }

    private static double[] mercator(LatLng p, double size) {
        double lat = Math.toRadians(Math.max(-85, Math.min(85, p.latitude)));
        return new double[]{(p.longitude + 180) / 360 * size, (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * size};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (destroyed || !MapsInitializer.privacyOk()) {
            canvas.drawColor(Color.LTGRAY);
            return;
        }
        canvas.drawColor(0xFFF2EFE9);
        paint.setColor(0xFFE0DCD3);
        for (float x = 0; x < getWidth(); x += 64 * dp) canvas.drawLine(x, 0, x, getHeight(), paint);
        for (float y = 0; y < getHeight(); y += 64 * dp) canvas.drawLine(0, y, getWidth(), y, paint);
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getPosition() == null) continue;
            float[] s = toScreen(m.getPosition());
            Bitmap icon = m.getIcon() == null ? null : m.getIcon().getBitmap();
            if (icon != null) canvas.drawBitmap(icon, s[0] - icon.getWidth() / 2f, s[1] - icon.getHeight(), paint);
            else {
                paint.setColor(Color.RED);
                canvas.drawCircle(s[0], s[1] - 8 * dp, 8 * dp, paint);
            }
        }
        LatLng me = map.myLocationToDraw();
        if (me != null) {
            float[] s = toScreen(me);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(s[0], s[1], 8 * dp, paint);
            paint.setColor(0xFF2F80ED);
            canvas.drawCircle(s[0], s[1], 6 * dp, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP || destroyed) return true;
        float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) return true;
        List<Marker> markers = map.getMapScreenMarkers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            if (m.getPosition() == null) continue;
            float[] s = toScreen(m.getPosition());
            Bitmap icon = m.getIcon() == null ? null : m.getIcon().getBitmap();
            float w = icon == null ? 16 * dp : icon.getWidth(), h = icon == null ? 16 * dp : icon.getHeight();
            if (event.getX() >= s[0] - w / 2 && event.getX() <= s[0] + w / 2 && event.getY() >= s[1] - h && event.getY() <= s[1]) {
                map.onMarkerTapped(m);
                return true;
            }
        }
        return true;
    }
}
