// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Maps needs Play services, which no machine
// here has): told when the map of a SupportMapFragment is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
