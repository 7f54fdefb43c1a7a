// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps needs Play services, which no machine here
// has): a camera move made by CameraUpdateFactory and applied by GoogleMap.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private final CameraPosition mPosition;
    private final LatLngBounds mBounds;

    CameraUpdate(CameraPosition position, LatLngBounds bounds) {
        mPosition = position;
        mBounds = bounds;
    }

    /** The camera after this move; a bounds move centres the bounds, north up, at the current zoom. */
    CameraPosition applyTo(CameraPosition current) {
        if (mPosition != null) {
            return mPosition;
        }
        LatLng center = new LatLng((mBounds.southwest.latitude + mBounds.northeast.latitude) / 2,
                (mBounds.southwest.longitude + mBounds.northeast.longitude) / 2);
        // Google Maps zooms to fit the bounds in the view; a bounds move here keeps the zoom.
        return new CameraPosition(center, current.zoom, 0f, 0f);
    }
}
