/*
 * Drives the route search screen, where a departure, an arrival and waypoints are chosen before a
 * route is shown or started. Route state lives in the shared NavigationHelper singleton. uiUpdate
 * reads it to fill searchFrom, searchTo and the waypoint label, falling back to localized
 * placeholder text. Clicks either hand a SearchAction or UIActionEnum to the listener, which does
 * the picking and clearing, or open another fragment through the activity. Once the map is ready,
 * it either asks the listener to fit the waypoints or centers on the last known location.
 */
package com.brisato.blind.view.search

import android.app.Dialog
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.brisato.blind.R
import com.brisato.blind.databinding.FragmentSearchBinding
import com.brisato.blind.model.navi.NavigationHelper
import com.brisato.blind.util.localize
import com.brisato.blind.util.toSp
import com.brisato.blind.util.enums.NavigationEnum
import com.brisato.blind.util.enums.TransitTypeEnum
import com.brisato.blind.util.enums.UIActionEnum
import com.brisato.blind.util.interfaces.OnDialogClick
import com.brisato.blind.util.map.CustomInfoWindowGMAdapter
import com.brisato.blind.util.view.MapView
import com.brisato.blind.view.BaseViewModel
import com.brisato.blind.view.IViewModelListener
import com.brisato.blind.view.addwaypoint.AddWaypointFragment
import com.brisato.blind.view.control.ControlActivity
import com.brisato.blind.view.dialog.createStartAlertNavigationDialog
import com.brisato.blind.view.routenavigator.RouteNavigatorFragment
import com.brisato.blind.view.routesummary.RouteSummaryFragment

/**
 * View model in MVVM pattern. Contains operations on the views and logic. {@link SearchFragment }
 *
 * @param activity reference to the control activity to perform navigation (fragments) and hide keyboard.
 */
