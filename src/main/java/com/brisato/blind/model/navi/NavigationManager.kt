/*
 * Drives turn-by-turn guidance along one route. setRouteForNavigation flattens the route into a
 * polyline and an ordered maneuver list; each later update(location) call checks the user against
 * that polyline, moves through the maneuvers, reads them aloud or sends them as accessibility
 * announcements, and reports state through INavigationListener events. One Handler runs the
 * timers, and they share the state flags with update: the leaving-path countdown and
 * recalculation, the no-location watchdog, the periodic maneuver re-check, OSM intersection
 * polling and repeated alerts. The expected order is startNavigation, then setRouteForNavigation,
 * then update calls. endNavigation and route recalculation reset the state through
 * beforeRouteRecalculation.
 */
package com.brisato.blind.model.navi

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.os.Build
import android.os.Handler
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.R as CoreR
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.brisato.blind.R
import com.brisato.blind.ViaoptaNavApp
import com.brisato.blind.model.data.Error
import com.brisato.blind.model.data.osm.OSMInterception
import com.brisato.blind.model.data.routing.Maneuver
import com.brisato.blind.model.data.routing.RouteType
import com.brisato.blind.model.data.routing.Waypoint
import com.brisato.blind.model.manager.DAO
import com.brisato.blind.model.manager.PrefManager
import com.brisato.blind.model.navi.NavigationManagerKt.INTERCEPTION_DETECTION_RADIUS_M
import com.brisato.blind.model.navi.NavigationManagerKt.INTERCEPTION_NEAR_BY_RADIUS_M
import com.brisato.blind.model.navi.NavigationManagerKt.LEAVING_PATH_TOLERANCE_MS
import com.brisato.blind.model.navi.NavigationManagerKt.LEAVING_STATION_THRESHOLD_M
import com.brisato.blind.model.navi.NavigationManagerKt.MANEUVER_RECHECK_TOLERANCE_MS
import com.brisato.blind.model.navi.NavigationManagerKt.MANEUVER_THRESHOLD_M
import com.brisato.blind.model.navi.NavigationManagerKt.NO_LOCATION_UPDATE_DELAY_MS
import com.brisato.blind.model.navi.NavigationManagerKt.ON_POLYLINE_PRECISE_TOLERANCE_M
import com.brisato.blind.model.navi.NavigationManagerKt.ON_POLYLINE_TOLERANCE_M
import com.brisato.blind.model.navi.NavigationManagerKt.OSM_MAP_BOX_DELAY_MS
import com.brisato.blind.model.navi.NavigationManagerKt.OSM_MAP_BOX_NO_LOCATION_DELAY_MS
import com.brisato.blind.model.navi.NavigationManagerKt.ROUTE_RECALCULATION_DELAY_MS
import com.brisato.blind.model.tts.TTS
import com.brisato.blind.util.AccessibilityUtils
import com.brisato.blind.util.MetricUtils
import com.brisato.blind.util.VibrationUtils
import com.brisato.blind.util.asString
import com.brisato.blind.util.enums.TransitTypeEnum
import com.brisato.blind.util.getActionIcon
import com.brisato.blind.util.getEndPoint
import com.brisato.blind.util.html2string
import com.brisato.blind.util.interfaces.IDAOCallback
import com.brisato.blind.util.localize
import com.brisato.blind.util.toLatLng
import com.brisato.blind.util.toLocation
import com.brisato.blind.view.control.ControlActivity
import java.util.ArrayList

/** @see NavigationHelper
 * @see INavigationListener */

class NavigationManager {

    companion object {

        /**
         * Created lazily by instance() and then shared by every caller.
         */
        private var INSTANCE: NavigationManager? = null

        /**
         * Synchronized, so concurrent first calls still create only one manager.
         */
        @Synchronized
        fun instance(): NavigationManager {
            if (INSTANCE == null) {
                INSTANCE = NavigationManager()
            }
            return INSTANCE as NavigationManager
        }
    }

    interface INavigationListener {
        /**
         * data depends on the event: END_NAVIGATION carries true or the log builder,
         * MANEUVER_UPDATE carries the Location or nothing, INTERCEPTION_UPDATE carries the
         * intersection or null, ROUTE_RECALCULATION_FAILED carries the Error, and
         * NAVIGATION_LOG_UPDATE carries the log builder.
         */
        fun onEventUpdate(event: Event, data: Any? = null)
    }

    enum class Event {
        LEAVING_PATH, PATH_LEFT, RETURN_TO_PATH, MANEUVER_UPDATE, ROUTE_RECALCULATION_START, ROUTE_RECALCULATION_FAILED,
        ROUTE_RECALCULATED,  ARRIVING_TO_LOCATION, END_NAVIGATION, INTERCEPTION_UPDATE, NO_GPS_SIGNAL, NAVIGATION_LOG_UPDATE, RESUME_NAVIGATION, PAUSE_NAVIGATION
    }

    private var route: RouteType? = null

    /**
     * The maneuver being guided now. Its instruction is what readInstruction speaks and what the
     * notification shows.
     */
    var currentManeuver: Maneuver? = null
    /**
     * Set by id lookup in setRouteForNavigation and determineCurrentManeuver, but by list position
     * in stepToNext. null at the final entry.
     */
    var nextManeuver: Maneuver? = null
    private var currentLocation: Location? = null
    private var nearIntersection: OSMInterception? = null
    private var listener: INavigationListener? = null

