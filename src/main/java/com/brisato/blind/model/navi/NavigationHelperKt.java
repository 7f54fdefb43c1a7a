/*
 * Converts between PlaceLink and android Location in both directions, treating position index 0 as
 * latitude and index 1 as longitude.
 */
package com.brisato.blind.model.navi;

import android.location.Location;

import com.brisato.blind.model.data.place.PlaceLink;

import org.jetbrains.annotations.NotNull;

public final class NavigationHelperKt {
    @NotNull
    public static final Location toLocation(@NotNull PlaceLink place) {
        // Empty provider string; only coordinates are set, so accuracy, time and altitude keep
        // their defaults.
        Location location = new Location("");
        location.setLatitude(place.getPosition()[0]);
        location.setLongitude(place.getPosition()[1]);
        return location;
    }

    @NotNull
    public static final PlaceLink toPlace(@NotNull Location location) {
        // Every converted location gets the same fixed name, whatever its coordinates.
        return new PlaceLink(new double[]{location.getLatitude(), location.getLongitude()}, "Current location");
    }
}
