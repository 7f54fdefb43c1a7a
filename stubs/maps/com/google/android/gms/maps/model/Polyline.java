// Stand-in for com.google.android.gms.maps.model.Polyline (Google Maps needs Play services, which no machine here
// has): a line that a GoogleMap stand-in keeps until it is removed.
package com.google.android.gms.maps.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final List<Polyline> mMapPolylines;
    private final List<LatLng> mPoints;
    private float mWidth = 10f;
    private int mColor = Color.BLACK;
    private int mJointType;

    /** Made by GoogleMap.addPolyline: mapPolylines is the map's list. */
    public Polyline(PolylineOptions options, List<Polyline> mapPolylines) {
        mMapPolylines = mapPolylines;
        mPoints = new ArrayList<>(options.points);
    }

    public float getWidth() {
        return mWidth;
    }

    public void setWidth(float width) {
        mWidth = width;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getJointType() {
        return mJointType;
    }

    public void setJointType(int jointType) {
        mJointType = jointType;
    }

    public void remove() {
        mMapPolylines.remove(this);
    }
}
