/*
 * Hosts a Google Maps SupportMapFragment inside a FrameLayout and manages the markers and the
 * route line drawn on it. The fragment is added into this view's own id when the view is built,
 * and the map arrives later, asynchronously, in onMapReady. Methods that add markers or move the
 * camera do nothing while the map is null. Markers are kept in three lists (place pins, navigation
 * pins and route maneuver markers) plus one user-location marker. Each marker's tag holds its
 * PlaceLink, Maneuver or address so it can be found again. Camera moves re-rotate the maneuver
 * markers against the map bearing and notify the registered OnMapReadyListener, which also
 * receives marker and info window taps.
 */
package com.brisato.blind.util.view

import android.content.Context
import android.location.Location
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.brisato.blind.R
import com.brisato.blind.model.data.place.PlaceLink
import com.brisato.blind.model.data.routing.GeoBoundingBox
import com.brisato.blind.model.data.routing.Maneuver
import com.brisato.blind.model.data.routing.RouteType
import com.brisato.blind.util.AccessibilityUtils
import com.brisato.blind.util.GeocodingUtils
import com.brisato.blind.util.createCustomMarker
import com.brisato.blind.util.getActionResource
import com.brisato.blind.util.localize
import com.brisato.blind.util.toLatLng
import com.brisato.blind.util.toLocation

/**
 * Implements the map callbacks itself so that onMapReady can register this instance for marker
 * clicks, info window clicks and camera moves.
 */
