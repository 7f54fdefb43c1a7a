/*
 * Holds one intersection from the parsed OSM strings; toLocation turns its text coordinates into
 * an Android Location.
 */
package com.brisato.blind.model.data.osm

import android.location.Location

/**
 * A node shared by at least two streets. Two intersections are equal when their node id and
 * coordinates are; the ways and the distance measured to it are left out.
 */
data class OSMInterception(
    var identifier: String? = null,
    var latitude: String? = null,
    var longitude: String? = null
) {
    var ways: ArrayList<OSMWay> = arrayListOf()
    /**
     * Set by the caller after measuring; it stays 0 until then.
     */
    var distance: Float = 0f

    /**
     * Builds a new Location each call, holding only latitude and longitude.
     */
    fun toLocation(): Location {
        val location = Location("")
        // A null coordinate becomes 0.0, and a string that is not a number throws
        // NumberFormatException. For example, "51.5" gives 51.5.
        location.latitude = latitude?.toDouble() ?: 0.0
        location.longitude = longitude?.toDouble() ?: 0.0
        return location
    }
}