    private var logBuilder = StringBuilder("")
    private var leavingPathWarningLock = false
    /**
     * Set from TTS callbacks while an utterance plays with shouldWait. While it is true, update
     * skips the location and only asks for a maneuver re-check.
     */
    private var readingInstructions = false
    /**
     * Asks the next on-path update to run determineCurrentManeuver instead of normal stepping. Set
     * by timers, by off-path events and by a recalculated route.
     */
    private var shouldCheckManeuvers = false
    /**
     * Set when the step lands on an "enter" maneuver. Normal stepping is suspended until the user
     * is LEAVING_STATION_THRESHOLD_M away from it.
     */
    private var shouldWaitUntilLeaving = false
    private var lastManeuver = false
    /**
     * Set when a recalculation is requested without a known location. Each later update retries
     * the recalculation instead of guiding.
     */
    private var mustRecalculateRoute = false
    var hasOngoingNavigation = false
    /**
     * Set by pauseNavigation. update stores the location but otherwise returns until
     * resumeNavigation clears it.
     */
    private var isNavigationStopped = false
    /**
     * true from the first off-path update until the user is back on the polyline. It keeps the
     * warning from repeating on every update.
     */
    var leavingPath = false
    private var skippedManeuver = false
    /**
     * With public transport the leaving-path warning is never started.
     */
    private var usesPublicTransport = false
    private var hasNearIntersection = false

    /**
     * The whole route as "lat,lng" pairs parsed into LatLng. It is the reference for isUserOnPath.
     */
    private val routePolyline = arrayListOf<LatLng>()
    /**
     * Ordered maneuvers plus the added go-straight entries. Stepping, remaining distance and
     * remaining time all index into this list.
     */
    private val routeManeuvers = arrayListOf<Maneuver>()
    /**
     * Intersections already announced on this route, so each is spoken only once. Matching uses
     * the OSMInterception equality.
     */
    private val announcedInterceptions = arrayListOf<OSMInterception>()
    /**
     * Grows as OSM boxes around the user are fetched. Duplicates are filtered by equality.
     */
    private val interceptions = arrayListOf<OSMInterception>()

    /**
     * Every timer below is posted here. beforeRouteRecalculation removes all of them.
     */
    private val handler = Handler()

    private var previousReadDistance = 0f

    /**
     * Started 5 s after the leaving-path announcement; removed with the leaving-path timer.
     */
    private val leftPathRecalculationRunnable = Runnable {
        // Runs on the handler. The recalculated route arrives through routeRecalculation's
        // callback.
        listener?.onEventUpdate(Event.ROUTE_RECALCULATION_START)
        routeRecalculation()
    }

    /**
     * Fires if the user stays off path for LEAVING_PATH_TOLERANCE_MS. Returning to the path
     * cancels it in update. With automatic recalculation on, recalculation is scheduled; otherwise
     * navigation is ended with data true.
     */
    private val leavingPathRunnable = Runnable {
        log("leaving path timeout reached")
        if (PrefManager.instance().automaticRouteRecalculation) {
            readInstruction(localize("navigation_user_left_route"))
            handler.postDelayed(leftPathRecalculationRunnable, ROUTE_RECALCULATION_DELAY_MS)
        } else {
            listener?.onEventUpdate(Event.END_NAVIGATION, true)
        }
        currentManeuver?.instruction = localize("navigation_user_left_route")
        listener?.onEventUpdate(Event.MANEUVER_UPDATE)
        listener?.onEventUpdate(Event.PATH_LEFT)
    }

    /**
     * Posted at the end of each fully processed update and removed at the start of the next. It
     * fires only when no update arrives within NO_LOCATION_UPDATE_DELAY_MS, and then asks for a
     * maneuver re-check.
     */
    private val noLocationUpdateRunnable = Runnable {
        shouldCheckManeuvers = true
        listener?.onEventUpdate(Event.NO_GPS_SIGNAL)

    }

    /**
     * Reposts itself, so a maneuver re-check is requested every MANEUVER_RECHECK_TOLERANCE_MS
     * until beforeRouteRecalculation removes it.
     */
    private val skippedManeuverRunnable = object : Runnable {
        override fun run() {
            log("skipped maneuver timeout reached")
            shouldCheckManeuvers = true
            handler.postDelayed(this, MANEUVER_RECHECK_TOLERANCE_MS)
        }
    }

    /**
     * Polls OSM intersections around the user. Without a location it waits
     * OSM_MAP_BOX_NO_LOCATION_DELAY_MS and tries again. With a location it requests an 800 m
     * square (400 m half-side) and reposts after OSM_MAP_BOX_DELAY_MS, without waiting for the
     * response. Fetch errors are ignored.
     */
    private val osmMapBoxRunnable = object : Runnable {
        override fun run() {
            val delay: Long
            if (currentLocation == null) {
                delay = OSM_MAP_BOX_NO_LOCATION_DELAY_MS
            } else {
                val bounds = toBounds(currentLocation!!.toLatLng(), 400.0)
                DAO.instance().getOSMBox(bounds, object : IDAOCallback<ArrayList<OSMInterception>> {
                    override fun onObjectReady(`object`: ArrayList<OSMInterception>) {
                        if (`object`.isNotEmpty()) {
                            if (interceptions.isEmpty()) {
                                interceptions.addAll(`object`)
                            } else {
                                for (interception in `object`) {
                                    if (!interceptions.contains(interception)) {
                                        interceptions.add(interception)
                                    }
                                }
                            }
                        }
                    }

                    override fun onObjectError(error: Error) {}
                })
                delay = OSM_MAP_BOX_DELAY_MS
            }
            handler.postDelayed(this, delay)
        }
    }

