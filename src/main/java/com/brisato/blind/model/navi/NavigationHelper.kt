/*
 * Holds the shared state of one trip being planned: departure, arrival, an ordered set of
 * waypoints, the chosen transit type and a route cache keyed by transit type. Changing the
 * departure or arrival, or adding or removing a waypoint, empties transportRoute, so cached routes
 * are dropped whenever these places change. Waypoints sit in a map under the keys waypoint0,
 * waypoint1 and so on, and readers walk those indices in order, so add and remove keep the indices
 * without gaps.
 */
package com.brisato.blind.model.navi

import android.util.Log
import com.brisato.blind.model.data.place.PlaceLink
import com.brisato.blind.model.data.routing.RouteType
import com.brisato.blind.util.enums.TransitTypeEnum

class NavigationHelper {
	companion object {
		private var INSTANCE: NavigationHelper? = null
		@Synchronized
		fun instance(): NavigationHelper {
			if (INSTANCE == null) {
				INSTANCE = NavigationHelper()
			}
			return INSTANCE!!
		}
	}

	var noWalkingRoute: Boolean = false
	var noPublicTransportRoute: Boolean = false


    /**
     * Changing the departure or the arrival place clears every cached route.
     */
	var departurePlace: PlaceLink? = null
        set(value) {
            field = value
            clearRouteCache()
        }
    var arrivalPlace: PlaceLink? = null
        set(value) {
            field = value
            clearRouteCache()
        }
	val waypoints: HashMap<String, PlaceLink> = HashMap()
	var transitType: TransitTypeEnum = TransitTypeEnum.WALKING
	var currentPlace: PlaceLink? = null
	val transportRoute : HashMap<TransitTypeEnum, RouteType> = HashMap()

	/**
	 * The new key uses the current count, so the place lands after the existing ones: with
	 * waypoint0 and waypoint1 present, it becomes waypoint2.
	 */
	fun addWaypoint(place: PlaceLink) {
		val size = getWaypoints().size
		waypoints.put("waypoint${size}", place)
        clearRouteCache()
	}

	/**
	 * Returns the same RouteType unchanged. For each maneuver whose instruction holds a length
	 * span, it logs the text between the 21-character opening tag and the next closing span tag.
	 */
	fun checkManeuversForCorrection(routeType: RouteType) :RouteType{
		if (routeType.leg!= null) {
			for (leg in routeType.leg) {
				if (leg.maneuver != null) {
					for (maneuver in leg.maneuver!!) {
						if (maneuver.instruction.indexOf("<span class=\"length\">") != -1) {
							val spanStart = maneuver.instruction.indexOf("<span class=\"length\">")
							val spanEnd = maneuver.instruction.indexOf("</span>", spanStart+21)
							val distance = maneuver.instruction.substring(spanStart+21, spanEnd)
							Log.d("asdfrg", "distance - $distance")
						}
					}
				}
			}
		}
		return routeType
	}
	fun removeWaypoint(place: PlaceLink) {
        // An unknown place yields an empty key, so nothing is removed, but the map is still
        // renumbered and the cache cleared.
        val key = waypoints.entries.firstOrNull { it.value == place }?.key ?: ""
        if (key.isNotEmpty())
            waypoints.remove(key)
        // the later waypoints move up one index, so getWaypoints still finds them by index
        val rest = waypoints.toSortedMap(compareBy { it.removePrefix("waypoint").toInt() }).values.toList()
        waypoints.clear()
        rest.forEachIndexed { i, p -> waypoints["waypoint$i"] = p }
        clearRouteCache()
	}

    private fun clearRouteCache(){
        transportRoute.clear()
    }

	private fun removeWaypoints() {
        arrivalPlace = null
        departurePlace = null
        waypoints.clear()
        clearRouteCache()
	}

	fun clear() {
        removeWaypoints()
		// Resets the transit type and both no-route flags, but leaves currentPlace as it is.
		transitType = TransitTypeEnum.WALKING
		noWalkingRoute = false
		noPublicTransportRoute = false
	}

	fun getAllWaypoints(): ArrayList<PlaceLink> {
		// With no current place the list is empty even when a departure is set. Otherwise it runs
		// departure (or the current place), then the waypoints by index, then the arrival if one
		// is set.
		if (currentPlace == null)
			return arrayListOf()
		var result = ArrayList<PlaceLink>()
		var place = departurePlace ?: currentPlace
		result.add(place!!)
		for (i in 0 until waypoints.size) {
			place = waypoints["waypoint${i}"]
			if (place != null)
				result.add(place)
		}
		place = arrivalPlace
		place?.let {
			result.add(place!!)
		}
		return result
	}

	@JvmName("getWaypointList")
	fun getWaypoints() : ArrayList<PlaceLink>{
        val result = ArrayList<PlaceLink>()
        for (i in 0 until waypoints.size) {
            val place = waypoints["waypoint${i}"]
            place?.let {
                result.add(place)
            }
        }
        return result
    }

    fun getFromCurrentLocation(): Boolean {
        // True when no departure is set or its id is null or empty.
        val dp = departurePlace ?: return true
        return dp.id.isNullOrEmpty()
    }

}
