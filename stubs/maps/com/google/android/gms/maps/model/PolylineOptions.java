// Stand-in for com.google.android.gms.maps.model.PolylineOptions (Google Maps needs Play services, which no machine
// here has): the points GoogleMap.addPolyline makes a polyline from.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {

    final List<LatLng> points = new ArrayList<>();

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }
}
