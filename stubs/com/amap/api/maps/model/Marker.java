// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a marker on the map, as added from its options.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) { this.options = options; }

    public LatLng getPosition() { return options.getPosition(); }

    public BitmapDescriptor getIcon() { return options.getIcon(); }
}
