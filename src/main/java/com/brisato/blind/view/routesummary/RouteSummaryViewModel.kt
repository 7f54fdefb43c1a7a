/*
 * Backs the route summary screen, showing the destination's name, distance, duration and step list
 * for the chosen transit type, and lets the user switch between walking and public transport, open
 * the map, share, save, or start navigation. Routes live in the NavigationHelper singleton's
 * transportRoute map, keyed by transit type. loadRoute reuses cached routes or fetches both route
 * types through DAO. loadRouteInfo then derives the totals, and showRouteData fills the list
 * adapter. The observable fields drive the bound layout's texts and visibilities. initLayout must
 * run before onStop, because it creates the lateinit job that onStop cancels.
 */
package com.brisato.blind.view.routesummary

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import com.brisato.blind.R
import com.brisato.blind.databinding.FragmentRouteSummaryBinding
import com.brisato.blind.model.data.Error
import com.brisato.blind.model.data.place.Place
import com.brisato.blind.model.data.place.PlaceLink
import com.brisato.blind.model.data.routing.Maneuver
import com.brisato.blind.model.data.routing.RouteType
import com.brisato.blind.model.database.DatabaseHelper
import com.brisato.blind.model.manager.DAO
import com.brisato.blind.model.navi.NavigationHelper
import com.brisato.blind.util.ModuleUtils
import com.brisato.blind.util.MetricUtils
import com.brisato.blind.util.ShareUtils
import com.brisato.blind.util.enums.NavigationEnum
import com.brisato.blind.util.enums.TransitTypeEnum
import com.brisato.blind.util.enums.UIActionEnum
import com.brisato.blind.util.interfaces.IDAOCallback
import com.brisato.blind.util.interfaces.OnDialogClick
import com.brisato.blind.util.localize
import com.brisato.blind.util.map.CustomInstructionWindowGMAdapter
import com.brisato.blind.util.recyclerview.VerticalSpacerDecoration
import com.brisato.blind.util.toReadableTime
import com.brisato.blind.util.view.MapView
import com.brisato.blind.view.BaseFragment
import com.brisato.blind.view.BaseViewModel
import com.brisato.blind.view.IViewModelListener
import com.brisato.blind.view.control.ControlActivity
import com.brisato.blind.view.dialog.createFailedAndRetryDialog
import com.brisato.blind.view.routenavigator.RouteNavigatorFragment
import com.brisato.blind.view.savelocation.SaveLocationFragment
import com.brisato.blind.view.taxiservice.TaxiServiceFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.HashMap
import kotlin.coroutines.CoroutineContext

