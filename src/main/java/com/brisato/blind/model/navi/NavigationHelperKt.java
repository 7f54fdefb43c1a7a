package com.brisato.blind.model.navi;

import android.location.Location;

import com.brisato.blind.model.data.place.PlaceLink;

import org.jetbrains.annotations.NotNull;

public final class NavigationHelperKt {
    @NotNull
    public static final Location toLocation(@NotNull PlaceLink $this$toLocation) {
        // Provider name is empty; only latitude and longitude are set.
        Location location = new Location("");
        // Index 0 is latitude and 1 is longitude, the order toPlace writes.
        location.setLatitude((double)$this$toLocation.getPosition()[0]);
        location.setLongitude((double)$this$toLocation.getPosition()[1]);
        return location;
    }

    @NotNull
    public static final PlaceLink toPlace(@NotNull Location $this$toPlace) {
        // Array order matches what toLocation reads back.
        PlaceLink place = new PlaceLink(new double[]{$this$toPlace.getLatitude(), $this$toPlace.getLongitude()}, "Current location");
        return place;
    }
}
