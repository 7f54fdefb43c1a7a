/*
 * Drives a turn-by-turn navigation screen, turning shared route and navigation state into
 * data-bound fields for text, icons and panel visibility. initLayout must run first: it creates
 * the Job that every launch depends on, shows the compass panel and registers the device direction
 * detector. loadData then restores an ongoing navigation or loads route info, fetching routes when
 * none are cached. Each heading change is compared with the start angle of the relevant maneuver,
 * and once the device points within 8 degrees, startNavigation subscribes to NavigationManager
 * events that keep the fields updated. State is shared through the NavigationHelper and
 * NavigationManager singletons plus currentRoute and deltaDegree.
 */
package com.brisato.blind.view.routenavigator

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.brisato.blind.R
import com.brisato.blind.databinding.FragmentRouteNavigatorBinding
import com.brisato.blind.model.analytics.AnalyticsHelper
import com.brisato.blind.model.data.Error
import com.brisato.blind.model.data.osm.OSMInterception
import com.brisato.blind.model.data.routing.RouteType
import com.brisato.blind.model.manager.DAO
import com.brisato.blind.model.navi.NavigationHelper
import com.brisato.blind.model.navi.NavigationManager
import com.brisato.blind.model.tts.TTS
import com.brisato.blind.util.AccessibilityUtils
import com.brisato.blind.util.MetricUtils
import com.brisato.blind.util.ModuleUtils
import com.brisato.blind.util.VibrationUtils
import com.brisato.blind.util.enums.ErrorEnum
import com.brisato.blind.util.enums.LeavingAppEnum
import com.brisato.blind.util.enums.NavigationEnum
import com.brisato.blind.util.enums.TransitTypeEnum
import com.brisato.blind.util.enums.UIActionEnum
import com.brisato.blind.util.error.ErrorUtils
import com.brisato.blind.util.html2string
import com.brisato.blind.util.getActionResource
import com.brisato.blind.util.interfaces.OnDialogClick
import com.brisato.blind.util.localize
import com.brisato.blind.util.map.CustomInstructionWindowGMAdapter
import com.brisato.blind.util.sensor.DeviceDirectionDetector
import com.brisato.blind.util.toReadableTime
import com.brisato.blind.util.view.MapView
import com.brisato.blind.view.BaseViewModel
import com.brisato.blind.view.IViewModelListener
import com.brisato.blind.view.control.ControlActivity
import com.brisato.blind.view.dialog.createFailedAndRetryDialog
import com.brisato.blind.view.dialog.createLeavingAppDialog
import com.brisato.blind.view.dialog.createMessageDialog
import com.brisato.blind.view.dialog.createStopNavigationDialog
import com.brisato.blind.view.map.MapFragment
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

