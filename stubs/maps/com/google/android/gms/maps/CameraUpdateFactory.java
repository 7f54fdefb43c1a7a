// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (Google Maps needs Play services, which no machine
// here has): makes the camera moves GoogleMap.moveCamera / animateCamera take.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate(cameraPosition, null);
    }

    /** Nothing is drawn, so the view size and padding do not change where the camera goes. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate(null, bounds);
    }
}
