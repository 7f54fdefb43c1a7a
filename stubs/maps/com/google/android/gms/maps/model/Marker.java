// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps needs Play services, which no machine here
// has): a marker that a GoogleMap stand-in keeps until it is removed.
package com.google.android.gms.maps.model;

import java.util.List;
import java.util.function.Consumer;

public final class Marker {

    private final List<Marker> mMapMarkers;
    private final Consumer<Marker> mInfoWindowShower;
    private LatLng mPosition;
    private String mTitle;
    private float mRotation;
    private Object mTag;

    /** Made by GoogleMap.addMarker: mapMarkers is the map's list, infoWindowShower builds this marker's window. */
    public Marker(MarkerOptions options, List<Marker> mapMarkers, Consumer<Marker> infoWindowShower) {
        mMapMarkers = mapMarkers;
        mInfoWindowShower = infoWindowShower;
        mPosition = options.position;
        // Only position and title are taken from the options; the icon and anchor are dropped,
        // while Google Maps draws the marker with them.
        mTitle = options.title;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(LatLng position) {
        mPosition = position;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public float getRotation() {
        return mRotation;
    }

    public void setRotation(float rotation) {
        mRotation = rotation;
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public void showInfoWindow() {
        mInfoWindowShower.accept(this);
    }

    public void remove() {
        mMapMarkers.remove(this);
    }
}
