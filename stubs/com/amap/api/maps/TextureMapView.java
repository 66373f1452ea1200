// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map view drawn into a texture in the SDK; here the same plain MapView.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {
    public TextureMapView(Context context, AttributeSet attrs) { super(context, attrs); }
}
