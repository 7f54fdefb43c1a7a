/*
 * Shows one place and the routes to it. A place arrives either as a PlaceLink through
 * loadPlaceDetails or as an Address that loadPlaceOnAddress first resolves through a DAO search.
 * Its details fill the observable fields and visibility flags. The NavigationHelper singleton
 * holds the departure, current and arrival places, the cached routes per transit mode and the
 * selected transitType. loadRoute fills that cache, and loadRouteInfo turns the entry for the
 * selected mode into text. onClick maps view ids to switching modes, opening fragments and
 * launching external intents.
 */
package com.brisato.blind.view.placedetail

import android.app.Dialog
import android.content.Intent
import android.location.Address
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.google.android.gms.maps.model.LatLng
import com.brisato.blind.R
import com.brisato.blind.databinding.FragmentPlaceDetailBinding
import com.brisato.blind.model.data.Error
import com.brisato.blind.model.data.place.DiscoverResultSet
import com.brisato.blind.model.data.place.Place
import com.brisato.blind.model.data.place.PlaceLink
import com.brisato.blind.model.data.routing.RouteType
import com.brisato.blind.model.database.DatabaseHelper
import com.brisato.blind.model.manager.DAO
import com.brisato.blind.model.navi.NavigationHelper
import com.brisato.blind.util.MetricUtils
import com.brisato.blind.util.ModuleUtils
import com.brisato.blind.util.ShareUtils
import com.brisato.blind.util.enums.NavigationEnum
import com.brisato.blind.util.enums.TransitTypeEnum
import com.brisato.blind.util.enums.UIActionEnum
import com.brisato.blind.util.html2string
import com.brisato.blind.util.interfaces.IDAOCallback
import com.brisato.blind.util.interfaces.OnDialogClick
import com.brisato.blind.util.localize
import com.brisato.blind.util.toReadableTime
import com.brisato.blind.view.BaseViewModel
import com.brisato.blind.view.IViewModelListener
import com.brisato.blind.view.control.ControlActivity
import com.brisato.blind.view.dialog.createFailedAndRetryDialog
import com.brisato.blind.view.routenavigator.RouteNavigatorFragment
import com.brisato.blind.view.routesummary.RouteSummaryFragment
import com.brisato.blind.view.savelocation.SaveLocationFragment
import com.brisato.blind.view.taxiservice.TaxiServiceFragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as its own CoroutineScope on the main dispatcher. loadRoute still starts its work in a
 * separate IO scope that is not tied to job.
 */