    /**
     * Re-reads the current instruction. Each readInstruction call reschedules this runnable, so it
     * repeats every alertFrequency milliseconds while nothing else is spoken.
     */
    private val alertFrequencyRunnable = Runnable { readInstruction(true) }

    /**
     * The remaining distance and time are recomputed on every read from the current location and
     * the maneuver list. Both are 0 until a maneuver and a location exist.
     */
    val remainingDistance : Int
        get() = computeRemainingDistance()

    val remainingTime : Int
        get() = computeRemainingTime()

    /**
     * Each leg's maneuvers are added in order. Each may be followed by a go-straight entry built
     * from it, carrying its length as readable text. The last entry's instruction becomes the
     * arrival text. Guidance starts at index 1, so the list needs at least two entries. Events
     * sent here reach a listener only if startNavigation was called before.
     */
    fun setRouteForNavigation(route: RouteType) {
        // The log restarts with each new route.
        logBuilder.setLength(0)
        log("set route for navigation")

        routePolyline.clear()
        route.shape.forEach {
            val indexedShape = it.split(",")
            routePolyline.add(LatLng(indexedShape[0].toDouble(), indexedShape[1].toDouble()))
        }

        routeManeuvers.clear()
        route.leg.forEach {
            it.maneuver.forEach { maneuver ->
                routeManeuvers.add(maneuver)
                // Entries with no next maneuver, or with action "arrive", get no go-straight
                // companion. Walking entries get one, and so do public transport entries whose
                // action is not "leave".
                if (maneuver.nextManeuver == null || maneuver.action == "arrive") {
                    // Do nothing
                } else if(maneuver._type == TransitTypeEnum.WALKING.asString()){
                    routeManeuvers.add(
                        Maneuver(
                            maneuver,
                            localize("navigation_direction_go_straight").replace("{x}", MetricUtils.toReadableDistance(maneuver.length))
                        )
                    )
                } else if(maneuver._type == TransitTypeEnum.PUBLIC_TRANSPORT.asString() && maneuver.action != "leave"){
                    routeManeuvers.add(
                        Maneuver(
                            maneuver,
                            localize("navigation_direction_go_straight").replace("{x}", MetricUtils.toReadableDistance(maneuver.length))
                        )
                    )
                }
            }
        }
        routeManeuvers.last().instruction = "Arrival at ${NavigationHelper.instance().arrivalPlace?.title}"

        this.route = route

        // Intersection caches belong to the previous route and are dropped.
        interceptions.clear()
        announcedInterceptions.clear()

        currentManeuver = routeManeuvers[1]
        nextManeuver = routeManeuvers.firstOrNull { it.id == currentManeuver?.nextManeuver }
        listener?.onEventUpdate(Event.MANEUVER_UPDATE)

        previousReadDistance = currentManeuver!!.length.toFloat()

        // Read once per route, so a public transport route never triggers leaving-path warnings.
        usesPublicTransport = NavigationHelper.instance().transitType == TransitTypeEnum.PUBLIC_TRANSPORT

        // Starts the recurring re-check and the OSM polling loop. Both run until
        // beforeRouteRecalculation removes them.
        handler.postDelayed(skippedManeuverRunnable, MANEUVER_RECHECK_TOLERANCE_MS)
        handler.post(osmMapBoxRunnable)

        log("current manever set ${currentManeuver?.id}")
        log("next manever set ${nextManeuver?.id}")

        showManeuverNotification()
        readInstruction()
    }

    /**
     * Recalculates from the current location first. If no location is known yet, the next update
     * does the recalculation.
     */
    fun resumeNavigation() {
        log("resume navigation")
        routeRecalculation()
        isNavigationStopped = false
        listener?.onEventUpdate(Event.RESUME_NAVIGATION)
    }

    /**
     * Registers the listener and marks navigation as running. The route itself is set separately
     * by setRouteForNavigation.
     */
    fun startNavigation(listener: INavigationListener) {
        log("start navigation")
        this.listener = listener
        hasOngoingNavigation = true
        isNavigationStopped = false
    }