class SearchViewModel(private val activity: ControlActivity, private val listener: ISearchListener) :
    BaseViewModel<FragmentSearchBinding>() {

    /**
     * Actions the search screen passes to its listener.
     * FROM: enter the from part of the route
     * TO: enter the to part of the route
     * DELETE_FROM: reset the from part of the route
     * DELETE_TO: reset the to part of the route
     */
    enum class SearchAction {
        FROM,
        TO,
        DELETE_FROM,
        DELETE_TO,
        CHECK_FOR_ACTION,
        /**
         * FAVORITE_FROM and FAVORITE_TO are sent by the favorite buttons beside the departure and
         * arrival fields.
         */
        FAVORITE_FROM,
        FAVORITE_TO
    }

    /**
     * These visibility values start as GONE; as ObservableInt values, setting them notifies any
     * views bound to them.
     */
    val searchToDeleteVisibility = ObservableInt(View.GONE)
    /**
     * Hold the arrival and departure titles, or placeholder text when none is chosen, and are
     * rewritten on every uiUpdate.
     */
    val searchTo = ObservableField("")
    val searchFrom = ObservableField("")
    val actionsVisibility = ObservableInt(View.GONE)
    val startRouteActionVisibility = ObservableInt(View.GONE)

    /**
     * Both SearchAction and UIActionEnum values reach the listener through the same onUIAction
     * call.
     */
    interface ISearchListener : IViewModelListener {
        fun showPlaceOnMap()
    }

    override fun initLayout(binding: FragmentSearchBinding) {
        uiUpdate(binding)
        binding.searchCurrentLocationName.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.colorPrimary
            )
        )

        // Both posts run after layout so the reference labels have real sizes. Their pixel
        // textSize is converted with toSp because assigning textSize sets sp. The current-location
        // name and the arrival field copy the placeholder's size.
        binding.placeholder.post{
            binding.searchCurrentLocationName.textSize =
                toSp(binding.placeholder.textSize, activity).toFloat()
            binding.searchToEditName.textSize =
                toSp(binding.placeholder.textSize, activity).toFloat()
        }

        // The arrival label copies the departure label's size, so the two labels match.
        binding.searchFromName.post{
            binding.searchToName.textSize =
                toSp(binding.searchFromName.textSize, activity).toFloat()
        }

        /**
         * Reset the map position and zoom
         */
        binding.searchMap.setOnMapReadyListener(object : MapView.OnMapReadyListener {
            // Any drag of the map hides the soft keyboard.
            override fun onMapDragged() {
                activity.hideKeyboard()
            }

            // A null map gets no info window adapter. If waypoints exist, the listener is asked to
            // compute a boundary around the route. Otherwise the map centers on the last known
            // location, if there is one.
            override fun onMapReady(map: GoogleMap?) {
                val currentLocation = activity.lastLocation
                if (currentLocation != null) {
                    binding.searchMap.setUserLocation(currentLocation)
                }
                map?.setInfoWindowAdapter(CustomInfoWindowGMAdapter(activity))

                val waypoints = NavigationHelper.instance().waypoints
                if (waypoints != null && waypoints.isNotEmpty()) {
                    listener.onUIAction(UIActionEnum.CALCULATE_BOUNDARY)
                } else {
                    if (activity.lastLocation != null) {
                        binding.searchMap.setUserLocation(activity.lastLocation!!)
                    }
                }
            }

            override fun onInfoWindowClick(marker: Marker) {

            }
        })
    }

    fun onClick(view: View) {
        when (view.id) {
            // The same button toggles: with no chosen departure it asks for the current location,
            // otherwise it clears the departure.
            R.id.search_current_location_action -> {
                if (NavigationHelper.instance().departurePlace == null) {
                    listener.onUIAction(UIActionEnum.USER_CURRENT_LOCATION)
                } else {
                    listener.onUIAction(SearchAction.DELETE_FROM)
                }
            }

            R.id.search_current_location_name -> {
                listener.onUIAction(SearchAction.FROM)
            }

            R.id.search_to_location_delete_action -> {
                listener.onUIAction(SearchAction.DELETE_TO)
            }

            R.id.search_to_edit_name -> {
                listener.onUIAction(SearchAction.TO)
            }

            R.id.show_route_action -> {
                // There are three cases. If no departure is chosen ("from" shows the current
                // location) but both the current place and the arrival are known, the current
                // place becomes the departure. If "from", the departure or the arrival is still
                // missing, nothing happens. Otherwise the route is shown. Walking is always set
                // before the summary opens.
                if (NavigationHelper.instance().departurePlace == null && NavigationHelper.instance().currentPlace != null && NavigationHelper.instance().arrivalPlace != null) {
                    NavigationHelper.instance().transitType = TransitTypeEnum.WALKING
                    NavigationHelper.instance().departurePlace =
                        NavigationHelper.instance().currentPlace
                } else if (searchFrom.get().isNullOrEmpty() || NavigationHelper.instance().departurePlace == null || NavigationHelper.instance().arrivalPlace == null) {
                    return
                } else {
                    NavigationHelper.instance().transitType = TransitTypeEnum.WALKING
                }
                // Only the first and last branches reach here, so the summary always opens with
                // both a departure and an arrival set in NavigationHelper.
                activity.loadFragment(RouteSummaryFragment.newInstance())
            }

            R.id.place_from_favorite_action -> {
                listener.onUIAction(SearchAction.FAVORITE_FROM)
            }
            R.id.place_to_favorite_action -> {
                listener.onUIAction(SearchAction.FAVORITE_TO)
            }
            R.id.waypoints_container -> {
                activity.loadFragment(AddWaypointFragment.newInstance())
            }
            R.id.start_route_action -> {
                // When the route does not begin at the current location, the navigator opens only
                // after a click in the start alert, and the clicked item index is ignored.
                // Starting from the current location opens it directly.
                if (!NavigationHelper.instance().getFromCurrentLocation()) {
                    createStartAlertNavigationDialog(activity, object : OnDialogClick {
                        override fun onClick(item: Int, dialog: Dialog) {
                            activity.loadFragment(
                                RouteNavigatorFragment.newInstance(
                                    NavigationEnum.FROM_DETAIL
                                )
                            )
                        }
                    }).show()
                } else {
                    activity.loadFragment(
                        RouteNavigatorFragment.newInstance(
                            NavigationEnum.FROM_DETAIL
                        )
                    )
                }
            }
        }
    }

    /**
     * Unlike initLayout, this asks for the boundary even when there are no waypoints. It also
     * recenters on the last location with the extra true argument, after uiUpdate may already have
     * centered it.
     */
    override fun refreshLayout(binding: FragmentSearchBinding) {
        uiUpdate(binding)
        listener.onUIAction(UIActionEnum.CALCULATE_BOUNDARY)
        if (activity.lastLocation != null) {
            binding.searchMap.setUserLocation(activity.lastLocation!!, true)
        }
    }

    override fun uiUpdate(binding: FragmentSearchBinding) {
        val waypoints = NavigationHelper.instance().waypoints
        // One waypoint uses the singular text and more use the plural, with {x} replaced by the
        // count; e.g. three waypoints put 3 into the plural text. With none, the add-waypoint
        // label is shown and the map centers on the user.
        if (waypoints != null && waypoints.isNotEmpty()) {
            var name = localize("general_one_waypoint_added")
            if (waypoints.size > 1) {
               name = localize("general_number_of_waypoints_added")
            }
            binding.addWaypointName.text = name.replace("{x}", waypoints.size.toString())
        } else {
            binding.addWaypointName.text =
                localize("search_route_add_waypoint_name")
            if (activity.lastLocation != null) {
                binding.searchMap.setUserLocation(activity.lastLocation!!)
            }
        }
        binding.searchFromName.apply {
            text = localize("search_place_from_name")
            contentDescription = localize("search_place_from_name")
        }
        binding.placeFromFavoriteAction.apply {
            contentDescription = localize("general_add_from_favourite")
        }
        binding.placeToFavoriteAction.apply {
            contentDescription = localize("general_add_from_favourite")
        }
        binding.searchToName.apply {
            text = localize("search_place_to_name")
            contentDescription = localize("search_place_to_name")
        }
        binding.showRouteActionName.apply {
            text = localize("general_route_show_route_name")
        }
        binding.showRouteAction.apply {
            contentDescription = localize("general_route_show_route_name")
        }
        binding.startRouteActionName.apply {
            text = localize("general_place_start_route_name")
        }
        binding.startRouteActionName.apply {
            contentDescription = localize("general_place_start_route_name")
        }
        binding.waypointsContainer.apply {
            contentDescription = localize("search_route_add_waypoint_name")
        }
        binding.searchCurrentLocationAction.apply {
            contentDescription = localize("general_your_current_location")
        }
        binding.searchToLocationDeleteAction.apply {
            contentDescription = "delete arrival place"
        }
        // A departure with an empty id counts as none, so the field shows the localized
        // current-location text instead of its title.
        val departurePlace = NavigationHelper.instance().departurePlace
        if (departurePlace != null && departurePlace.id.length > 0) {
            searchFrom.set(departurePlace.title)
            binding.searchCurrentLocationName.apply {
                contentDescription = departurePlace.title
            }
        } else {
            searchFrom.set(localize("general_current_location_name"))
            binding.searchCurrentLocationName.apply {
                contentDescription = localize("general_current_location_name")
            }
        }
        // Unlike the departure, any non-null arrival shows its title whatever its id; without one,
        // the field shows the enter-address prompt.
        val arrivalPlace = NavigationHelper.instance().arrivalPlace
        if (arrivalPlace != null) {
            searchTo.set(arrivalPlace.title)
            binding.searchToEditName.apply {
                contentDescription = arrivalPlace.title
            }
        } else {
            searchTo.set(localize("search_enter_address_name"))
            binding.searchToEditName.apply {
                contentDescription = localize("search_enter_address_name")
            }
        }
    }

    override fun onStop() {}
}
