/*
 * Holds a coordinate pair and converts it to an Android Location.
 */
package com.brisato.blind.model.data.routing

import android.location.Location

data class Position (var latitude: Double,
                      var longitude: Double){
    /**
     * Only latitude and longitude are set; other Location fields keep their defaults.
     */
    fun toLocation(): Location {
        val location = Location("")
        location.latitude = this.latitude
        location.longitude = this.longitude
        return location
    }

}