    // Square bounds around the center, corners at radius * sqrt(2)
    fun toBounds(center: LatLng, radiusInMeters: Double): LatLngBounds {
        // For example, a 400 m radius puts each corner about 565.7 m from the center, at bearings
        // 225° and 45°, which gives a box 800 m on a side.
        val distanceFromCenterToCorner = Math.sqrt(2.0) * radiusInMeters
        val southwestCorner = SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 225.0)
        val northeastCorner = SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 45.0)
        return LatLngBounds(southwestCorner, northeastCorner)
    }

    /**
     * Processing order matters. A paused navigation, a pending recalculation, a playing
     * instruction and a pending re-check each end the update early. Only the full path re-arms the
     * no-location watchdog.
     */
    fun update(currentLocation: Location) {
        Log.d("NavigationManager", "currentLocation ${currentLocation.latitude};${currentLocation.longitude}")

        log("location update (${currentLocation.latitude}, ${currentLocation.longitude})")
        log("mustRecalculateRoute=$mustRecalculateRoute")
        log("readingInstructions=$readingInstructions")
        log("shouldCheckManeuvers=$shouldCheckManeuvers")
        log("leavingPath=$leavingPath")

        this.currentLocation = currentLocation

        // Any update, even one returned early below, counts as a GPS signal.
        handler.removeCallbacks(noLocationUpdateRunnable)

        if (isNavigationStopped) {
            return
        }

        if (mustRecalculateRoute) {
            log("route must be recalculated, block update")
            routeRecalculation()
            return
        }

        if (readingInstructions) {
            log("ongoing instruction reading")
            shouldCheckManeuvers = true
            return
        }

        var isUserOnPath = isUserOnPath(currentLocation.toLatLng())

        // Public transport maneuvers always count as on path
        if (currentManeuver?._type == TransitTypeEnum.PUBLIC_TRANSPORT.asString()) {
            // Vehicles may not follow the walking polyline, so public transport maneuvers skip the
            // polyline check.
            isUserOnPath = true
        }

        log("isUserOnPath=$isUserOnPath")

        // Re-checking only while on path avoids picking a maneuver from a position away from the
        // route.
        if (shouldCheckManeuvers && isUserOnPath) {
            log("shouldCheckManeuver true, current maneuver must be checked")
            shouldCheckManeuvers = false
            determineCurrentManeuver(currentLocation)
            listener?.onEventUpdate(Event.MANEUVER_UPDATE)
            return
        }

        if  (currentManeuver != null){
            // Near intersection check and announcement; one found earlier is kept until
            // checkNearInterception clears it
            nearIntersection = findNearInterceptions(currentLocation) ?: nearIntersection
            // Each intersection is announced at most once per route, and only when junction
            // announcements are enabled.
            if (nearIntersection != null && !announcedInterceptions.contains(nearIntersection!!) && PrefManager.instance().junctionAnnouncement) {
                announcedInterceptions.add(nearIntersection!!)
                readInstruction(localize("navigation_junctions_around_user")
                    .replace("{x}",nearIntersection!!.ways.joinToString(";") { it.name }))
            }
            // Existing near intersection distance update
            checkNearInterception(currentLocation)

            showManeuverNotification()

            // On the first off-path update the countdown starts, the warning is spoken, and the
            // instruction is replaced. Returning early skips stepping while the user is off the
            // route.
            if (!isUserOnPath && !leavingPath && !usesPublicTransport) {
                log("user left its path, warning send to handler")
                handler.postDelayed(leavingPathRunnable, LEAVING_PATH_TOLERANCE_MS)
                readInstruction(localize("navigation_user_left_route"))
                currentManeuver?.instruction = localize("navigation_user_left_route")
                listener?.onEventUpdate(Event.MANEUVER_UPDATE)
                listener?.onEventUpdate(Event.LEAVING_PATH)
                shouldCheckManeuvers = true
                leavingPath = true
                return
            }

            // While still off path, the countdown already running decides what happens.
            if (!isUserOnPath && leavingPath) {
                return
            }

            // Back on path: both the countdown and any scheduled recalculation are cancelled.
            if (isUserOnPath && leavingPath) {
                log("user returned to its path")
                handler.removeCallbacks(leavingPathRunnable)
                handler.removeCallbacks(leftPathRecalculationRunnable)
                listener?.onEventUpdate(Event.RETURN_TO_PATH)
                leavingPath = false
                return
            }

            // At the last maneuver there is no next one to reach.
            val distanceFromNext = nextManeuver?.let { currentLocation.distanceTo(it.toLocation()) } ?: Float.MAX_VALUE
            // If nextManeuver is null, the distance is Float.MAX_VALUE, so the radius test below
            // can never pass at the final entry.
            log("distance from next maneuver ($distanceFromNext m)")
            // Keep the walking go-straight instruction's distance up to date
            if (currentManeuver!!._type == TransitTypeEnum.WALKING.asString()) {
                // Only entries whose id contains "_1" have their go-straight text refreshed with
                // the live distance to the next maneuver.
                if(currentManeuver != null && currentManeuver!!.id?.contains("_1") == true){
                    currentManeuver!!.instruction = localize("navigation_direction_go_straight").replace("{x}", MetricUtils.toReadableDistance(distanceFromNext.toInt()))
                }
            }
            // Check if user is within maneuver
            if (distanceFromNext < (MANEUVER_THRESHOLD_M + currentLocation.speed * 1.5f) && !shouldWaitUntilLeaving) {
                // The arrival radius grows with speed. At 2 m/s it is MANEUVER_THRESHOLD_M + 3 m.
                // It is not used while waiting to leave a station.
                log("user within next maneuver radius, step to the next maneuver")
                stepToNext()
                readInstruction()
                showManeuverNotification()
                handler.postDelayed(skippedManeuverRunnable, MANEUVER_RECHECK_TOLERANCE_MS)
                // A mid-route "arrive" (one that still has a next maneuver) pauses guidance after
                // it is announced.
                if (shouldPauseNavigation()) {
                    pauseNavigation()
                }
                if(lastManeuver){
                    log("arrived to last location")
                    listener?.onEventUpdate(Event.ARRIVING_TO_LOCATION)
                    return
                }
            }
            // Step on once the user has left the station radius
            if (shouldWaitUntilLeaving && currentLocation.distanceTo(currentManeuver?.toLocation()) > LEAVING_STATION_THRESHOLD_M) {
                // After an "enter" step, the following step happens only once the user is outside
                // the station radius around the current maneuver.
                log("user left station threshold radius, step to the next maneuver")
                shouldWaitUntilLeaving = false
                stepToNext()
                readInstruction()
                showManeuverNotification()
                handler.postDelayed(skippedManeuverRunnable, MANEUVER_RECHECK_TOLERANCE_MS)
            }
            showManeuverNotification()
            listener?.onEventUpdate(Event.MANEUVER_UPDATE, currentLocation)
            handler.postDelayed(noLocationUpdateRunnable, NO_LOCATION_UPDATE_DELAY_MS)
        }
    }

    /**
     * The full log is handed to the listener before it is cleared. Afterwards no events are
     * delivered until startNavigation sets a listener again.
     */
    fun endNavigation() {
        log("end navigation")
        listener?.onEventUpdate(Event.END_NAVIGATION, logBuilder)
        listener = null
        hasOngoingNavigation = false
        cancelNotification()
        beforeRouteRecalculation()
    }

    // Make sure that it is called before every route recalculation
    private fun beforeRouteRecalculation() {
        // Resets every flag and timer. routeManeuvers and logBuilder are kept;
        // setRouteForNavigation clears them for the next route.
        removeRouteFromNavigation()
        removeManeuvers()
        isNavigationStopped = false
        readingInstructions = false
        leavingPathWarningLock = false
        mustRecalculateRoute = false
        skippedManeuver = false
        leavingPath = false
        shouldCheckManeuvers = false
        lastManeuver = false
        shouldWaitUntilLeaving = false
        usesPublicTransport = false
        hasNearIntersection = false
        nearIntersection=null
        routePolyline.clear()
        interceptions.clear()
        announcedInterceptions.clear()
        handler.removeCallbacks(noLocationUpdateRunnable)
        handler.removeCallbacks(leavingPathRunnable)
        handler.removeCallbacks(leftPathRecalculationRunnable)
        handler.removeCallbacks(skippedManeuverRunnable)
        handler.removeCallbacks(osmMapBoxRunnable)
        handler.removeCallbacks(alertFrequencyRunnable)
    }

    /**
     * Tests against the whole route with geodesic segments and ON_POLYLINE_TOLERANCE_M.
     */
    private fun isUserOnPath(location: LatLng): Boolean = PolyUtil.isLocationOnPath(location, routePolyline, true, ON_POLYLINE_TOLERANCE_M)

    /**
     * Same test restricted to one maneuver's shape. The tolerance defaults to the wider
     * ON_POLYLINE_TOLERANCE_M.
     */
    private fun isUserOnManeuverPath(location: LatLng, maneuverPath: ArrayList<LatLng>, radius: Double = ON_POLYLINE_TOLERANCE_M): Boolean {
        return PolyUtil.isLocationOnPath(location, maneuverPath, true, radius)
    }


    /**
     * Returns the closest intersection within INTERCEPTION_DETECTION_RADIUS_M, or null. Missing
     * coordinates are treated as 0.0. hasNearIntersection is only set here, never cleared.
     */
    private fun findNearInterceptions(location: Location): OSMInterception? {
        log("searching for near interceptions")
        var minDistance = Float.MAX_VALUE
        var nearInterception: OSMInterception? = null
        interceptions.forEach {
            val intersectionLocation = Location("")
            intersectionLocation.latitude = (it.latitude?.toDouble() ?: 0.0)
            intersectionLocation.longitude = (it.longitude?.toDouble() ?: 0.0)
            val distance = intersectionLocation.distanceTo(location)
            if (distance < minDistance && distance < INTERCEPTION_DETECTION_RADIUS_M) {
                minDistance = distance
                nearInterception = it
                hasNearIntersection = true
                log("interception was found ${it.identifier} - ${it.ways.joinToString(";") { way -> way.name }}")
            }
        }
        if(nearInterception == null){
            log("no near interceptions")
        }
        return nearInterception
    }

    /**
     * Adds the travel times from the current entry to the end, plus the walking time to the
     * current maneuver's location at 1.4 m/s. For example, 70 m adds 50 s. If the entry is not in
     * the list, only the walking part counts.
     */
    private fun computeRemainingTime(): Int {
        var sum = 0
        currentManeuver ?: return sum
        currentLocation ?: return sum

        var index = routeManeuvers.indexOf(currentManeuver!!)

        if (index != -1) {
            for (i in index..routeManeuvers.lastIndex) {
                sum += routeManeuvers[i].travelTime
            }
        }

        val distanceFromNextManeuver = currentLocation!!.distanceTo(currentManeuver!!.toLocation())

        sum += (distanceFromNextManeuver / 1.4f).toInt()

        log("computing remaining time ($sum)")

        return sum
    }

    /**
     * Adds the lengths of all entries after the current one, plus the straight-line distance to
     * the current maneuver's end point. For example, lengths 120 and 80 after it and 35 m to its
     * end give 235.
     */
    private fun computeRemainingDistance(): Int {
        var sum = 0
        currentManeuver ?: return sum
        currentLocation ?: return sum

        var index = routeManeuvers.indexOf(currentManeuver!!)

        if (index != -1 && index < routeManeuvers.lastIndex) {
            for (i in (index + 1)..routeManeuvers.lastIndex) {
                sum += routeManeuvers[i].length
            }
        }

        val distanceFromNextManeuver = currentLocation!!.distanceTo(currentManeuver!!.getEndPoint())

        sum += distanceFromNextManeuver.toInt()


        log("computing remaining distance ($sum)")

        return sum
    }

    /**
     * Keeps the intersection distance updated while it is within INTERCEPTION_NEAR_BY_RADIUS_M.
     * Beyond that it is cleared, and the listener then receives null.
     */
    private fun checkNearInterception(location: Location) {
        if (nearIntersection != null) {
            log("measuring near interception distance")
            val distanceFromNext = nearIntersection!!.toLocation().distanceTo(location)
            if (distanceFromNext < INTERCEPTION_NEAR_BY_RADIUS_M) {
                nearIntersection!!.distance = distanceFromNext
                log("near interception within radius")
            } else {
                log("near interception out of radius")
                nearIntersection = null
                hasNearIntersection = false
            }

            listener?.onEventUpdate(Event.INTERCEPTION_UPDATE, nearIntersection)
        }
    }

    /**
     * Any spoken instruction restarts the alert countdown, so repeats only follow a full
     * alertFrequency interval with no other instruction spoken.
     */
    private fun resetAlertFrequencyTimer() {
        handler.removeCallbacks(alertFrequencyRunnable)
        handler.postDelayed(alertFrequencyRunnable, PrefManager.instance().alertFrequency)
    }

    /**
     * With accessibility enabled, an announcement event is sent instead, and readingInstructions
     * is never set, so updates are not blocked. With TTS, the flag follows shouldWait from start
     * until done or an error.
     */
    private fun readInstruction(instruction: String, shouldWait: Boolean = true) {
        // Restarting the alert countdown before speaking also means that the repeat run by
        // alertFrequencyRunnable schedules its own next repeat.
        log("reading instruction ($instruction), shouldWait = $shouldWait")
        resetAlertFrequencyTimer()

        if (AccessibilityUtils.isEnabled()) {
            val event = AccessibilityEvent.obtain()
            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            event.text.add(instruction)
            AccessibilityUtils.sendAccessibilityEvent(event)
        }else {
            TTS.instance().read(instruction, object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {
                    readingInstructions = shouldWait
                }

                override fun onDone(utteranceId: String?) {
                    readingInstructions = false
                }

                override fun onError(utteranceId: String?) {
                    readingInstructions = false
                }
            })
        }
    }

    /**
     * Speaks the current maneuver's instruction with HTML stripped.
     */
    private fun readInstruction(shouldWait: Boolean = true) {
        val maneuverInstruction = if (currentManeuver != null) {
            if (currentManeuver?.instruction == null) null
            else currentManeuver?.instruction!!.html2string()
        }else null

        readInstruction(maneuverInstruction.toString(), shouldWait)
    }

    /**
     * Posts or replaces the single ongoing notification with id 2, showing the current instruction
     * and a direction icon. If direction notifications are off, any existing one is removed
     * instead.
     */
    private fun showManeuverNotification() {
        if (!PrefManager.instance().notificationOnDirection) {
            cancelNotification()
            return
        }

        val builder: NotificationCompat.Builder

        var channelId = ""
        // Channels exist only from Android O. Creating an existing channel again has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createNotificationChannel("navigation_service", "NavigationService")
        }

        builder = NotificationCompat.Builder(ViaoptaNavApp.app, channelId)

        val notificationIntent = Intent(ViaoptaNavApp.app, ControlActivity::class.java)
        notificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val stackBuilder = TaskStackBuilder.create(ViaoptaNavApp.app)
        stackBuilder.addParentStack(ControlActivity::class.java)
        stackBuilder.addNextIntent(notificationIntent)

        val pendingIntent = PendingIntent.getActivity(ViaoptaNavApp.app, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        builder.setContentIntent(pendingIntent)
        builder.setSmallIcon(R.drawable.ic_stat_nav_notification)
        builder.color = ContextCompat.getColor(ViaoptaNavApp.app, R.color.colorPrimary)

        val action = String.format("%s", currentManeuver?.action)
        var directionIcon = getActionIcon(action, currentManeuver?.nextManeuver.isNullOrEmpty())

        // Below O_MR1 an oversized icon is scaled down, keeping its aspect ratio, to the compat
        // maximum. For example, 256×128 with a 64×64 maximum gives a scale of min(0.25, 0.5) =
        // 0.25, so the icon becomes 64×32.
        if (directionIcon != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            val resources = ViaoptaNavApp.app.resources
            val maxWidth = resources.getDimensionPixelSize(CoreR.dimen.compat_notification_large_icon_max_width)
            val maxHeight = resources.getDimensionPixelSize(CoreR.dimen.compat_notification_large_icon_max_height)
            val largeIconWidth = directionIcon.width
            val largeIconHeight = directionIcon.height

            if (largeIconWidth > maxWidth || largeIconHeight > maxHeight) {
                val largeIconScale = Math.min(maxWidth.toDouble() / Math.max(1, largeIconWidth).toDouble(), maxHeight.toDouble() / Math.max(1, largeIconHeight).toDouble())
                val width = Math.ceil(largeIconScale * largeIconWidth).toInt()
                val height = Math.ceil(largeIconScale * largeIconHeight).toInt()
                directionIcon = Bitmap.createScaledBitmap(directionIcon, width, height, true)
            }
        }
        builder.setLargeIcon(directionIcon)

        val title = "Ongoing navigation"
        val text = currentManeuver?.instruction?.html2string().toString()
        builder.setContentTitle(title)
        builder.setContentText(text)
        val bigStyle = NotificationCompat.BigTextStyle()
        bigStyle.bigText(text)
        builder.setStyle(bigStyle)
        builder.setOngoing(true)
        val notificationManager = ViaoptaNavApp.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(2, builder.build())
    }

    /**
     * Uses the same id 2 as showManeuverNotification.
     */
    private fun cancelNotification() {
        val notificationManager = ViaoptaNavApp.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(2)
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelId: String, channelName: String): String {
        // Low importance, so updating the notification does not make a sound.
        val chan = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        val service = ViaoptaNavApp.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(chan)
        return channelId
    }

    /**
     * Announces the intermediate arrival and blocks updates until resumeNavigation.
     */
    private fun pauseNavigation() {
        log("pause navigation")
        readInstruction(localize("navigation_destination_reached_message") + " " + localize("navigation_paused_message"))
        isNavigationStopped = true
        listener?.onEventUpdate(Event.PAUSE_NAVIGATION)
    }

    private fun removeRouteFromNavigation() {
        route = null
    }

    private fun removeManeuvers() {
        currentManeuver = null
        nextManeuver = null
    }

    /**
     * True only for an "arrive" maneuver that still has a next maneuver, that is, a waypoint and
     * not the destination.
     */
    private fun shouldPauseNavigation(): Boolean {
        if (currentManeuver?.action == "arrive" && nextManeuver != null) {
            return true
        }

        return false
    }

    /**
     * Moves by list position. For example, with lastIndex 4 and the current entry at index 2,
     * current becomes index 3 and next becomes index 4. From index 3, current becomes index 4 and
     * next becomes null. If the current entry is missing or already last, nothing moves, but the
     * flags are still set.
     */
    fun stepToNext() {
        val index = routeManeuvers.indexOf(currentManeuver)

        if (index != -1 && index < routeManeuvers.lastIndex) {
            currentManeuver = routeManeuvers[index + 1]
            if (index + 1 < routeManeuvers.lastIndex) {
                nextManeuver = routeManeuvers[index + 2]
            } else {
                nextManeuver = null
            }
        }

        // Entering a station means waiting until the user has left it, as checked in update.
        if (currentManeuver!!.action == "enter") {
            shouldWaitUntilLeaving = true
        }

        if (PrefManager.instance().vibrationOnNavigation) {
            VibrationUtils.vibrate()
        }

        // An empty or missing next id marks the final entry, which update reports as
        // ARRIVING_TO_LOCATION.
        lastManeuver = currentManeuver!!.nextManeuver == null || currentManeuver!!.nextManeuver?.isEmpty() == true

        log("current manever set ${currentManeuver?.id}")
        log("next manever set ${nextManeuver?.id}")
    }

    /**
     * Rebuilds the route from the current location to the remaining waypoints, meaning those whose
     * shapeIndex lies beyond the current maneuver's lastPoint. For example, waypoints at 0, 40, 90
     * and 150 with lastPoint 60 give waypoint0 as the current location, then the waypoints at 90
     * and 150.
     */
    fun routeRecalculation() {
        log("route recalculation starts")

        if (currentLocation == null) {
            // The flag makes each later update retry until a location is known.
            mustRecalculateRoute = true
            log("route recalculation aborted, no current location")
            return
        } else {
            log("route recalculation started")

            val waypoints = arrayListOf<Waypoint>()
            val lastPointIndex = currentManeuver!!.lastPoint
            route!!.waypoint.forEachIndexed { index, waypoint ->
                if (lastPointIndex < waypoint.shapeIndex) {
                    waypoints.add(waypoint)
                }
            }
            if (waypoints.size > 1) {
                waypoints.sortBy { it.shapeIndex }
            }
            val params = hashMapOf<String, String>()
            // A route with only two waypoints always goes straight to its final waypoint, whatever
            // lastPoint is.
            if (route!!.waypoint.size == 2) {
                params["waypoint0"] = "geo!${currentLocation!!.latitude},${currentLocation!!.longitude}"
                val currentWaypoint = route!!.waypoint.last()
                params["waypoint1"] = "geo!${currentWaypoint.originalPosition.latitude},${currentWaypoint.originalPosition.longitude}"
            } else {
                params["waypoint0"] = "geo!${currentLocation!!.latitude},${currentLocation!!.longitude}"
                waypoints.forEachIndexed { index, waypoint ->
                    params["waypoint${index + 1}"] = "geo!${waypoint.originalPosition.latitude},${waypoint.originalPosition.longitude}"
                }
            }

            DAO.instance().getRoute(params, NavigationHelper.instance().transitType, object : IDAOCallback<RouteType> {
                override fun onObjectReady(`object`: RouteType) {
                    log("recalculated route response successfully done")
                    listener?.onEventUpdate(Event.ROUTE_RECALCULATED)
                    // endNavigation resets state and drops the listener before the new route is
                    // set, so events after this point reach no listener unless startNavigation
                    // runs again. The re-check flag is set after setRouteForNavigation, so the
                    // first update relocates the user on the new route.
                    endNavigation()

                    NavigationHelper.instance().transportRoute.put(NavigationHelper.instance().transitType, `object`)

                    setRouteForNavigation(`object`)
                    shouldCheckManeuvers = true
                }

                override fun onObjectError(error: Error) {
                    log("recalculated route response failed - ${error.description}")
                    // No retry is scheduled. The failure is only reported.
                    mustRecalculateRoute = false
                    listener?.onEventUpdate(Event.ROUTE_RECALCULATION_FAILED, error)
                }
            })
        }
    }

    /**
     * First collects the maneuvers whose shape lies within the precise tolerance of the user. If
     * there are none, it retries with the wider default tolerance. If nothing is found, or every
     * match lies before the current entry, the re-check flag stays set for the next update.
     */
    private fun determineCurrentManeuver(location: Location) {
        log("searching for current maneuver")
        val validManeuvers = arrayListOf<Maneuver>()

        routeManeuvers.forEach { maneuver ->
            val maneuverPolyline = arrayListOf<LatLng>()
            maneuver.shape.forEach {
                val indexedShape = it.split(",")
                maneuverPolyline.add(LatLng(indexedShape[0].toDouble(), indexedShape[1].toDouble()))
            }

            if (isUserOnManeuverPath(location.toLatLng(), maneuverPolyline, ON_POLYLINE_PRECISE_TOLERANCE_M)) {
                validManeuvers.add(maneuver)
            }
        }

        log("number of valid maneuvers within user 5.0 m radius - ${validManeuvers.size}")

        if (validManeuvers.isEmpty()) {
            log("no maneuvers were found in 5.0 m radius, re-check within 15.0 m radius")
            routeManeuvers.forEach { maneuver ->
                val maneuverPolyline = arrayListOf<LatLng>()
                maneuver.shape.forEach {
                    val indexedShape = it.split(",")
                    maneuverPolyline.add(LatLng(indexedShape[0].toDouble(), indexedShape[1].toDouble()))
                }

                if (isUserOnManeuverPath(location.toLatLng(), maneuverPolyline)) {
                    validManeuvers.add(maneuver)
                }
            }

            log("number of valid maneuvers within user 15.0 m radius - ${validManeuvers.size}")
        }

        // A single match is taken directly. The next maneuver is found by id, and the phone
        // vibrates only if the maneuver changed.
        if (validManeuvers.size == 1) {
            val previousManeuver = currentManeuver
            currentManeuver = validManeuvers.single()
            nextManeuver = routeManeuvers.firstOrNull { it.id == currentManeuver!!.nextManeuver }
            lastManeuver = currentManeuver?.nextManeuver == null || currentManeuver?.nextManeuver?.isEmpty() == true

            log("search has 1 result, set ${currentManeuver?.id} as currentManeuver")
            if (previousManeuver != validManeuvers.single()) {
                VibrationUtils.vibrate()
            }
            return
        } else if (validManeuvers.size > 1) {
            log("search has ${validManeuvers.size} results, check for closest valid")

            var maneuverIndex = -1

            val currentManeuverIndex = routeManeuvers.indexOf(currentManeuver)
            var min = Int.MAX_VALUE

            validManeuvers.forEach {
                val index = routeManeuvers.indexOf(it)
                // Picks the match with the smallest non-negative offset from the current entry.
                // For example, with the current entry at index 3 and matches at 1, 4 and 6, the
                // offsets are -2, 1 and 3, so index 4 wins.
                if (index - currentManeuverIndex >= 0 && min > index - currentManeuverIndex) {
                    min = index - currentManeuverIndex
                    maneuverIndex = index
                }
            }

            if (maneuverIndex != -1) {
                var maneuverId: String? = routeManeuvers[maneuverIndex].id
                // The entry whose id contains "_1" is preferred. If the chosen id lacks it, the
                // suffix is appended and the list is searched for that id; without such an entry
                // the chosen one stays.
                maneuverId = if (!maneuverId!!.contains("_1")) "${maneuverId}_1" else maneuverId
                // If no entry has the "_1" id, the chosen entry is kept.
                val maneuver = routeManeuvers.firstOrNull { it.id == maneuverId } ?: routeManeuvers[maneuverIndex]
                val previousManeuver = currentManeuver
                currentManeuver = maneuver
                nextManeuver = routeManeuvers.firstOrNull { it.id == currentManeuver?.nextManeuver }
                lastManeuver = currentManeuver?.nextManeuver == null || currentManeuver?.nextManeuver?.isEmpty() == true
                skippedManeuver = previousManeuver != maneuver
                if (previousManeuver != maneuver) {
                    VibrationUtils.vibrate()
                }
                log("closest valid maneuver was found, set as currentManeuver")
                log("current manever set ${currentManeuver?.id}")
                log("next manever set ${nextManeuver?.id}")
                return
            }
        }

        log("closest valid maneuver was not found")
        // No usable match, so the search is retried on the next on-path update.
        shouldCheckManeuvers = true
        skippedManeuver = false
    }

    /**
     * Each line is prefixed with epoch milliseconds. The listener receives the whole accumulated
     * log after every line.
     */
    internal fun log(message: String) {
        logBuilder.append(System.currentTimeMillis().toString() + " - " + message + "\n")
        listener?.onEventUpdate(Event.NAVIGATION_LOG_UPDATE, logBuilder)
    }
}