class PlaceDetailViewModel(val activity:ControlActivity, val listener: IPlaceDetailListener): BaseViewModel<FragmentPlaceDetailBinding>(),
    CoroutineScope {

    /**
     * Assigned only in initLayout, which replaces it with a new Job each time; reading
     * coroutineContext before that throws UninitializedPropertyAccessException.
     */
    lateinit var job:Job

    /**
     * Combining Dispatchers.Main with job makes coroutines launched in this scope run on the UI
     * thread as children of job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    interface IPlaceDetailListener:IViewModelListener {  }

    /**
     * A non-null place is the guard that makes loadPlaceDetails ignore later calls; only its error
     * retry resets it. placeDetail keeps the fetched data for the contact actions and for
     * refreshLayout.
     */
    var place:PlaceLink? = null
    var placeDetail:Place? = null

    val name: ObservableField<String> = ObservableField("")
    val distance: ObservableField<String> = ObservableField("")
    val walkTime: ObservableField<String> = ObservableField("")
    val placeContentDescription: ObservableField<String> = ObservableField("")
    val address: ObservableField<String> = ObservableField("")
    val web: ObservableField<String> = ObservableField("")
    val mail: ObservableField<String> = ObservableField("")
    val phone : ObservableField<String> = ObservableField("")

    /**
     * editVisibility and saveVisibility are always set together as opposite values, depending on
     * whether the place is stored as a favorite.
     */
    val editVisibility : ObservableInt = ObservableInt(View.GONE)
    val saveVisibility : ObservableInt = ObservableInt(View.VISIBLE)
    val webVisibility : ObservableInt = ObservableInt(View.GONE)
    val emailVisibility : ObservableInt = ObservableInt(View.GONE)
    val phoneVisibility : ObservableInt = ObservableInt(View.GONE)
    /**
     * Set to true once loadPlaceOnAddress runs, and passed to ShareUtils.share when the route is
     * shared.
     */
    var currentLocation = false
    /**
     * Routes start from departurePlace, or from currentPlace when that is null, and end at
     * arrivalPlace. If either end is missing, the method only hides the progress indicator. Each
     * end becomes "geo!" plus its two position values, so a position of [52.5, 13.4] gives
     * "geo!52.5,13.4".
     */
    fun loadRoute(){
        activity.showProgress()
        var from:PlaceLink? = NavigationHelper.instance().departurePlace
        if(from==null) from = NavigationHelper.instance().currentPlace
        var to = NavigationHelper.instance().arrivalPlace
        if(from!=null && to!=null) {
            val routePoints: HashMap<String, String> = hashMapOf()
            routePoints["waypoint0"] = "geo!" + from.position[0] + "," + from.position[1]
            routePoints["waypoint1"] = "geo!" + to.position[0] + "," + to.position[1]
            // The two requests run one after the other on an IO thread. The public-transport
            // request is made only when that module is available; otherwise its result is null,
            // which is treated as no route.
            CoroutineScope(Dispatchers.IO).launch {
                val walkingRoute = DAO.instance()
                    .getRouteSuspend(routePoints, TransitTypeEnum.WALKING)

                val publicTransportRoute =
                    if(ModuleUtils.isPublicTransportAvailable())
                        DAO.instance().getRouteSuspend(
                            routePoints,
                            TransitTypeEnum.PUBLIC_TRANSPORT
                        ) else null

                // Results are applied on the main thread. A RouteType result is cached under its
                // mode and clears that mode's no-route flag. Any other result, whether an error
                // object or null, sets the flag and tells the listener to disable that mode.
                withContext(Dispatchers.Main) {
                    activity.hideProgress()
                    Log.d("", "")
                    if (walkingRoute is RouteType) {
                        NavigationHelper.instance().transportRoute[TransitTypeEnum.WALKING] =
                            walkingRoute
                        NavigationHelper.instance().noWalkingRoute = false
                    } else {
                        NavigationHelper.instance().noWalkingRoute = true
                        activity.runOnUiThread {
                            listener.onUIAction(UIActionEnum.DISABLE_WALK)
                        }
                    }
                    Log.d("", "")
                    if (publicTransportRoute is RouteType) {
                        NavigationHelper.instance().transportRoute[TransitTypeEnum.PUBLIC_TRANSPORT] =
                            publicTransportRoute
                        NavigationHelper.instance().noPublicTransportRoute = false
                    } else {
                        NavigationHelper.instance().noPublicTransportRoute = true
                        activity.runOnUiThread {
                            listener.onUIAction(UIActionEnum.DISABLE_PUBLIC_TRANSPORT)
                        }

                    }

                    // A retry dialog appears only when both modes failed, and its click runs
                    // loadRoute again. Otherwise the cached route for the current transitType is
                    // formatted. If that mode has no route, loadRouteInfo changes nothing.
                    if (NavigationHelper.instance().noPublicTransportRoute && NavigationHelper
                            .instance().noWalkingRoute
                    ) {
                        activity.hideProgress()
                        val error = Error("", localize("general_no_route_found"))
                        createFailedAndRetryDialog(
                            activity,
                            object : OnDialogClick {
                                override fun onClick(
                                    button: Int,
                                    dialog: Dialog
                                ) {
                                    loadRoute()
                                }
                            },
                            error
                        ).show()
                    } else {
                        loadRouteInfo()
                        activity.hideProgress()
                    }
                }

            }
        } else {
            activity.hideProgress()
        }
    }

    /**
     * Looks up the cached route for the selected transitType and does nothing when none is cached.
     * The time comes only from the first leg's travelTime, so an empty leg list makes first()
     * throw. The distance sums the lengths of all legs: legs of 300 and 450 give 750 passed to
     * toReadableDistanceAway.
     */
    fun loadRouteInfo(){
        val route: RouteType? =
            NavigationHelper.instance().transportRoute.get(NavigationHelper.instance().transitType)
        route?.let {
            var routeTripTime = it.leg.first().travelTime.toReadableTime()
            var metricLegLength = 0
            it.leg.forEach { metricLegLength += it.length }
            val routeDistance = MetricUtils.toReadableDistanceAway(metricLegLength)
            routeTripTime = if(NavigationHelper.instance().transitType==TransitTypeEnum.WALKING)
                routeTripTime + " " + localize("general_via_walk")
            else
                routeTripTime + " " + localize("general_via_public_transport")
            walkTime.set(routeTripTime)
            // distance holds two lines, the readable distance and then the time with its mode
            // suffix. The content description joins name and distance so a screen reader announces
            // them together.
            distance.set("$routeDistance\n$routeTripTime")
            placeContentDescription.set(name.get() + ", " + distance.get())
            listener.onUIAction(UIActionEnum.PLACE_TRANSIT_ACTION)
            activity.hideProgress()
        }

    }

    /**
     * A fresh job comes first, then module-dependent visibility and labels, then the transit
     * action notice, and finally the route request.
     */
    override fun initLayout(binding: FragmentPlaceDetailBinding) {
        job = Job()
        uiUpdate(binding)
        listener.onUIAction(UIActionEnum.PLACE_TRANSIT_ACTION)
        loadRoute()
    }

    /**
     * Runs only when the link differs from the current arrivalPlace and no place is loaded yet;
     * any other call does nothing. arrivalPlace is set right away so the loadRoute in the callback
     * targets this place. The favorite check at the end runs synchronously, without waiting for
     * the detail request.
     */
    fun loadPlaceDetails(placeRouteEntity:PlaceLink){
        if(NavigationHelper.instance().arrivalPlace!=placeRouteEntity && this.place == null){
            activity.showProgress()
            this.place = placeRouteEntity
            NavigationHelper.instance().arrivalPlace = this.place
            name.set(this.place?.title)
            placeContentDescription.set("${name.get()}")

            DAO.instance().getPlaceDetail(placeRouteEntity.href, object: IDAOCallback<Place> {
                override fun onObjectReady(place: Place) {
                    placeDetail = place
                    // The HTML address is turned into text with newlines joined by ", ". For
                    // example, "Main St 1\n10115 City" becomes "Main St 1, 10115 City". This value
                    // is shown and also written back into place.location.
                    val address = place.location.address.text.html2string().replace("\n", ", ")
                    this@PlaceDetailViewModel.place?.location = address

                    this@PlaceDetailViewModel.address.set(address)

                    // The web row shows fixed link text; only whether a website exists matters
                    // here, and the URL itself is read in onClick.
                    if(!place.contacts?.website.isNullOrEmpty()) {
                        if("Visit website" != web.get())
                            web.set("Visit website")
                        webVisibility.set(View.VISIBLE)
                    } else {
                        webVisibility.set(View.GONE)
                    }

                    // Only the first email and the first phone entry are shown. The !! is reached
                    // only after the isNullOrEmpty check has passed.
                    if(!place.contacts?.email.isNullOrEmpty()) {
                        mail.set(place.contacts!!.email.first().value)
                        emailVisibility.set(View.VISIBLE)
                    } else {
                        emailVisibility.set(View.GONE)
                    }

                    if(!place.contacts?.phone.isNullOrEmpty()) {
                        phone.set(place.contacts!!.phone.first().value)
                        phoneVisibility.set(View.VISIBLE)
                    } else {
                        phoneVisibility.set(View.GONE)
                    }

                    activity.hideProgress()
                    // With the details loaded, routes are requested again so they target the newly
                    // set arrivalPlace.
                    loadRoute()
                }

                // The retry clears place and arrivalPlace so the guard at the top lets the same
                // link load again.
                override fun onObjectError(error: Error) {
                    activity.hideProgress()
                    activity.runOnUiThread {
                        createFailedAndRetryDialog(activity, object: OnDialogClick {
                            override fun onClick(button: Int, dialog: Dialog) {
                                this@PlaceDetailViewModel.place = null
                                NavigationHelper.instance().arrivalPlace = null
                                loadPlaceDetails(placeRouteEntity)
                            }
                        }).show()
                    }
                }
            })
            // Favorite status is looked up by the link's id: a place that is not stored shows the
            // save button, and a stored one shows the edit button.
            if(DatabaseHelper.getInstance().getFavoritePlace(placeRouteEntity.id) == null){
                editVisibility.set(View.GONE)
                saveVisibility.set(View.VISIBLE)
            } else {
                editVisibility.set(View.VISIBLE)
                saveVisibility.set(View.GONE)
            }

        }
    }

    /**
     * Searches places with the first address line and the address coordinates, then hands only the
     * first result to loadPlaceDetails. If that result is already the arrival place, or a place is
     * already loaded, the method only hides progress. An empty result or an error shows a retry
     * dialog that repeats the search with the same address.
     */
    fun loadPlaceOnAddress(address: Address) {
        currentLocation = true
        activity.showProgress()
        DAO.instance().getPlaces(
            address.getAddressLine(
                0
            ), LatLng(address.latitude, address.longitude), null, object :
                IDAOCallback<DiscoverResultSet> {
                override fun onObjectReady(response: DiscoverResultSet) {
                    if (response.items.isNotEmpty()) {
                        if(NavigationHelper.instance().arrivalPlace==response.items.first() || place != null) {
                            activity.hideProgress()
                        } else {
                            loadPlaceDetails(response.items.first())
                        }
                    } else {
                        activity.hideProgress()
                        createFailedAndRetryDialog(
                            activity,
                            object :
                                OnDialogClick {
                                override fun onClick(
                                    button: Int,
                                    dialog: Dialog
                                ) {
                                    loadPlaceOnAddress(address)
                                }
                            }).show()
                    }
                }
                override fun onObjectError(error: Error) {
                    activity.hideProgress()
                    activity.runOnUiThread {
                        createFailedAndRetryDialog(
                            activity,
                            object :
                                OnDialogClick {
                                override fun onClick(
                                    button: Int,
                                    dialog: Dialog
                                ) {
                                    loadPlaceOnAddress(address)
                                }
                            }).show()
                    }
                }
            })
    }

    fun onClick(view: View){
        when(view.id) {
            // Switching between walking and public transport only reformats the route already
            // cached for that mode; no new request is made.
            R.id.transit_walking_action -> { run {
                NavigationHelper.instance().transitType = TransitTypeEnum.WALKING
                loadRouteInfo()
            } }
            R.id.transit_public_transport_action -> { run {
                NavigationHelper.instance().transitType = TransitTypeEnum.PUBLIC_TRANSPORT
                loadRouteInfo()
            } }
            R.id.transit_taxi_action -> { run {
                activity.loadFragment(TaxiServiceFragment.newInstance())
            } }
            R.id.show_route_action -> activity.loadFragment(RouteSummaryFragment.newInstance())
            R.id.start_route_action -> activity.loadFragment(RouteNavigatorFragment
                .newInstance(NavigationEnum.FROM_DETAIL))
            R.id.place_web_action -> {
                val intent = Intent(Intent.ACTION_VIEW)
                // Uses the first website entry from placeDetail, the same list loadPlaceDetails
                // checked before showing the web row.
                intent.data = Uri.parse(placeDetail?.contacts?.website?.first()?.value.toString())
                activity.startActivity(intent)
            }
            R.id.place_mail_action -> {
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
                val uri = Uri.fromParts("mailto", placeDetail?.contacts?.email?.first()?.value.toString(), null)
                val emailIntent = Intent(Intent.ACTION_SENDTO, uri)
                activity.startActivity(Intent.createChooser(emailIntent, ""))
            }
            R.id.place_phone_action -> {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:" + placeDetail?.contacts?.phone?.first()?.value)
                activity.startActivity(callIntent)
            }
            R.id.route_share_action -> {
                // Shares only when an arrival place is set. currentLocation tells ShareUtils
                // whether the place came from an address lookup.
                NavigationHelper.instance().arrivalPlace?.let {
                    ShareUtils.share(activity, it, currentLocation)
                }
            }
            // The save and edit buttons open the same screen with the loaded link, and neither
            // does anything before place is set.
            R.id.favorite_edit_place_action, R.id.favorite_place_action -> {
                place?.let {
                    activity.loadFragment(SaveLocationFragment.newInstanceWithPlace(it)) }
            }

            R.id.place_show_on_map_action -> {
                activity.loadFragment(RouteSummaryFragment.newInstanceWithMap())
            }
        }
    }

    override fun onStop() {
    }

    /**
     * Does nothing until details have loaded. It checks favorite status again, this time by the
     * detail's placeId rather than the link id, because a place may have been saved or edited
     * elsewhere. It then reformats the route and applies the labels again.
     */
    override fun refreshLayout(binding: FragmentPlaceDetailBinding) {
        placeDetail?.let {
            if (DatabaseHelper.getInstance().getFavoritePlace(it.placeId) == null) {
                editVisibility.set(View.GONE)
                saveVisibility.set(View.VISIBLE)
            } else {
                editVisibility.set(View.VISIBLE)
                saveVisibility.set(View.GONE)
            }
            loadRouteInfo()
            uiUpdate(binding)
        }
    }

    /**
     * The public-transport and taxi actions are shown only when their modules are available,
     * matching the check loadRoute uses before requesting a public-transport route.
     */
    override fun uiUpdate(binding: FragmentPlaceDetailBinding) {
        if(ModuleUtils.isPublicTransportAvailable())
            binding.transitPublicTransportAction.visibility = View.VISIBLE
        else
            binding.transitPublicTransportAction.visibility = View.GONE

        if(ModuleUtils.isRidesharingAvailable())
            binding.transitTaxiAction.visibility = View.VISIBLE
        else
            binding.transitTaxiAction.visibility = View.GONE

        // Localized accessibility labels for the actions
        binding.transitWalkingAction.contentDescription = localize("accessibility_route_via_walk")
        binding.transitPublicTransportAction.contentDescription = localize("accessibility_route_via_public_transport")
        binding.transitTaxiAction.contentDescription = localize("general_taxi_services_title")
        binding.placeShowOnMapAction.contentDescription = localize("general_route_show_on_map_name")

        binding.placeWebAction.contentDescription = localize("accessibility_place_website")
        binding.placeWeb.contentDescription = localize("accessibility_place_website")
        binding.placeMailAction.contentDescription = localize("accessibility_place_email")
        binding.placePhoneAction.contentDescription = localize("accessibility_place_phone")
        binding.favoriteEditPlaceAction.contentDescription = localize("general_edit_favourites_name")
        binding.favoriteEditPlaceActionName.contentDescription = localize("general_edit_favourites_name")
        binding.favoritePlaceAction.contentDescription = localize("general_save_favourites_name")
        binding.favoritePlaceActionName.contentDescription = localize("general_save_favourites_name")
        binding.showRouteAction.contentDescription = localize("general_route_show_route_name")
        binding.showRouteActionName.contentDescription = localize("general_route_show_route_name")
        binding.startRouteAction.contentDescription = localize("general_place_start_route_name")
        binding.startRouteActionName.contentDescription = localize("general_place_start_route_name")

        binding.routeShareAction.contentDescription = localize("share_description")
    }
}