class RouteNavigatorViewModel(
    private val activity: ControlActivity,
    private val listener: IRouteNavigatorListener
)
    :
    BaseViewModel<FragmentRouteNavigatorBinding>(), CoroutineScope {

    /**
     * Assigned in initLayout. Any launch before that throws UninitializedPropertyAccessException.
     * onStop cancels it, and initLayout or refreshLayout replaces it with a fresh Job.
     */
    lateinit var job: Job
    /**
     * Coroutines launched here run on the main thread unless they switch dispatcher, and they are
     * children of job, so cancelling job in onStop also cancels a route fetch that is still
     * running.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * These text fields are bound by the layout. placeContentDescription is built from distance,
     * name and time in loadRouteInfo and again on arrival.
     */
    val name = ObservableField("")
    val distance = ObservableField("")
    val time = ObservableField("")
    val placeContentDescription = ObservableField("")
    val maneuverContentDescription = ObservableField("")

    /**
     * Device heading in whole degrees, set on each detector callback and reset to 0 in onStop.
     */
    val rotation = ObservableInt(0)
    /**
     * Junction text, filled on INTERCEPTION_UPDATE when data is an OSMInterception and cleared to
     * empty otherwise.
     */
    val interception = ObservableField("")

    /**
     * Set to true once the map reports it is ready.
     */
    private var isMapInitialized = false

    //Layouts
    val showMapVisibility = ObservableInt(View.GONE)
    val showDirectionVisibility = ObservableInt(View.VISIBLE)
    val showMapActionVisibility = ObservableInt(View.VISIBLE)
    val showDirectionActionVisibility = ObservableInt(View.GONE)

    /**
     * Panel visibilities that the navigation events switch between: compass while waiting for
     * alignment, instructions while navigating, pause while paused and arrived at the end.
     */
    val arrivedVisibility = ObservableInt(View.GONE)
    val compassVisibility = ObservableInt(View.GONE)
    val instructionVisibility = ObservableInt(View.VISIBLE)
    val instructionDividerVisibility = ObservableInt(View.VISIBLE)
    val pauseVisibility = ObservableInt(View.GONE)

    /**
     * Current and next instruction text and icon resources. The next icon is set to 0 when there
     * is no next maneuver.
     */
    val currentManeuver = ObservableField("")
    val nextManeuver = ObservableField("")
    val currentManeuverIcon = ObservableInt(0)
    val nextManeuverIcon = ObservableInt(0)

    /**
     * Route for the selected transit type, read when the view model is created and reassigned
     * after loadRoute. While it is null, checkManeuverDirection does nothing.
     */
    private var currentRoute =
        NavigationHelper.instance().transportRoute[NavigationHelper.instance().transitType]

    /**
     * Last signed angle between the device heading and the maneuver start angle. uiUpdate copies
     * it onto the compass rotation.
     */
    private var deltaDegree: Float = 0f

    /**
     * Every heading change is stored in rotation and then checked against the maneuver direction.
     */
    private val deviceDirectionDetector = DeviceDirectionDetector(
        activity,
        object : DeviceDirectionDetector.DirectionDetectorListener {
            override fun onDirectionChange(degrees: Float) {
                rotation.set(degrees.toInt())
                checkManeuverDirection()
            }
        })

    /**
     * Chooses the maneuver to face. It uses the last maneuver of the last leg when
     * NavigationManager has no next maneuver, and the current maneuver otherwise. If no maneuver
     * is found, the angle check is skipped and navigation starts at once.
     */
    private fun checkManeuverDirection() {

        currentRoute?.apply {
            val maneuver =
                if (NavigationManager.instance().nextManeuver == null)
                    currentRoute?.leg?.last()?.maneuver?.last() else NavigationManager.instance().currentManeuver
            // Wait until the device points within 8 degrees of the maneuver's start direction
            maneuver?.also {
                // deltaDegree is the angle between the two directions, in [-180, 180). For
                // example, rotation 95 and startAngle 90 give 5, and rotation 1 and startAngle
                // 359 give 2; both pass the 8 degree check.
                deltaDegree = (((rotation.get() - it.startAngle) % 360 + 540) % 360 - 180).toFloat()
                // Because apply and also are inline, this return exits checkManeuverDirection
                // itself. The detector stays registered, so the next heading change tries again.
                if (!(abs(deltaDegree) < 8)) return
            }
            // Unregistering makes this run once per alignment. loadCurrent follows startNavigation
            // so it reads maneuver state after navigation has started or resumed.
            VibrationUtils.vibrate()
            deviceDirectionDetector.unregister()
            compassVisibility.set(View.GONE)
            instructionVisibility.set(View.VISIBLE)
            startNavigation()
            loadCurrent()
        }
    }

    /**
     * Resolved once from the activity's resources when the view model is created.
     */
    val backgroundColor = ObservableInt(ContextCompat.getColor(activity, R.color.colorGrey))

    override fun initLayout(binding: FragmentRouteNavigatorBinding) {
        // The Job must exist before anything calls launch, because coroutineContext reads it.
        job = Job()
        uiUpdate(binding)

        // Map drags and info window clicks are ignored. When the map is ready, it gets the
        // instruction info window adapter, is centred on the last known location if there is one,
        // and MAP_READY is passed to the listener.
        binding.map.setOnMapReadyListener(object : MapView.OnMapReadyListener {
            override fun onMapDragged() {

            }

            override fun onInfoWindowClick(marker: Marker) {
            }

            @SuppressLint("MissingPermission")
            override fun onMapReady(googleMap: GoogleMap?) {
                isMapInitialized = true
                googleMap?.setInfoWindowAdapter(CustomInstructionWindowGMAdapter(activity))
                activity.lastLocation?.also {
                    binding.map.setUserLocation(it)
                }

                listener.onUIAction(UIActionEnum.MAP_READY)
            }
        })

        // The screen starts in compass mode, so the user has to align the device before any
        // instructions appear.
        compassVisibility.set(View.VISIBLE)
        instructionVisibility.set(View.GONE)

        deviceDirectionDetector.register()

        // Reads the show-direction label aloud and moves screen-reader focus to the compass
        // container, so spoken output starts with the alignment prompt.
        binding.showDirectionActionName.run {
            announceForAccessibility(contentDescription)
        }
        binding.compassNameContainer.run {
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    /**
     * Renders the UI and add value to the observable fields.
     */
    fun loadData(from: NavigationEnum) {
        // With navigation already running, the screen goes straight to instructions without asking
        // for realignment. Otherwise the detector is registered for the alignment check.
        if (NavigationManager.instance().hasOngoingNavigation) {
            loadRouteInfo()
            loadCurrent()
            compassVisibility.set(View.GONE)
            instructionVisibility.set(View.VISIBLE)
        } else {
            deviceDirectionDetector.register()
            when (from) {
                // Detail, search and summary reuse a cached route for the selected transit type
                // when one exists. Favourites always fetch again. Any other source loads nothing,
                // but the detector stays registered.
                NavigationEnum.FROM_DETAIL,
                NavigationEnum.FROM_SEARCH -> {
                    if (NavigationHelper.instance().transportRoute[NavigationHelper.instance().transitType] != null) {
                        loadRouteInfo()
                    } else {
                        loadRoute()
                    }
                }
                NavigationEnum.FROM_FAVOURITES -> {
                    loadRoute()
                }
                NavigationEnum.FROM_SUMMARY -> {
                    if (NavigationHelper.instance().transportRoute[NavigationHelper.instance().transitType] != null) {
                        loadRouteInfo()
                    } else {
                        loadRoute()
                    }
                }
                else -> {
                }
            }
        }
    }

    fun onClick(v: View) {
        // Branches that create a dialog assign it here, and it is shown once after the when.
        var dialog: Dialog? = null

        when (v.id) {
            // Showing the map hides the directions view with INVISIBLE, so its layout space is
            // kept. The route is removed and then drawn again.
            R.id.show_map_action -> {
                showMapVisibility.set(View.VISIBLE)
                showDirectionVisibility.set(View.INVISIBLE)
                showMapActionVisibility.set(View.GONE)
                showDirectionActionVisibility.set(View.VISIBLE)

                listener.onUIAction(UIActionEnum.REMOVE_ROUTE_FROM_MAP)
                listener.onUIAction(UIActionEnum.SHOW_ROUTE_ON_MAP)
            }
            R.id.show_direction_action -> {
                showMapVisibility.set(View.INVISIBLE)
                showDirectionVisibility.set(View.VISIBLE)
                showMapActionVisibility.set(View.VISIBLE)
                showDirectionActionVisibility.set(View.GONE)
            }
            R.id.be_my_eyes_action,
            R.id.be_my_eyes_arrived_action,
            R.id.be_my_eyes_paused_action -> {
                dialog = createLeavingAppDialog(
                    activity,
                    LeavingAppEnum.BE_MY_EYES,
                    object : OnDialogClick {
                        // Clicks in the leaving-app dialog take no action here.
                        override fun onClick(which: Int, dialog: Dialog) {}
                    })
            }
            R.id.new_search_action -> {

                activity.setHome()
            }
            R.id.end_route_action -> {
                // When confirmed, navigation ends, shared route state is cleared and the back
                // stack is replaced by a fresh map screen.
                dialog = createStopNavigationDialog(
                    activity,
                    object : OnDialogClick {
                        override fun onClick(which: Int, dialog: Dialog) {
                            NavigationManager.instance().endNavigation()
                            NavigationHelper.instance().clear()
                            activity.hideProgress()
                            activity.clearBackStack()
                            activity.loadFragment(MapFragment.newInstance(), false)
                        }
                    })
            }
            // Resuming goes back to compass mode and advances to the next step. Realigning then
            // calls startNavigation, which resumes if NavigationManager still reports an ongoing
            // navigation.
            R.id.resume_action -> {
                pauseVisibility.set(View.GONE)
                compassVisibility.set(View.VISIBLE)
                instructionVisibility.set(View.GONE)

                NavigationManager.instance().stepToNext()

                deviceDirectionDetector.register()
            }
        }

        dialog?.show()
    }

    override fun uiUpdate(binding: FragmentRouteNavigatorBinding) {
        binding.run {
            // Be My Eyes buttons in all three panels are shown only when that module is available.
            val beMyEyesVisibility =
                if (ModuleUtils.isBeMyEyesAvailable()) View.VISIBLE else View.GONE
            beMyEyesArrivedAction.visibility = beMyEyesVisibility
            beMyEyesPausedAction.visibility = beMyEyesVisibility
            beMyEyesAction.visibility = beMyEyesVisibility

            // Applies the most recent alignment angle to the compass view.
            compass.rotation = deltaDegree

            // Each label and its content description use the same localized key, so the screen
            // reader speaks the visible text.
            binding.showMapActionName.text = localize("general_show_map_name")
            binding.showDirectionActionName.text = localize("general_route_show_direction_name")
            binding.beMyEyesActionName.text = localize("welcomeFlow_tutorial_thirdItemTitle")
            binding.endRouteActionName.text = localize("general_end_route")
            binding.compassDirectionName.text = localize("navigation_device_direction_name")
            binding.arrivedName.text = localize("navigation_destination_reached_message")
            binding.beMyEyesArrivedActionName.text = localize("general_be_my_eyes")
            binding.newSearchActionName.text = localize("general_new_search")
            binding.pauseName.text = localize("navigation_paused_message")
            binding.beMyEyesPausedActionName.text = localize("general_be_my_eyes")
            binding.resumeActionName.text = localize("general_continue")

            binding.showMapActionName.contentDescription = localize("general_show_map_name")
            binding.showDirectionActionName.contentDescription = localize("general_route_show_direction_name")
            binding.beMyEyesActionName.contentDescription = localize("welcomeFlow_tutorial_thirdItemTitle")
            binding.endRouteActionName.contentDescription = localize("general_end_route")
            binding.compassDirectionName.contentDescription = localize("navigation_device_direction_name")
            binding.arrivedName.contentDescription = localize("navigation_destination_reached_message")
            binding.beMyEyesArrivedActionName.contentDescription = localize("general_be_my_eyes")
            binding.newSearchActionName.contentDescription = localize("general_new_search")
            binding.pauseName.contentDescription = localize("navigation_paused_message")
            binding.beMyEyesPausedActionName.contentDescription = localize("general_be_my_eyes")
            binding.resumeActionName.contentDescription = localize("general_continue")
        }
    }

    fun loadRoute() {

        // Each waypoint becomes an entry named waypoint0, waypoint1 and so on, whose value is
        // "geo!" followed by the place's first two position values joined by a comma.
        val params = HashMap<String, String>()
        NavigationHelper.instance().getAllWaypoints().forEachIndexed { index, place ->

            params.put("waypoint$index", "geo!${place.position[0]},${place.position[1]}")
        }


        // Progress is shown before the fetch and hidden in both outcome branches below.
        activity.showProgress()

        // The walking route is always requested. The public transport route is requested after it,
        // in sequence, and only when that module is available. Otherwise publicTransportResult
        // stays null and counts as no route.
        launch(Dispatchers.IO) {
            val walkingResult =
                DAO.instance().getRouteSuspend(params, TransitTypeEnum.WALKING)
            var publicTransportResult: Any? = null

            if (ModuleUtils.isPublicTransportAvailable()) {
                publicTransportResult =
                    DAO.instance().getRouteSuspend(params, TransitTypeEnum.PUBLIC_TRANSPORT)
            }

            withContext(Dispatchers.Main) {
                // Any result that is not a RouteType is treated as failure: the no-route flag is
                // set and the listener is told to disable that transit option.
                if (walkingResult is RouteType) {
                    NavigationHelper.instance().transportRoute[TransitTypeEnum.WALKING] =
                        walkingResult
                    NavigationHelper.instance().noWalkingRoute = false
                } else {
                    NavigationHelper.instance().noWalkingRoute = true
                    activity.runOnUiThread {
                        listener.onUIAction(UIActionEnum.DISABLE_WALK)
                    }
                }

                Log.d("", "")

                if (publicTransportResult is RouteType) {
                    NavigationHelper.instance().transportRoute[TransitTypeEnum.PUBLIC_TRANSPORT] =
                        publicTransportResult

                    NavigationHelper.instance().noPublicTransportRoute = false
                } else {
                    NavigationHelper.instance().noPublicTransportRoute = true
                    activity.runOnUiThread {
                        listener.onUIAction(UIActionEnum.DISABLE_PUBLIC_TRANSPORT)
                    }

                }

                // With neither route available, a retry dialog runs loadRoute again from the
                // start.
                if (NavigationHelper.instance().noPublicTransportRoute && NavigationHelper.instance().noWalkingRoute) {
                    activity.hideProgress()
                    val error = Error(
                        "",
                        localize("general_no_route_found")
                    )

                    createFailedAndRetryDialog(activity, object : OnDialogClick {
                        override fun onClick(which: Int, dialog: Dialog) {
                            loadRoute()
                        }
                    }, error).show()
                } else {
                    // Takes the route for the currently selected transit type. If that type's
                    // fetch failed, this is null even though the other route was stored.
                    currentRoute =
                        NavigationHelper.instance().transportRoute[NavigationHelper.instance().transitType]
                    loadRouteInfo()
                    activity.hideProgress()
                }
            }
        }
    }

    /**
     * Puts route info data in the observable fields.
     */
    fun loadRouteInfo() {
        // Nothing is updated unless both a route and an arrival place exist.
        val route = NavigationHelper.instance().transportRoute[NavigationHelper.instance().transitType]
        val place = NavigationHelper.instance().arrivalPlace
        if (route != null && place != null) {

            name.set(place.title)

            // Before navigation, time is the sum of each leg's travelTime (legs of 300 and 420
            // give 720 before formatting) followed by a walk or public transport suffix. Distance
            // is the sum of leg lengths.
            if (!NavigationManager.instance().hasOngoingNavigation) {
                val time = route.leg.sumBy {
                    it.travelTime
                }.toReadableTime()

                this.time.set(
                    StringBuilder().apply {
                        append(time)
                        append(" ")

                        append(
                            if (NavigationHelper.instance().transitType == TransitTypeEnum.WALKING) {
                                localize("general_via_walk")
                            } else localize("general_via_public_transport")
                        )
                    }.toString()
                )

                distance.set(MetricUtils.toReadableDistance(route.leg.sumBy { it.length }))
            } else {
                // During navigation, the remaining values from NavigationManager are used instead
                // of the route totals.
                time.set((NavigationManager.instance().remainingTime).toReadableTime())
                distance.set(MetricUtils.toReadableDistance(NavigationManager.instance().remainingDistance))
            }

            // Joins the three bound values with commas in the order distance, name, time for the
            // screen reader.
            placeContentDescription.set("${distance.get()}, ${name.get()}, ${time.get()}")
        }
    }

    override fun refreshLayout(binding: FragmentRouteNavigatorBinding) {
        // A fresh Job is needed because onStop cancels the previous one, and a cancelled Job would
        // stop new launches from running.
        job = Job()
        uiUpdate(binding)
    }

    fun loadCurrent() {
        // Does nothing when there is no current maneuver. The icon resource depends on the action
        // and on whether the maneuver's own nextManeuver is null or empty.
        NavigationManager.instance().currentManeuver?.also { maneuver ->
            val current = maneuver.instruction.html2string()
            currentManeuverIcon.set(
                maneuver.action.getActionResource(
                    maneuver.nextManeuver.isNullOrEmpty()
                )
            )
            currentManeuver.set(current)

            if (NavigationManager.instance().nextManeuver != null) {
                val manNext = NavigationManager.instance().nextManeuver!!
                val next = manNext.instruction.html2string()

                nextManeuverIcon.set(
                    manNext.action.getActionResource(
                        manNext.nextManeuver.isNullOrEmpty()
                    )
                )
                nextManeuver.set(next)
            } else {
                nextManeuverIcon.set(0)
                // When there is no next maneuver, the next-maneuver text is cleared only if it is
                // not already empty.
                if ("" != nextManeuver.get())
                    nextManeuver.set("")
            }


            //check if current and next are exist to group them for the screen reader
            if(NavigationManager.instance().nextManeuver != null && !NavigationManager.instance().leavingPath) {
                val announcement = localize("navigation_current_directions_announcement").replace("{x}", "")

                // When the next instruction contains ".", only the text after its last inner "."
                // is spoken. For example, "Turn left. Walk 50 m." contributes " Walk 50 m".
                val content = if(NavigationManager.instance().nextManeuver!!.instruction.contains(".")) {
                    val outSideNextText = NavigationManager.instance().nextManeuver!!.instruction
                        .html2string().trim().trimEnd('.').split(".").last()
                    "${NavigationManager.instance().currentManeuver!!.instruction.html2string()} $announcement ${outSideNextText.html2string()}"
                } else {
                    "${NavigationManager.instance().currentManeuver!!.instruction.html2string()} $announcement ${NavigationManager.instance().nextManeuver!!.instruction.html2string()}"
                }

                maneuverContentDescription.set(content)
            } else {
                // Only one instruction is spoken when there is no next maneuver or the user is
                // leaving the path.
                maneuverContentDescription.set(NavigationManager.instance().currentManeuver!!.instruction.html2string())
            }
        }
    }

    /**
     * Starts a new navigation or resumes the ongoing one.
     */
    private fun startNavigation() {
        val transportRoute =
            NavigationHelper.instance().transportRoute[NavigationHelper.instance().transitType]

        // With no route for the selected transit type, an unknown-error dialog is shown and
        // nothing starts.
        if (transportRoute != null) {

            if (NavigationManager.instance().hasOngoingNavigation) {
                NavigationManager.instance().resumeNavigation()
            } else {

                //region Firebase
                val bundle = Bundle()
                // The analytics event records whether waypoints exist. navigationType is set for
                // walking and public transport only.
                bundle.putBoolean(
                    "hasWaypoints",
                    !NavigationHelper.instance().waypoints.isNullOrEmpty()
                )
                when (NavigationHelper.instance().transitType) {
                    TransitTypeEnum.WALKING -> bundle.putString("navigationType", "walk")
                    TransitTypeEnum.PUBLIC_TRANSPORT -> bundle.putString("navigationType", "public")
                }

                AnalyticsHelper.firebaseCustomEvent("navigationStarted", bundle)
                //endregion

                NavigationManager.instance().setRouteForNavigation(transportRoute)

                // The route is handed to NavigationManager before it starts, and the map is asked
                // to show the user.
                listener.onUIAction(UIActionEnum.SHOW_USER_ON_MAP)

                NavigationManager.instance().startNavigation(object :
                    NavigationManager.INavigationListener {
                    override fun onEventUpdate(event: NavigationManager.Event, data: Any?) {
                        // Every event is handled inside runOnUiThread, so observable fields,
                        // toasts and dialogs change on the main thread.
                        activity.runOnUiThread {
                            when (event) {
                                // Each maneuver change refreshes the route totals, the user's map
                                // position and both instructions.
                                NavigationManager.Event.MANEUVER_UPDATE -> {

                                    loadRouteInfo()

                                    listener.onUIAction(UIActionEnum.SHOW_USER_ON_MAP)

                                    loadCurrent()
                                }
                                // Leaving the path replaces the current instruction with a warning
                                // and icon. RETURN_TO_PATH restores them through loadCurrent.
                                NavigationManager.Event.LEAVING_PATH,
                                NavigationManager.Event.PATH_LEFT -> {
                                    currentManeuver.set(localize("navigation_user_left_route"))
                                    currentManeuverIcon.set(R.drawable.leave)
                                }
                                NavigationManager.Event.ARRIVING_TO_LOCATION -> {

                                    AnalyticsHelper.firebaseCustomEvent("navigationFinished")

                                    // Speech is stopped first so the arrival message is not queued
                                    // behind an instruction. Only the arrived panel stays visible,
                                    // the distance becomes "0 " plus the short unit with {x}
                                    // removed, and the time field shows the arrival text.
                                    TTS.instance().stop()
                                    TTS.instance().read(localize("general_arrive"))


                                    NavigationManager.instance().endNavigation()

                                    instructionDividerVisibility.set(View.GONE)
                                    arrivedVisibility.set(View.VISIBLE)
                                    compassVisibility.set(View.GONE)
                                    instructionVisibility.set(View.GONE)
                                    pauseVisibility.set(View.GONE)

                                    distance.set("0 ${
                                        MetricUtils.getSystemShort().replace("{x}", "")
                                    }")
                                    time.set(localize("general_arrive"))

                                    placeContentDescription.set("${distance.get()}, ${name.get()}, ${time.get()}")
                                }
                                NavigationManager.Event.NO_GPS_SIGNAL -> {
                                    Toast.makeText(activity, "GPS signal lost.", Toast.LENGTH_SHORT).show()
                                }
                                NavigationManager.Event.ROUTE_RECALCULATION_START -> {
                                    activity.showProgress()
                                }
                                NavigationManager.Event.ROUTE_RECALCULATION_FAILED -> {
                                    activity.hideProgress()

                                    // The event data is used when it is an Error. Otherwise an
                                    // unknown error is resolved. Retry asks NavigationManager to
                                    // recalculate again.
                                    val error = data as? Error ?: ErrorUtils.resolve(
                                        ErrorEnum.UNKNOWN_ERROR
                                    )

                                    createFailedAndRetryDialog(activity, object : OnDialogClick {
                                        override fun onClick(which: Int, dialog: Dialog) {
                                            NavigationManager.instance().routeRecalculation()
                                        }
                                    }, error).show()
                                }
                                // After a recalculation, the route is redrawn and the screen goes
                                // back to compass mode. When accessibility is on, the
                                // device-direction prompt is announced, and the user must realign
                                // before instructions resume.
                                NavigationManager.Event.ROUTE_RECALCULATED -> {

                                    activity.hideProgress()

                                    listener.onUIAction(UIActionEnum.REMOVE_ROUTE_FROM_MAP)
                                    listener.onUIAction(UIActionEnum.SHOW_ROUTE_ON_MAP)

                                    //region Accessibility
                                    if (AccessibilityUtils.isEnabled()) {
                                        AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                                            .also {
                                                it.text.add(localize("navigation_device_direction_name"))
                                                AccessibilityUtils.sendAccessibilityEvent(it)
                                            }
                                    }
                                    //endregion

                                    deviceDirectionDetector.register()
                                    compassVisibility.set(View.VISIBLE)
                                    instructionVisibility.set(View.GONE)
                                    pauseVisibility.set(View.GONE)
                                }
                                NavigationManager.Event.END_NAVIGATION -> {


                                    // When the event carries a StringBuilder, its text is written
                                    // to a new file in the app's files directory, named with the
                                    // current time in milliseconds. Write failures are only
                                    // printed.
                                    if (data is StringBuilder) {
                                        val content = data.toString()
                                        val bytes = content.toByteArray()
                                        val logFile =
                                            File(
                                                activity.filesDir,
                                                "navigation_log_" + System.currentTimeMillis() + ".log"
                                            )
                                        if (!logFile.exists()) {
                                            logFile.createNewFile()
                                        }


                                        try {
                                            val stream = FileOutputStream(logFile)
                                            stream.write(bytes)
                                            stream.flush()
                                            stream.close()
                                        } catch (exception: Exception) {
                                            exception.printStackTrace()
                                        }
                                    }
                                }
                                NavigationManager.Event.INTERCEPTION_UPDATE -> {
                                    // The names of the ways are joined with ";" and followed by
                                    // the readable distance, which replaces {x}. Ways A and B at
                                    // 40.7 give "A;B " plus the formatted value of 40, since toInt
                                    // truncates.
                                    if (data is OSMInterception) {
                                        val junctionsText = localize("navigation_junctions_around_user")
                                            .replace(
                                                "{x}",
                                                "${data.ways.joinToString(";") {
                                                    return@joinToString it.name
                                                }} ${MetricUtils.toReadableDistance(data.distance.toInt())}"
                                            )

                                        interception.set(junctionsText)

                                    } else {
                                        if ("" != interception.get())
                                            interception.set("")
                                    }
                                }
                                // Resume and pause switch between the instruction and pause
                                // panels. The compass panel is hidden in both.
                                NavigationManager.Event.RESUME_NAVIGATION -> {
                                    pauseVisibility.set(View.GONE)
                                    compassVisibility.set(View.GONE)
                                    instructionVisibility.set(View.VISIBLE)
                                }
                                NavigationManager.Event.PAUSE_NAVIGATION -> {
                                    pauseVisibility.set(View.VISIBLE)
                                    compassVisibility.set(View.GONE)
                                    instructionVisibility.set(View.GONE)
                                }
                                NavigationManager.Event.RETURN_TO_PATH -> {
                                    loadCurrent()
                                }
                                // The log is written at END_NAVIGATION; the developer-log panel
                                // has no view to show it in.
                                NavigationManager.Event.NAVIGATION_LOG_UPDATE -> {}
                            }
                        }
                    }

                })
            }
        } else {
            val error = ErrorUtils.resolve(ErrorEnum.UNKNOWN_ERROR)
            createMessageDialog(activity, error.description).show()
        }
    }

    /**
     * Stops heading updates, resets rotation to 0 and cancels any running coroutine. initLayout or
     * refreshLayout must create a new Job before the next launch.
     */
    override fun onStop() {
        deviceDirectionDetector.unregister()
        rotation.set(0)
        job.cancel()
    }

    /**
     * Asks for confirmation first. After confirming, a back navigation keeps the NavigationHelper
     * state, while any other stop clears it and replaces the back stack with a fresh map screen.
     */
    fun stopNavigation(isBack: Boolean) {
        createStopNavigationDialog(activity, object : OnDialogClick {
            override fun onClick(which: Int, dialog: Dialog) {
                AnalyticsHelper.firebaseCustomEvent("navigationCancelled")

                NavigationManager.instance().endNavigation()
                activity.hideProgress()
                if(isBack)
                    activity.onBackPressed()
                else {
                    NavigationHelper.instance().clear()
                    activity.clearBackStack()
                    activity.loadFragment(MapFragment.newInstance(), false)
                }
            }
        }).show()
    }

    /**
     * Adds no members of its own. The view model uses only onUIAction from it.
     */
    interface IRouteNavigatorListener : IViewModelListener
}
