/*
 * Runs the search screen where the user picks a departure and an arrival place and sees them on a
 * map. onCreateView builds or reuses the data binding and a SearchViewModel that reports taps back
 * through onUIAction. The pick actions start SearchActivity or FavoritesActivity for a result.
 * onActivityResult stores the chosen PlaceLink in the shared NavigationHelper singleton, updates
 * labels and accessibility text, then redraws markers, refits the map and moves focus. Because the
 * places live in that singleton rather than in the fragment, clearing or deleting them here also
 * changes what every later getAllWaypoints call returns.
 */
package com.brisato.blind.view.search

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brisato.blind.R
import com.brisato.blind.databinding.FragmentSearchBinding
import com.brisato.blind.model.analytics.AnalyticsHelper
import com.brisato.blind.model.data.place.PlaceLink
import com.brisato.blind.model.data.routing.GeoBoundingBox
import com.brisato.blind.model.data.routing.Position
import com.brisato.blind.model.manager.DAO
import com.brisato.blind.model.navi.NavigationHelper
import com.brisato.blind.util.SearchType
import com.brisato.blind.util.enums.ToolbarAppearanceEnum
import com.brisato.blind.util.enums.UIActionEnum
import com.brisato.blind.util.localize
import com.brisato.blind.view.BaseFragment
import com.brisato.blind.view.favorites.FavoritesActivity
import com.brisato.blind.view.search.SearchViewModel.SearchAction
import com.brisato.blind.view.searching.SearchActivity

/**
 * Fragment which is start point for search and route creation
 */
