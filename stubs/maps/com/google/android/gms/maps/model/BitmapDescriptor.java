// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps needs Play services, which no
// machine here has): the image of a marker, kept as its source (a resource id or a Bitmap); nothing is drawn.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    private final Object mSource;

    BitmapDescriptor(Object source) {
        mSource = source;
    }
}