class MapView : FrameLayout, OnMapReadyCallback,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnInfoWindowClickListener,
    GoogleMap.OnCameraMoveListener {

    private lateinit var c: Context

    private var map: GoogleMap? = null
    private var currentLocation: Location? = null

    /**
     * Set through setOnMapReadyListener; while it is null, every callback is silently dropped.
     */
    private var listener: OnMapReadyListener? = null
    private var routePolyline: Polyline? = null
    private var userMarker: Marker? = null
    /**
     * Place markers added by showPOI; removePOI and showPOI match them by equality of the
     * PlaceLink tag.
     */
    private var pois = arrayListOf<Marker>()
    /**
     * Matched by PlaceLink id rather than equality, so at most one marker is added per id.
     */
    private var navigationMarkers = arrayListOf<Marker>()
    private var routePois = arrayListOf<Marker>() // Markers for every steps on map

    constructor(c: Context) : super(c) {
        this.c = c
        init()
    }

    constructor(c: Context, attrs: AttributeSet) : super(c, attrs) {
        this.c = c
        init()
    }

    /**
     * The fragment is added into the container with this view's id, so the view must have an id
     * set. In edit mode the fragment step is skipped, so layout previews never touch fragments or
     * the activity cast.
     */
    private fun init() {
        // The view is hidden from accessibility services; with accessibility on, marker taps go to
        // the listener instead of opening an info window.
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        val mapFragment = SupportMapFragment()
        if (!isInEditMode) {
            // The constructor context is cast here, so outside edit mode the view must be created
            // with an AppCompatActivity context.
            val supportFragmentManager = (c as AppCompatActivity).run {
                supportFragmentManager
            }
            supportFragmentManager.beginTransaction().run {
                add(this@MapView.id, mapFragment)
                commit()
            }
            mapFragment.getMapAsync(this)
        }
    }

    /**
     * Animates the camera back to where the user marker stands; does nothing before the first
     * setUserLocation call.
     */
    fun dragUserToCenter() {
        userMarker?.run {
            setUserLocation(
                location = position.toLocation(),
                animate = true,
                movedByUser = true
            )
        }
    }

    fun hasPOI(): Boolean {
        return pois.isNotEmpty()
    }

    /**
     * Runs repeatedly while the camera moves, for both gestures and code-driven animations.
     * Maneuver arrows are counter-rotated by the bearing: with bearing 90 and startAngle 45,
     * rotation is (360 − 90 + 45) % 360 = 315. Depart and arrive markers stay at 0.
     */
    override fun onCameraMove() {
        map?.run {
            if (routePois.isNotEmpty()) {
                routePois.forEach {
                    val rotationMarker =
                        if ((it.tag as Maneuver).action == "depart") {
                            0f
                        } else if ((it.tag as Maneuver).action == "arrive") {
                            0f
                        } else {
                            (360f - cameraPosition.bearing + (it.tag as Maneuver).startAngle) % 360
                        }
                    it.rotation = rotationMarker
                }
            }
            listener?.onMapDragged()
        }
    }

    override fun onInfoWindowClick(marker: Marker?) {
        marker?.run {
            listener?.onInfoWindowClick(marker)
        }
    }

    /**
     * Stores the map, registers the listeners, then hands the map on. If no listener is set yet,
     * setOnMapReadyListener delivers the map later instead.
     */
    override fun onMapReady(map: GoogleMap?) {
        map?.run {
            this@MapView.map = map
            this@MapView.map?.run {
                setOnMarkerClickListener(this@MapView)
                setOnCameraMoveListener(object : GoogleMap.OnCameraMoveListener {
                    override fun onCameraMove() {
                        listener?.onMapDragged()
                    }
                })
                setOnInfoWindowClickListener(this@MapView)
                setOnCameraMoveListener(this@MapView)
            }
            listener?.onMapReady(this@MapView.map)
        }
    }

    /**
     * Adds a pin only for links with a non-empty id that has no marker yet. Existing markers are
     * neither moved nor removed when their link is absent. position[0] is latitude and position[1]
     * is longitude.
     */
    fun refreshNavigationMarkers(placeLinks: ArrayList<PlaceLink>) {
        map?.run {
            placeLinks.forEach { link ->
                var mark = navigationMarkers.firstOrNull { it.tag is PlaceLink && (it.tag as PlaceLink).id == link.id }
                if (mark == null && link.id.isNotEmpty()) {
                    mark = addMarker(
                        MarkerOptions().apply {
                            position(LatLng(link.position[0], link.position[1]))
                            icon(
                                BitmapDescriptorFactory.fromResource(R.drawable.mappin)
                            )
                        }
                    )
                    mark.tag = link
                    navigationMarkers.add(mark)
                }
            }
        }
    }

    /**
     * The camera update is posted so that it runs after layout, when width and height are known.
     * Padding is 14% of the width; for example, 1080 px gives 151 px.
     */
    fun setBoundary(box: GeoBoundingBox) {
        val bounds = LatLngBounds.Builder().apply {
            include(LatLng(box.bottomRight.latitude, box.bottomRight.longitude))
            include(LatLng(box.topLeft.latitude, box.topLeft.longitude))
        }
        post {
            map?.run {
                animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        bounds.build(),
                        this@MapView.width,
                        this@MapView.height,
                        (this@MapView.width * 0.14f).toInt()
                    )
                )
            }
        }
    }

    /**
     * Animates to the tapped marker at zoom 15, north-up. Returning true consumes the tap, so the
     * map's default centering and info window do not run as well.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        marker?.run {
            setLocation(position, true)
            if (AccessibilityUtils.isEnabled()) {
                listener?.onInfoWindowClick(marker)
            } else {
                showInfoWindow()
            }
            return true
        }
        return false
    }

    /**
     * Matches by PlaceLink id, so a different PlaceLink instance with the same id still removes
     * the pin.
     */
    fun removeNavigationMarker(placeLink: PlaceLink) {
        map?.run {
            val mark = navigationMarkers.find { it.tag is PlaceLink && (it.tag as PlaceLink).id == placeLink.id }
            mark?.remove()
            if (mark != null) {
                navigationMarkers.remove(mark)
            }
        }
    }

    /**
     * A null argument clears every place pin; otherwise only the first pin whose tag equals the
     * link is removed. Whenever no pins remain, the camera returns to the user.
     */
    fun removePOI(placeLink: PlaceLink? = null) {
        if (placeLink == null) {
            pois.forEach {
                it.remove()
            }
            pois.clear()
        } else {
            if (pois.isNotEmpty()) {
                val mark = pois.find { it.tag == placeLink }
                mark?.run {
                    remove()
                    pois.remove(mark)
                }
            }
        }
        if (pois.isEmpty()) {
            dragUserToCenter()
        }
    }

    fun removeAllNavigationMarker() {
        navigationMarkers.forEach {
            it.remove()
        }
        navigationMarkers.clear()
    }

    /**
     * The routePolyline field keeps its reference after removal; showRouteOnMap removes it again
     * and replaces it.
     */
    fun removeRouteFromMap() {
        routePois.forEach {
            it.remove()
        }
        routePois.clear()
        routePolyline?.remove()
    }

    /**
     * Defaults give zoom 15 and a north-up view; animate chooses between a smooth animation and an
     * instant jump.
     */
    fun setLocation(
        location: LatLng,
        animate: Boolean = false,
        zoom: Float = 15f,
        bearing: Float = 0f
    ) {
        map?.run {
            // CameraPosition takes target, zoom, tilt, bearing in that order; camera tilt is
            // always 0.
            val cp = CameraPosition(
                location, // target
                zoom, // zoom
                0f,  // tilt
                bearing // bearing
            )
            if (animate) {
                animateCamera(
                    CameraUpdateFactory.newCameraPosition(cp)
                )
            } else {
                moveCamera(
                    CameraUpdateFactory.newCameraPosition(cp)
                )
            }
        }
    }

    /**
     * The marker is created once and then only moved, and the address tag is looked up again on
     * every call. Here animate decides whether the camera follows at all, while movedByUser
     * decides whether that follow is animated or instant. The location's bearing turns the map to
     * the heading.
     */
    fun setUserLocation(
        location: Location,
        animate: Boolean = true,
        movedByUser: Boolean = false,
        zoom: Float = 15f,
        tilt: Float = 0f
    ) {
        // Before the map is ready the call is ignored entirely, including currentLocation.
        map?.run {
            currentLocation = location
            if (userMarker != null) {
                userMarker?.position = location.toLatLng()
            } else {
                userMarker = addMarker(
                    MarkerOptions().apply {
                        position(location.toLatLng())
                        icon(
                            BitmapDescriptorFactory.fromResource(R.drawable.maplocation)
                        )
                    }
                )
            }
            // A failed reverse geocode leaves the marker without an address; the marker still gets
            // its title and the camera still moves.
            try {
                userMarker?.tag = GeocodingUtils.geoToAddress(location)
            } catch (e: Exception) {
                e.printStackTrace()
                userMarker?.tag = null
            }
            userMarker?.setTitle(localize("general_user_current_location_name"))
            if (animate) {
                setLocation(
                    location = location.toLatLng() ,
                    animate = movedByUser,
                    zoom = zoom,
                    bearing = location.bearing
                )
            }
        }
    }

    /**
     * If the map is already ready, the new listener receives onMapReady immediately, so it gets
     * the map whichever comes first.
     */
    fun setOnMapReadyListener(listener: OnMapReadyListener) {
        this.listener = listener
        map?.run {
            this@MapView.listener?.onMapReady(this)
        }
    }

    /**
     * Any existing pin with an equal PlaceLink is removed first, so repeated calls keep one pin
     * per link.
     */
    fun showPOI(placeLink: PlaceLink) {
        map?.run {
            if (pois.isNotEmpty()) {
                val mark = pois.find { it.tag == placeLink }
                mark?.run {
                    remove()
                    pois.remove(mark)
                }
            }
            val mark =
                addMarker(
                    MarkerOptions().apply {
                        position(LatLng(placeLink.position[0], placeLink.position[1]))
                        icon(
                            BitmapDescriptorFactory.fromResource(R.drawable.mappin)
                        )
                    }
                )
            mark?.tag = placeLink
            pois.add(mark)
        }
    }

    /**
     * Removes the previous route line and maneuver markers before drawing the new route.
     */
    fun showRouteOnMap(route: RouteType) {
        map?.run {
            if (routePolyline != null) {
                routePolyline?.remove()
                routePolyline = null
            }
            routePois.forEach {
                it.remove()
            }
            routePois.clear()

            val polylineOptions = PolylineOptions()
            route.shape.forEach {
                // Each shape entry is "lat,lng"; for example, "52.5,13.4" becomes LatLng(52.5,
                // 13.4). A non-numeric part throws NumberFormatException, and a missing comma
                // makes coordinates[1] throw.
                val coordinates = it.split(",")
                val latitude = coordinates[0].toDouble()
                val longitude = coordinates[1].toDouble()
                val point = LatLng(latitude, longitude)
                polylineOptions.add(point)
            }

            routePolyline = map?.addPolyline(polylineOptions)

            routePolyline?.apply {
                width = 12f
                color = ContextCompat.getColor(context, R.color.colorPrimary)
                jointType = JointType.ROUND
            }

            route.leg.forEach {
                // Marks the maneuvers of the last leg, and getActionResource receives this flag
                // along with each action.
                var isFinal = route.leg.indexOf(it) == route.leg.lastIndex
                it.maneuver.forEach {
                    var iconResource = getActionResource(it.action, isFinal)
                    val mark = map?.addMarker(
                        MarkerOptions().apply {
                            icon(
                                BitmapDescriptorFactory.fromBitmap(
                                    context.createCustomMarker(iconResource)
                                )
                            )
                            position(
                                LatLng(
                                    it.position.latitude,
                                    it.position.longitude
                                )
                            )
                            // A centered anchor makes the marker rotate around its middle rather
                            // than its bottom edge.
                            anchor(0.5f, 0.5f)
                            title(it.instruction)
                        }
                    )
                    mark?.run {
                        // Initial rotation uses the same formula as onCameraMove, based on the
                        // current bearing. The Maneuver tag lets onCameraMove recompute it later.
                        val rotate =
                            if (it.action == "depart" || it.action == "arrive") {
                                0f
                            } else {
                                (360f - (map?.cameraPosition?.bearing!!) + it.startAngle) % 360
                            }
                        rotation = rotate
                        tag = it
                        routePois.add(mark)
                    }
                }
            }
        }
    }

    /**
     * Callbacks for the hosting screen: map readiness, info window taps (also raised by marker
     * taps when accessibility is on) and every camera move.
     */
    interface OnMapReadyListener {
        fun onMapReady(map: GoogleMap?)
        fun onInfoWindowClick(marker: Marker)
        fun onMapDragged()
    }
}