class SearchFragment : BaseFragment<FragmentSearchBinding, SearchViewModel>(),
    SearchViewModel.ISearchListener {
    /**
     * Becomes true after the first reloadFragment call that had a known location, and never
     * resets, so the second flag to setUserLocation can be true at most for that first call.
     */
    var hasInitLocation = false

    /**
     * When a binding already holds a view model from an earlier view creation, the same root is
     * returned after refreshLayout instead of inflating again. Otherwise a new layout and
     * SearchViewModel (with this fragment as listener) are made and initLayout runs. Both paths
     * register this fragment as the activity's currectFragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding != null) {
            // Taking the view model back from the binding keeps the fragment and the layout on one
            // shared instance.
            viewModel = binding!!.vm
            if (viewModel != null) {
                viewModel?.refreshLayout(binding!!)
                controllerActivity.currectFragment = this
                return binding!!.root
            }
        }
        // attachToRoot is false because the returned root is attached by the fragment machinery,
        // not by this call.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        viewModel = SearchViewModel(controllerActivity, this)
        binding!!.vm = viewModel
        if (viewModel != null) {
            viewModel?.initLayout(binding!!)
        }
        controllerActivity.currectFragment = this
        return binding!!.getRoot()
    }

    /**
     * Every branch below is a separate if, so one call runs each branch whose test matches, and an
     * unknown action does nothing. UIActionEnum values are compared with ==, SearchAction values
     * by identity. Several branches call onUIAction again, for example DELETE_FROM runs
     * REMOVE_DEPARTURE_FROM_MAP, which runs CALCULATE_BOUNDARY.
     */
    override fun onUIAction(action: Any, data: Any?) {
        if (action == UIActionEnum.CALCULATE_BOUNDARY) {
            if (binding == null) return
            binding!!.searchMap.removeAllNavigationMarker()
            // All markers are removed and redrawn from the current waypoint list before the bounds
            // are fitted, so a place just set to null loses its marker here.
            showPlaceOnMap()
            // Each waypoint below must have a non-null id and a position.
            val waypoints: List<PlaceLink?> = NavigationHelper.instance().getAllWaypoints()
            // the current location waypoint is the one with an empty id
            var hasCurrentLocation = false
            for (waypoint in waypoints) {
                if (waypoint!!.id.length == 0) {
                    hasCurrentLocation = true
                    break
                }
            }
            // Bounds are fitted when there are two or more waypoints, or exactly one that did not
            // set hasCurrentLocation. Zero waypoints, or a single one that set the flag, fall to
            // the else branch and centre on the last known location instead.
            if (waypoints.size > 1 ||
                waypoints.size == 1 && !hasCurrentLocation
            ) {
                // The builder yields the smallest box holding every included point; with a single
                // waypoint southwest and northeast are the same point.
                val builder: LatLngBounds.Builder = LatLngBounds.Builder()
                for (waypoint in waypoints) {
                    builder.include(
                        LatLng(
                            waypoint!!.position[0],
                            waypoint.position[1]
                        )
                    )
                }
                val bounds: LatLngBounds = builder.build()
                val sw: LatLng = bounds.southwest
                val ne: LatLng = bounds.northeast
                // GeoBoundingBox takes the northeast corner first. Example: waypoints at (48.1,
                // 11.5) and (48.2, 11.6) give ne (48.2, 11.6) and sw (48.1, 11.5).
                val boundary: GeoBoundingBox = GeoBoundingBox(
                    Position(ne.latitude, ne.longitude),
                    Position(sw.latitude, sw.longitude)
                )
                binding!!.searchMap.setBoundary(boundary)
            } else {
                Log.d(TAG, "Only curent location")
                val currentLocation: Location? = controllerActivity.lastLocation
                // Without a location fix the map is left as it was.
                if (currentLocation == null) return
                binding!!.searchMap.setUserLocation(
                    currentLocation,
                    true,
                    true
                )
            }
        }
        // The marker is removed before the field is nulled because removeNavigationMarker needs
        // the place object. If no departure is set, nothing happens, not even a boundary refresh.
        if (action == UIActionEnum.REMOVE_DEPARTURE_FROM_MAP) {
            if (binding == null) return
            if (NavigationHelper.instance().departurePlace != null) {
                binding!!.searchMap.removeNavigationMarker(
                    NavigationHelper.instance().departurePlace!!
                )
                NavigationHelper.instance().departurePlace = null
                onUIAction(UIActionEnum.CALCULATE_BOUNDARY)
            }
        }
        // Same steps as the departure case, for the arrival place.
        if (action == UIActionEnum.REMOVE_ARRIVAL_FROM_MAP) {
            if (binding == null) return
            if (NavigationHelper.instance().arrivalPlace != null) {
                binding!!.searchMap.removeNavigationMarker(
                    NavigationHelper.instance().arrivalPlace!!
                )
                NavigationHelper.instance().arrivalPlace = null
                onUIAction(UIActionEnum.CALCULATE_BOUNDARY)
            }
        }
        // Centres the map on the last known location with both flags true, the same call used by
        // the single-waypoint case above.
        if (action == UIActionEnum.USER_CURRENT_LOCATION) {
            if (binding == null) return
            val currentLocation: Location? = controllerActivity.lastLocation
            if (currentLocation == null) return
            binding!!.searchMap.setUserLocation(
                currentLocation,
                true,
                true
            )
        }
        // Both events target showRouteAction, so the accessibility cursor and normal focus land on
        // that button after a place is chosen.
        if (action == UIActionEnum.SET_BUTTON_FOCUS) {
            if (binding != null) {
                // accessibility focus, then view focus
                binding!!.showRouteAction.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                binding!!.showRouteAction.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }
        // The request codes here must match the cases in onActivityResult.
        if (action === SearchAction.FROM) {
            // The search screen gets a localized title and the SearchType name as a string; its
            // answer comes back in onActivityResult as JSON under "place_link".
            val i: Intent = Intent(controllerActivity, SearchActivity::class.java)
            i.putExtra("title",
                localize("search_place_from_name")
            )
            i.putExtra("search_type",
                SearchType.SEARCH_FROM.name
            )
            startActivityForResult(i, SearchFragmentKt.SEARCH_FROM_REQUEST)
        }
        // Clears the departure, then restores the current-location look: primary-coloured text,
        // the currentloc icon with a primary tint, and the localized current-location label and
        // descriptions. This undoes the black text and close icon set when a departure is picked.
        if (action === SearchAction.DELETE_FROM) {
            onUIAction(UIActionEnum.REMOVE_DEPARTURE_FROM_MAP)
            onUIAction(SearchAction.CHECK_FOR_ACTION)
            binding!!.searchCurrentLocationName
                .setTextColor(
                    ContextCompat.getColor(
                        controllerActivity,
                        R.color.colorPrimary
                    )
                )
            binding!!.searchCurrentLocationAction.setImageResource(R.drawable.currentloc)
            binding!!.searchCurrentLocationAction
                .setColorFilter(
                    ContextCompat.getColor(
                        controllerActivity,
                        R.color.colorPrimary
                    )
                )

            //update the view model data
            if (viewModel != null) viewModel!!.searchFrom
                .set(localize("general_current_location_name"))
            if (binding != null) {
                if (binding!!.searchCurrentLocationName != null) {
                    binding!!.searchCurrentLocationName
                        .setContentDescription(localize("general_current_location_name"))
                }
                if (binding!!.searchCurrentLocationAction != null) {
                    binding!!.searchCurrentLocationAction
                        .setContentDescription(
                            localize("general_your_current_location")
                        )
                }
            }
        }
        if (action === SearchAction.TO) {
            val i: Intent = Intent(controllerActivity, SearchActivity::class.java)
            i.putExtra("title",
                localize("search_place_to_name")
            )
            i.putExtra("search_type",
                SearchType.SEARCH_TO.name
            )
            startActivityForResult(i, SearchFragmentKt.SEARCH_TO_REQUEST)
        }
        // Clears the arrival, hides its delete control and the actions row, and puts back the
        // "enter address" placeholder, reversing what the arrival result branches set to VISIBLE.
        if (action === SearchAction.DELETE_TO) {
            onUIAction(UIActionEnum.REMOVE_ARRIVAL_FROM_MAP)
            onUIAction(SearchAction.CHECK_FOR_ACTION)
            if (viewModel != null) viewModel!!
                .searchToDeleteVisibility
                .set(View.GONE)
            if (viewModel != null) viewModel!!
                .actionsVisibility
                .set(View.GONE)
            if (viewModel != null) viewModel!!
                .searchTo.set(localize("search_enter_address_name"))
            if (binding != null) {
                if (binding!!.searchToName != null) {
                    binding!!.searchToName
                        .setContentDescription(
                            localize("search_place_to_name")
                        )
                }
            }
        }
        // Sets startRouteActionVisibility to GONE on every call; the current waypoints are not
        // consulted.
        if (action === SearchAction.CHECK_FOR_ACTION) {
            if (viewModel != null) viewModel!!
                .startRouteActionVisibility
                .set(View.GONE)
        }
        // Favorites answer with only an id under "place_link_id", which onActivityResult resolves
        // through DAO.
        if (action === SearchAction.FAVORITE_FROM) {
            val i: Intent = Intent(controllerActivity, FavoritesActivity::class.java)
            i.putExtra("search_type",
                SearchType.SEARCH_FROM.name
            )
            startActivityForResult(i, SearchFragmentKt.FAVORITE_FROM_REQUEST)
        }
        if (action === SearchAction.FAVORITE_TO) {
            val i: Intent = Intent(controllerActivity, FavoritesActivity::class.java)
            i.putExtra("search_type",
                SearchType.SEARCH_TO.name
            )
            startActivityForResult(i, SearchFragmentKt.FAVORITE_TO_REQUEST)
        }
    }

    /**
     * Leaving by back discards both chosen places in the shared NavigationHelper; the result is
     * false on every call.
     */
    override fun handleBackpress(): Boolean {
        NavigationHelper.instance().clear()
        return false
    }

    /**
     * Results with any code other than RESULT_OK change nothing here. Search branches parse a JSON
     * PlaceLink; favorite branches load one by id from DAO. super.onActivityResult runs once on
     * every path: either at the end or just before the early return for an unknown favorite.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            SearchFragmentKt.SEARCH_FROM_REQUEST -> if (resultCode == Activity.RESULT_OK) {
                try {
                    val gson: Gson = Gson()
                    // Gson returns null for a null string, so a missing "place_link" extra yields
                    // a null place; the later !! then throws into the catch block.
                    val placeLink: PlaceLink? = gson.fromJson<PlaceLink?>(
                        data?.getStringExtra("place_link"),
                        object : TypeToken<PlaceLink?>() {}.type
                    )
                    // The place is stored before the map calls below because showPlaceOnMap and
                    // CALCULATE_BOUNDARY read it back through getAllWaypoints. An exception after
                    // this line is only printed, so the stored place stays.
                    NavigationHelper.instance().departurePlace = placeLink
                    if (viewModel != null) viewModel!!.searchFrom
                        .set(placeLink!!.title)
                    if (binding != null) {
                        if (binding!!.searchCurrentLocationName != null) {
                            binding!!.searchCurrentLocationName
                                .setContentDescription(placeLink!!.title)
                        }
                        if (binding!!.searchCurrentLocationAction != null) {
                            binding!!.searchCurrentLocationAction
                                .setContentDescription(
                                    "delete departure place"
                                )
                        }
                    }

                    // Black text and the close icon mark a chosen departure; DELETE_FROM sets the
                    // primary colour and currentloc icon back.
                    binding!!.searchCurrentLocationName.setTextColor(Color.BLACK)
                    binding!!.searchCurrentLocationAction.setImageResource(R.drawable.ic_close_24px)
                    binding!!.searchCurrentLocationAction.setColorFilter(Color.BLACK)

                    // Markers are drawn, the map is fitted, focus moves to the route button and
                    // the start-route action is hidden, in that order. CALCULATE_BOUNDARY redraws
                    // the markers itself as well.
                    showPlaceOnMap()
                    onUIAction(UIActionEnum.CALCULATE_BOUNDARY)
                    onUIAction(UIActionEnum.SET_BUTTON_FOCUS)
                    onUIAction(SearchAction.CHECK_FOR_ACTION)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The arrival side shows its state through the view model's visibility fields rather
            // than colours and icons.
            SearchFragmentKt.SEARCH_TO_REQUEST -> if (resultCode == Activity.RESULT_OK) {
                try {
                    val gson: Gson = Gson()
                    val placeLink: PlaceLink? = gson.fromJson<PlaceLink?>(
                        data?.getStringExtra("place_link"),
                        object : TypeToken<PlaceLink?>() {}.type
                    )
                    NavigationHelper.instance().arrivalPlace = placeLink
                    if (viewModel != null) viewModel!!.searchTo
                        .set(placeLink!!.title)
                    if (binding != null) {
                        if (binding!!.searchToEditName != null) {
                            binding!!.searchToEditName
                                .setContentDescription(placeLink!!.title)
                        }
                        if (binding!!.searchToLocationDeleteAction != null) {
                            binding!!.searchToLocationDeleteAction
                                .setContentDescription(
                                    "delete arrival place"
                                )
                        }
                    }

                    // Shows the delete control and the actions row, which DELETE_TO hides again.
                    if (viewModel != null) viewModel!!
                        .searchToDeleteVisibility
                        .set(View.VISIBLE)
                    if (viewModel != null) viewModel!!.actionsVisibility
                        .set(View.VISIBLE)

                    showPlaceOnMap()
                    onUIAction(UIActionEnum.CALCULATE_BOUNDARY)
                    onUIAction(UIActionEnum.SET_BUTTON_FOCUS)
                    onUIAction(SearchAction.CHECK_FOR_ACTION)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            SearchFragmentKt.FAVORITE_FROM_REQUEST -> if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.hasExtra("place_link_id")) {
                    val favoriteRoutePointId: String? = data.getStringExtra("place_link_id")
                    // An id with no stored favorite ends the call after super, leaving the current
                    // departure and screen unchanged.
                    val placeLink: PlaceLink? = DAO.instance().getFavoritePlace(favoriteRoutePointId!!)
                    if (placeLink == null) {
                        super.onActivityResult(requestCode, resultCode, data)
                        return
                    }
                    // Unlike the search branches, this path has no try/catch, and placeLink is
                    // known non-null here, so title is read without !!.
                    NavigationHelper.instance().departurePlace = placeLink
                    if (viewModel != null) viewModel!!.searchFrom
                        .set(placeLink.title)
                    if (binding != null) {
                        if (binding!!.searchCurrentLocationName != null) {
                            binding!!.searchCurrentLocationName.setContentDescription(placeLink.title)
                        }
                        if (binding!!.searchCurrentLocationAction != null) {
                            binding!!.searchCurrentLocationAction
                                .setContentDescription(
                                    "delete departure place"
                                )
                        }
                    }

                    binding!!.searchCurrentLocationName.setTextColor(Color.BLACK)
                    binding!!.searchCurrentLocationAction.setImageResource(R.drawable.ic_close_24px)
                    binding!!.searchCurrentLocationAction.setColorFilter(Color.BLACK)


                    showPlaceOnMap()
                    onUIAction(UIActionEnum.CALCULATE_BOUNDARY)
                    onUIAction(UIActionEnum.SET_BUTTON_FOCUS)
                    onUIAction(SearchAction.CHECK_FOR_ACTION)
                }
            }
            // Mirrors the departure favorite branch, writing arrivalPlace and the arrival views
            // instead.
            SearchFragmentKt.FAVORITE_TO_REQUEST -> if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.hasExtra("place_link_id")) {
                    val favoriteRoutePointId: String? = data.getStringExtra("place_link_id")
                    val placeLink: PlaceLink? = DAO.instance().getFavoritePlace(favoriteRoutePointId!!)
                    if (placeLink == null) {
                        super.onActivityResult(requestCode, resultCode, data)
                        return
                    }
                    NavigationHelper.instance().arrivalPlace = placeLink
                    if (viewModel != null) viewModel!!.searchTo
                        .set(placeLink.title)
                    if (binding != null) {
                        if (binding!!.searchToEditName != null) {
                            binding!!.searchToEditName
                                .setContentDescription(placeLink.title)
                        }
                        if (binding!!.searchToLocationDeleteAction != null) {
                            binding!!.searchToLocationDeleteAction
                                .setContentDescription(
                                    "delete arrival place"
                                )
                        }
                    }

                    if (viewModel != null) viewModel!!
                        .searchToDeleteVisibility
                        .set(View.VISIBLE)
                    if (viewModel != null) viewModel!!.actionsVisibility
                        .set(View.VISIBLE)

                    showPlaceOnMap()
                    onUIAction(UIActionEnum.CALCULATE_BOUNDARY)
                    onUIAction(UIActionEnum.SET_BUTTON_FOCUS)
                    onUIAction(SearchAction.CHECK_FOR_ACTION)
                }
            }
        }
        // Reached for every request code, including ones this fragment did not start.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Each start applies the three toolbar appearances in this fixed order, then sets the title
     * and reports the screen name to analytics.
     */
    override fun onStart() {
        super.onStart()
        controllerActivity.changeToolbarAppearance(
            ToolbarAppearanceEnum.CLEAR
        )
        controllerActivity.changeToolbarAppearance(
            ToolbarAppearanceEnum.HOME
        )
        controllerActivity.changeToolbarAppearance(
            ToolbarAppearanceEnum.BACK
        )
        controllerActivity.changeToolbarTitle(localize("general_search_name"))
        AnalyticsHelper.setCurrentScreen(controllerActivity, "searchScreen", "searchScreen")
    }

    /**
     * The second flag is true only when no waypoints exist (null or empty list) and no earlier
     * call had a location. Example: first call with a fix and no places gives true; any later
     * call, or a first call after a departure was chosen, gives false. With no fix,
     * hasInitLocation stays false, so a later call can still pass true.
     */
    override fun reloadFragment() {
        val lastLocation: Location? = controllerActivity.lastLocation
        if (lastLocation != null) {
            binding!!.searchMap
                .setUserLocation(
                    lastLocation,
                    NavigationHelper.instance().getAllWaypoints().isNullOrEmpty() &&
                            !hasInitLocation,
                    true
                )
            hasInitLocation = true
        }
    }

    /**
     * Passes the full waypoint list each time, so the map always reflects NavigationHelper as it
     * is now.
     */
    override fun showPlaceOnMap() {
        if (binding != null) {
            binding!!.searchMap.refreshNavigationMarkers(NavigationHelper.instance().getAllWaypoints())
        }
    }

    companion object {
        /**
         * Used as the log tag in the boundary calculation.
         */
        val TAG = SearchFragment::class.java.getSimpleName()
        /**
         * Returns a new fragment with no arguments; all search state comes from NavigationHelper,
         * not from the fragment's arguments.
         */
        fun newInstance(): SearchFragment {
            return SearchFragment()
        }
    }
}
