// Stand-in for com.google.android.gms.maps.model.JointType (Google Maps needs Play services, which no machine here
// has): how a polyline's segments are joined.
package com.google.android.gms.maps.model;

public final class JointType {

    public static final int ROUND = 2;

    private JointType() {
    }
}