class RouteSummaryViewModel(
    private val activity: ControlActivity,
    private val listener: IRouteSummaryListener
) : BaseViewModel<FragmentRouteSummaryBinding>(), CoroutineScope {

    /**
     * Work launched through this scope runs on the main thread and is cancelled as a group through
     * job, which only exists after initLayout has run.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    /**
     * A new Job is created on each initLayout call and cancelled in onStop.
     */
    lateinit var job: Job

    interface IRouteSummaryListener : IViewModelListener

    /**
     * Set to true once the map-ready callback fires.
     */
    private var isMapInitialized = false
    /**
     * Set by showMap so that a later loadRoute(openMap = true) does not open the map again.
     * Nothing in this class resets it.
     */
    private var openWithMapLock = false

    /**
     * The text fields are bound to the layout. placeContentDescription joins distance, name and
     * time into one accessibility string.
     */
    val name = ObservableField("")
    val distance = ObservableField("")
    val time = ObservableField("")
    val placeContentDescription = ObservableField("")
    /**
     * These four work in pairs: either the map or the direction list is visible, and the action
     * button for the other view is shown. showMap and showDirection flip all four together.
     */
    val showMapVisibility = ObservableInt(View.INVISIBLE)
    val showDirectionVisibility = ObservableInt(View.VISIBLE)
    val showMapActionVisibility = ObservableInt(View.VISIBLE)
    val showDirectionActionVisibility = ObservableInt(View.GONE)
    /**
     * Set by loadPlaceDetails, depending on whether the route starts at the current location and
     * whether the place is already a favorite.
     */
    val startRouteActionVisibility = ObservableInt(View.GONE)
    val editVisibility = ObservableInt(View.GONE)
    val saveVisibility = ObservableInt(View.VISIBLE)
    private val adapter = RouteSummaryAdapter(activity)
    /**
     * Holds the normalized href, so the delayed retry reuses the value already computed.
     */
    private var placeHref = ""
    /**
     * Created without a Looper argument, so it posts to the looper of the creating thread. It
     * carries the delayed transit switches and the no-location retry.
     */
    private val handler = Handler()
    // Retries loading the shared place until a location is known
    private val noLocationRunnable = Runnable {
        loadRouteFromShare(placeHref)
    }

    /**
     * Runs in a fixed order: the job first, then localized texts and place details, then the
     * transit action notice, then the list setup and the map callback.
     */
    override fun initLayout(binding: FragmentRouteSummaryBinding) {
        job = Job()

        uiUpdate(binding)
        loadPlaceDetails()

        listener.onUIAction(UIActionEnum.PLACE_TRANSIT_ACTION)

        binding.routeSummaryRecyclerview.layoutManager = LinearLayoutManager(activity)
        binding.routeSummaryRecyclerview.adapter = adapter
        // Adds a dp5 gap between maneuver rows.
        val verticalDecoration =
            VerticalSpacerDecoration(activity.resources.getDimensionPixelSize(R.dimen.dp5))
        binding.routeSummaryRecyclerview.addItemDecoration(verticalDecoration)

        binding.map.setOnMapReadyListener(object : MapView.OnMapReadyListener {
            override fun onInfoWindowClick(marker: Marker) { }
            override fun onMapDragged() { }
            // Suppresses the lint permission check for the location use inside this callback.
            @SuppressLint("MissingPermission")
            override fun onMapReady(map: GoogleMap?) {
                isMapInitialized = true
                map?.setInfoWindowAdapter(CustomInstructionWindowGMAdapter(activity))
                // If no location is known yet, the user marker is skipped.
                val location = activity.lastLocation
                if (location != null) {
                    binding.map.setUserLocation(location)
                }

                // Tells the listener the map can now receive route drawing actions.
                listener.onUIAction(UIActionEnum.MAP_READY)
            }
        })
    }

    /**
     * Picks one of three paths depending on what is cached. The map is opened only if openMap is
     * true and showMap has not run before. For example, the first loadRoute(true) gives load =
     * true; showMap then sets the lock, so a second loadRoute(true) gives false.
     */
    fun loadRoute(openMap: Boolean = false) {
        val load = openMap && !openWithMapLock
        // Both routes are cached, so both no-route flags are cleared and both transit options are
        // enabled.
        if (NavigationHelper.instance().transportRoute.size == 2) {
            NavigationHelper.instance().noWalkingRoute = false
            NavigationHelper.instance().noPublicTransportRoute = false

            listener.onUIAction(UIActionEnum.ENABLE_BOTH_TRANSPORT)

            loadRouteInfo()
            if (load) {
                showMap()
                // After 400 ms, re-applies the current transit type, which refreshes the totals
                // and redraws the route on the map.
                handler.postDelayed({
                    switchTransitType(NavigationHelper.instance().transitType)
                }, 400L)
            }
        } else if (NavigationHelper.instance().transportRoute.size == 1
                   && (NavigationHelper.instance().noWalkingRoute
                       || NavigationHelper.instance().noPublicTransportRoute)) {
            val type = NavigationHelper.instance().transitType
            when (type) {
                TransitTypeEnum.WALKING -> {
                    listener.onUIAction(UIActionEnum.DISABLE_PUBLIC_TRANSPORT)
                }
                TransitTypeEnum.PUBLIC_TRANSPORT -> {
                    listener.onUIAction(UIActionEnum.DISABLE_WALK)
                }
                else -> { }
            }

            loadRouteInfo()
            if (load) {
                showMap()
                handler.postDelayed({
                    switchTransitType(NavigationHelper.instance().transitType)
                }, 400L)
            }
        } else {
            // The keys are numbered in waypoint order, e.g. two waypoints give "waypoint0" and
            // "waypoint1", each with the value "geo!" plus position[0],position[1].
            val waypoints = HashMap<String, String>()
            NavigationHelper.instance().getAllWaypoints().forEachIndexed { index, placeLink ->
                waypoints["waypoint$index"] =
                    "geo!${placeLink.position[0]},${placeLink.position[1]}"
            }

            activity.showProgress()

            // Both requests run one after the other on the IO dispatcher, in a scope separate from
            // job. The public transport route is only requested when that module is available;
            // otherwise it stays null and counts as no route.
            CoroutineScope(Dispatchers.IO).launch {
                val walkRoute = DAO.instance().getRouteSuspend(
                    waypoints,
                    TransitTypeEnum.WALKING
                )

                val ptRoute = if (ModuleUtils.isPublicTransportAvailable()) {
                    DAO.instance().getRouteSuspend(
                        waypoints,
                        TransitTypeEnum.PUBLIC_TRANSPORT
                    )
                } else null

                // The results are applied on the main thread. Any result that is not a RouteType
                // marks that type as missing and disables its option.
                withContext(Dispatchers.Main) {
                    Log.d("", "")
                    if (walkRoute is RouteType) {
                        NavigationHelper.instance().transportRoute[TransitTypeEnum.WALKING] = walkRoute
                        NavigationHelper.instance().noWalkingRoute = false
                    } else {
                        NavigationHelper.instance().noWalkingRoute = true

                        activity.runOnUiThread {
                            listener.onUIAction(UIActionEnum.DISABLE_WALK)
                        }
                    }

                    Log.d("", "")
                    if (ptRoute is RouteType) {
                        NavigationHelper.instance().transportRoute[TransitTypeEnum.PUBLIC_TRANSPORT] = ptRoute
                        NavigationHelper.instance().noPublicTransportRoute = false
                    } else {
                        NavigationHelper.instance().noPublicTransportRoute = true
                        activity.runOnUiThread {
                            listener.onUIAction(UIActionEnum.DISABLE_PUBLIC_TRANSPORT)
                        }
                    }

                    // If neither type has a route, progress is hidden and a retry dialog is shown.
                    // Its retry calls loadRoute() with openMap false, so the map will not open.
                    if (NavigationHelper.instance().noPublicTransportRoute
                        && NavigationHelper.instance().noWalkingRoute) {
                        activity.hideProgress()

                        val error = Error("", localize("general_no_route_found"))
                        createFailedAndRetryDialog(activity,
                            object : OnDialogClick {
                                override fun onClick(which: Int, retryFailedDialog: Dialog) {
                                    loadRoute()
                                }
                            }, error).show()
                    } else {
                        // Shows the current type's data. If that type failed, loadRouteInfo finds
                        // no entry and leaves the fields unchanged.
                        loadRouteInfo()
                        if (load) {
                            activity.runOnUiThread {
                                showMap()
                                handler.postDelayed({
                                    switchTransitType(NavigationHelper.instance().transitType)
                                }, 400L)
                            }
                        }

                        activity.hideProgress()
                    }
                }
            }
        }
    }

    /**
     * Looks up the route for the current transit type and does nothing if there is none. Otherwise
     * it sums travelTime and length over all legs. For example, legs with travel times 300 and 420
     * give 720, which toReadableTime formats. The time text gets a suffix naming walking or public
     * transport.
     */
    internal fun loadRouteInfo() {
        val route = NavigationHelper.instance().transportRoute[
                NavigationHelper.instance().transitType]

        route?.let {
            var duration = 0
            route.leg.forEach {
                duration += it.travelTime
            }

            val durationReadable = duration.toReadableTime()
            NavigationHelper.instance().apply {
                time.set("$durationReadable ${
                    if (transitType == TransitTypeEnum.WALKING) {
                        localize("general_via_walk")
                    } else {
                        localize("general_via_public_transport")
                    }
                }")
            }

            var totalDistance = 0
            route.leg.forEach {
                totalDistance += it.length
            }

            distance.set(MetricUtils.toReadableDistance(totalDistance))
            // The order is distance, name, time, using the values just set.
            placeContentDescription.set("${distance.get()}, ${name.get()}, ${time.get()}")

            // Refreshes the maneuver list for the same route.
            showRouteData()
        }
    }

    fun loadRouteFromShare(href: String) {
        this.placeHref = href.replace(
            "viaoptanav://destination?href=",
            ""
        ).replace("/", ";context=")

        activity.showProgress()

        // Without a location, the retry is scheduled and the method returns while progress stays
        // visible.
        if (activity.lastLocation == null) {
            handler.postDelayed(noLocationRunnable, RouteSummaryViewModelKt.NO_LOCATION_DELAY_MS)
            return
        }

        // On success, the place's position is converted to doubles and stored as the arrival place
        // together with the original, unnormalized href. The place fields and routes are then
        // reloaded, without opening the map.
        DAO.instance().getPlaceDetailWithHref(this.placeHref, object : IDAOCallback<Place> {
            override fun onObjectReady(item: Place) {
                val position = doubleArrayOf(
                    item.location.position[0].toDouble(),
                    item.location.position[1].toDouble()
                )

                NavigationHelper.instance().arrivalPlace = PlaceLink(
                    position, item.name, href,
                    item.placeId
                )

                loadPlaceDetails()
                loadRoute()
            }

            override fun onObjectError(error: Error) {
                // Progress is hidden before the retry dialog appears.
                activity.hideProgress()
                createFailedAndRetryDialog(activity,
                    object : OnDialogClick {
                        override fun onClick(which: Int, retryFailedDialog: Dialog) {
                            // Retry repeats the place lookup.
                            loadRouteFromShare(href)
                        }
                    }, error).show()
            }
        })
    }

    /**
     * Reloads the place before reapplying the texts.
     */
    override fun refreshLayout(binding: FragmentRouteSummaryBinding) {
        loadPlaceDetails()
        uiUpdate(binding)
    }

    /**
     * Shows the public transport and taxi buttons only when their modules are available. Each
     * label uses the same localized string for its text and its content description.
     */
    override fun uiUpdate(binding: FragmentRouteSummaryBinding) {
        if (ModuleUtils.isPublicTransportAvailable()) {
            binding.transitPublicTransportAction.visibility = View.VISIBLE
        } else {
            binding.transitPublicTransportAction.visibility = View.GONE
        }

        if (ModuleUtils.isRidesharingAvailable()) {
            binding.transitTaxiAction.visibility = View.VISIBLE
        } else {
            binding.transitTaxiAction.visibility = View.GONE
        }

        binding.favoriteEditPlaceActionName.text = localize("general_edit_favourites_name")
        binding.favoriteEditPlaceActionName.contentDescription = localize("general_edit_favourites_name")

        binding.saveFavoriteActionName.text = localize("general_save_favourites_name")
        binding.saveFavoriteActionName.contentDescription = localize("general_save_favourites_name")

        binding.showMapActionName.text = localize("general_show_map_name")
        binding.showMapActionName.contentDescription = localize("general_show_map_name")

        binding.showDirectionActionName.text = localize("general_route_show_direction_name")
        binding.showDirectionActionName.contentDescription = localize("general_route_show_direction_name")

        binding.startRouteActionName.text = localize("general_place_start_route_name")
        binding.startRouteActionName.contentDescription = localize("general_place_start_route_name")

        binding.transitWalkingAction.contentDescription =
            localize("accessibility_pedestrian_route_planning")

        binding.transitPublicTransportAction.contentDescription =
            localize("accessibility_public_transport_route_planning")

        binding.transitTaxiAction.contentDescription =
            localize("general_taxi_services_title")

        binding.routeShareAction.contentDescription =
            localize("accessibility_share")
    }

    /**
     * Does nothing while no arrival place is set. When starting from the current location, the
     * start action shows, plus either save or edit depending on whether a favorite with this place
     * id exists. Otherwise all three are hidden.
     */
    internal fun loadPlaceDetails() {
        NavigationHelper.instance().arrivalPlace?.let {
            name.set(it.title)

            if (NavigationHelper.instance().getFromCurrentLocation()) {
                if (DatabaseHelper.getInstance().getFavoritePlace(it.id) == null) {
                    editVisibility.set(View.GONE)
                    saveVisibility.set(View.VISIBLE)
                } else {
                    editVisibility.set(View.VISIBLE)
                    saveVisibility.set(View.GONE)
                }

                startRouteActionVisibility.set(View.VISIBLE)
            } else {
                startRouteActionVisibility.set(View.GONE)
                saveVisibility.set(View.GONE)
                editVisibility.set(View.GONE)
            }
        }
    }

    /**
     * Sets the lock so loadRoute will not reopen the map. The listener is asked to remove the
     * drawn route before showing it, so the current route replaces any earlier one.
     */
    internal fun showMap() {
        openWithMapLock = true

        showMapVisibility.set(View.VISIBLE)
        showDirectionVisibility.set(View.INVISIBLE)

        showMapActionVisibility.set(View.GONE)
        showDirectionActionVisibility.set(View.VISIBLE)

        listener.onUIAction(UIActionEnum.REMOVE_ROUTE_FROM_MAP)
        listener.onUIAction(UIActionEnum.SHOW_ROUTE_ON_MAP)
    }

    /**
     * Reverses only the visibilities; the lock and the drawn route are left as they are.
     */
    private fun showDirection() {
        showMapVisibility.set(View.INVISIBLE)
        showDirectionVisibility.set(View.VISIBLE)

        showMapActionVisibility.set(View.VISIBLE)
        showDirectionActionVisibility.set(View.GONE)
    }

    /**
     * Joins the maneuvers of all legs in leg order into one list. If the current type has no
     * route, loadRoute is called to obtain one.
     */
    private fun showRouteData() {
        val route = NavigationHelper.instance().transportRoute[
                NavigationHelper.instance().transitType]

        route?.let {
            val maneuvers = ArrayList<Maneuver>()
            route.leg.forEach {
                maneuvers.addAll(it.maneuver)
            }

            adapter.reload(maneuvers)
        } ?: loadRoute()
    }

    /**
     * The type is stored first so that the transit action notice, the totals and the redraw all
     * see the new type.
     */
    internal fun switchTransitType(transitType: TransitTypeEnum) {
        NavigationHelper.instance().transitType = transitType
        listener.onUIAction(UIActionEnum.PLACE_TRANSIT_ACTION)
        loadRouteInfo()
        listener.onUIAction(UIActionEnum.REMOVE_ROUTE_FROM_MAP)
        listener.onUIAction(UIActionEnum.SHOW_ROUTE_ON_MAP)
    }

    /**
     * Buttons that act in place return early. Taxi, start route and save/edit produce a fragment,
     * which is loaded at the end. Share, save and edit do nothing while no arrival place is set.
     */
    fun onClick(view: View) {
        val fragment: BaseFragment<*, *> = when (view.id) {
            R.id.transit_walking_action -> {
                switchTransitType(TransitTypeEnum.WALKING)
                return
            }
            R.id.transit_public_transport_action -> {
                switchTransitType(TransitTypeEnum.PUBLIC_TRANSPORT)
                return
            }
            R.id.transit_taxi_action -> TaxiServiceFragment.newInstance()
            R.id.show_map_action -> {
                showMap()
                return
            }
            R.id.route_share_action -> {
                NavigationHelper.instance().arrivalPlace?.let {
                    ShareUtils.share(activity, it)
                }
                return
            }
            R.id.show_direction_action -> {
                showDirection()
                return
            }
            R.id.start_route_action -> RouteNavigatorFragment.newInstance(
                NavigationEnum.FROM_SUMMARY)
            R.id.favorite_edit_place_action,
            R.id.save_favorite_action -> {
                val place = NavigationHelper.instance().arrivalPlace ?: return
                SaveLocationFragment.newInstanceWithPlace(place)
            }
            else -> return
        }

        activity.loadFragment(fragment)
    }

    /**
     * Stops coroutines launched through this scope and any pending no-location retry.
     */
    override fun onStop() {
        job.cancel()
        // onStart loads the shared link again
        handler.removeCallbacks(noLocationRunnable)
    }
}
