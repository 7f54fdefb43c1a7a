/*
 * Runs the map screen by connecting the map view's callbacks, two place lists (search results and
 * favorites) and the search field. Typing three or more characters schedules a delayed search on a
 * main-thread handler. That search, or the keyboard's search key, calls DAO.getPlaces with the
 * query and the activity's last location, and the list's next button calls it again with the
 * stored nextPage token. Results are sorted by distance before they reach resultAdapter, and
 * searchInProgress stays true while a request is pending. Panel showing, hiding and focus changes
 * are requested from the listener through UIActionEnum values rather than done here.
 */
package com.brisato.blind.view.map

import android.annotation.SuppressLint
import android.graphics.Point
import android.location.Address
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.brisato.blind.R
import com.brisato.blind.databinding.FragmentMapBinding
import com.brisato.blind.model.analytics.AnalyticsHelper
import com.brisato.blind.model.data.Error
import com.brisato.blind.model.data.place.DiscoverResultSet
import com.brisato.blind.model.data.place.PlaceLink
import com.brisato.blind.model.manager.DAO
import com.brisato.blind.model.navi.NavigationHelper
import com.brisato.blind.util.localize
import com.brisato.blind.util.toLatLng
import com.brisato.blind.util.toSp
import com.brisato.blind.util.ModuleUtils
import com.brisato.blind.util.enums.UIActionEnum
import com.brisato.blind.util.interfaces.IDAOCallback
import com.brisato.blind.util.interfaces.IPaginationListener
import com.brisato.blind.util.map.CustomInfoWindowGMAdapter
import com.brisato.blind.util.recyclerview.VerticalSpaceItemDecoration
import com.brisato.blind.util.view.MapView
import com.brisato.blind.view.BaseFragment
import com.brisato.blind.view.BaseViewModel
import com.brisato.blind.view.IViewModelListener
import com.brisato.blind.view.aroundme.AroundMeFragment
import com.brisato.blind.view.control.ControlActivity
import com.brisato.blind.view.dialog.createMessageDialog
import com.brisato.blind.view.placeadapter.IPlaceAdapterListener
import com.brisato.blind.view.placeadapter.PlacesAdapter
import com.brisato.blind.view.placedetail.PlaceDetailFragment
import com.brisato.blind.view.routesummary.RouteSummaryFragment
import com.brisato.blind.view.search.SearchFragment

/**
 * MapViewModel
 *
 * View Model associated with MapFragment allowing communication with the map and location services
 *
 * @constructor Create MapViewModel
 */
class MapViewModel constructor(private val activity: ControlActivity,
                               private val listener: IMapListener) : BaseViewModel<FragmentMapBinding>() {

    /**
     * Continuation token taken from the last successful response's next field; null or empty means
     * no further page, so loadPlaces(true) does nothing.
     */
    private var nextPage:String? = null
    /**
     * Set true just before each getPlaces call and false in every callback and in cancelSearch.
     */
    var searchInProgress = false
    val searchPlace = ObservableField("")
    /**
     * Bound to the activity's main looper, so the delayed search runs on the UI thread and can be
     * withdrawn with removeCallbacks.
     */
    private val handler = Handler(activity.mainLooper)

    /**
     * A single Runnable instance, so removeCallbacks in afterSearchChanged can cancel the pending
     * search before it is rescheduled.
     */
    private val searchDelay = Runnable {
        loadPlaces()
    }

    /**
     * Both click paths open place detail; only an item click first logs a "searchSelected"
     * analytics event. The pagination listener fetches the next page.
     */
    private val resultAdapter = PlacesAdapter(activity, object : IPlaceAdapterListener {
        override fun onItemClick(link: PlaceLink, type: PlacesAdapter.Type) {
            val bundle = Bundle()
            bundle.putString("type", "from")
            AnalyticsHelper.firebaseCustomEvent("searchSelected", bundle)
            activity.loadFragment(PlaceDetailFragment.newInstanceWithPlace(link))
        }
        override fun onPlaceDetailClick(link: PlaceLink) {
            activity.loadFragment(PlaceDetailFragment.newInstanceWithPlace(link))
        }
    }, object : IPaginationListener {
        override fun onNextClick() {
            loadPlaces(true)
        }

    }, PlacesAdapter.Type.RESULTS)

    /**
     * Passed null as its pagination listener because favorites come from DAO.getFavorites rather
     * than from paged results.
     */
    private val favoriteAdapter = PlacesAdapter(activity, object : IPlaceAdapterListener {
        override fun onItemClick(link: PlaceLink, type: PlacesAdapter.Type) {
            activity.loadFragment(PlaceDetailFragment.newInstanceWithPlace(link))
        }

        override fun onPlaceDetailClick(link: PlaceLink) {
            activity.loadFragment(PlaceDetailFragment.newInstanceWithPlace(link))
        }
    }, null, PlacesAdapter.Type.FAVORITES)

    /**
     * With loadMore false, a search needs a non-empty query and a known location and otherwise
     * does nothing at all. With loadMore true, it needs only a non-empty nextPage token.
     */
    private fun loadPlaces(loadMore:Boolean = false) {
        if(!loadMore) {
            val query = searchPlace.get()
            val location = activity.lastLocation
            if (!query.isNullOrEmpty() && location != null) {                
                listener.onUIAction(UIActionEnum.SHOW_RESULTS)
                resultAdapter.progress()
                searchInProgress = true
                
                // The null page token requests the first page for the query around the current
                // location.
                DAO.instance().getPlaces(query, location.toLatLng(), null, object : IDAOCallback<DiscoverResultSet> {
                    override fun onObjectReady(result: DiscoverResultSet) {                        
                        searchInProgress = false
                        nextPage = result.next
                        val places = ArrayList(result.items)
                        // Sorts by distance within this page only, so later pages appended by add
                        // are not merged into one overall order.
                        if(places.size > 1) places.sortBy { it.distance }

                        // Tests the response's own list; an empty or null list shows the adapter's
                        // no-place state instead of an empty reload.
                        if(result.items.isNullOrEmpty()) {
                            resultAdapter.noPlace()
                        } else {
                            // The second argument tells the adapter whether another page exists,
                            // for example true when result.next is a non-empty token.
                            resultAdapter.reload(places, !result.next.isNullOrEmpty())
                        }
                        listener.onUIAction(UIActionEnum.SHOW_RESULTS)

                    }
                    override fun onObjectError(error: Error) {                        
                        searchInProgress = false
                        resultAdapter.noPlace()
                        // Only first-page failures show a dialog; a failed next page just drops
                        // the spinner.
                        createMessageDialog(activity, error.description).show()
                    }

                })
            }
        } else {          
            
            if (!nextPage.isNullOrEmpty()) {
                resultAdapter.progress()

                searchInProgress = true
                // Query and location are null here, so the token alone identifies the
                // continuation.
                DAO.instance().getPlaces(null, null, nextPage, object : IDAOCallback<DiscoverResultSet> {
                    override fun onObjectReady(result: DiscoverResultSet) {
                        
                        searchInProgress = false
                        nextPage = result.next
                        val places = ArrayList(result.items)
                        if(places.size > 1) places.sortBy { it.distance }

                        // Appends to the existing rows rather than replacing them, then removes
                        // the spinner that progress added.
                        resultAdapter.add(places, !result.next.isNullOrEmpty())
                        resultAdapter.removeProgress()

                    }
                    override fun onObjectError(error: Error) {
                        
                        searchInProgress = false
                        resultAdapter.removeProgress()
                    }

                })
            }
        }
    }

    fun clearSearch() {
        searchPlace.set("")
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initLayout(binding: FragmentMapBinding) {
        uiUpdate(binding)
        // Screen height in pixels, used below to place both panels relative to the bottom of the
        // display.
        val screenSize = Point()
        activity.windowManager.defaultDisplay.getSize(screenSize)
        binding.map.setOnMapReadyListener(object : MapView.OnMapReadyListener {
            override fun onInfoWindowClick(marker: Marker) {                
                // The marker's tag chooses the action: a PlaceLink becomes the navigation arrival
                // place and opens the route summary, an Address recenters the map and opens detail
                // for it, and a null or other tag is ignored.
                val data = marker.tag
                if(data != null) {
                    when(data) {
                        is PlaceLink -> {
                            NavigationHelper.instance().arrivalPlace = data
                            activity.loadFragment(RouteSummaryFragment.newInstance())
                        }
                        is Address -> {                            
                            binding.map.setLocation(marker.position, true)
                            activity.loadFragment(PlaceDetailFragment.newInstanceWithAddress(data))
                        }
                    }

                }
            }

            @SuppressLint("MissingPermission")
            override fun onMapReady(googleMap: GoogleMap?) {
                // The custom info window is installed only when the map object is non-null, but
                // MAP_READY is sent either way.
                googleMap?.setInfoWindowAdapter(CustomInfoWindowGMAdapter(activity))

                listener.onUIAction(UIActionEnum.MAP_READY)
                val location = activity.lastLocation
                if(location != null) {                                                          
                    binding.map.setUserLocation(location, true)
                }
            }

            override fun onMapDragged() {
                listener.onUIAction(UIActionEnum.CLEAR_ALL_FOCUS)
            }

        })

        // Setting y to the screen height puts the results panel just off the bottom of the screen.
        binding.placesSearchResultContainer.y = screenSize.y.toFloat()

        binding.favoritePlacesContainer.y = screenSize.y.toFloat()
        // Posted so the move runs after layout. The favorites panel sits at 80% of the height, so
        // on a 2000 px screen y becomes 1600, leaving a 400 px strip visible.
        binding.mapFavoriteAction.post {
            binding.favoritePlacesContainer.y = screenSize.y - (screenSize.y * 0.2f)
        }

        binding.placesSearchResultRecyclerview.layoutManager = LinearLayoutManager(activity)
        binding.placesSearchResultRecyclerview.adapter = resultAdapter

        binding.mapFavoritesRecyclerview.layoutManager = LinearLayoutManager(activity)
        binding.mapFavoritesRecyclerview.adapter = favoriteAdapter        
        setupAutoresize(binding)
        binding.mapFavoritesRecyclerview.addItemDecoration(VerticalSpaceItemDecoration(activity))
        binding.placesSearchResultRecyclerview.addItemDecoration(VerticalSpaceItemDecoration(activity))

        // Returns true for every editor action, consuming it, but only IME_ACTION_SEARCH starts a
        // search.
        binding.mapSearchPlaceEditname.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadPlaces()
            }
            true
        })
    }

    /**
     * Asks the DAO to cancel the pending places call and clears the flag and spinner locally.
     */
    fun cancelSearch() {
        DAO.instance().cancelGetPlacesCall()
        searchInProgress = false
        resultAdapter.removeProgress()
    }

    fun onClick(v:View) {
        // Navigation buttons pick a fragment, while the panel buttons act in place and leave this
        // null so nothing is loaded.
        var destinationFragment: BaseFragment<*, *>? = null
        when(v.id) {
            R.id.map_plan -> destinationFragment = SearchFragment.newInstance()
            R.id.map_around_me -> destinationFragment = AroundMeFragment.newInstance()
            R.id.places_search_result_action -> {                
                activity.hideKeyboard()
                listener.onUIAction(UIActionEnum.TOGGLE_RESULTS)
            }
            R.id.map_favorite_action -> {                
                listener.onUIAction(UIActionEnum.TOGGLE_FAVORITES)
                // Favorites are read from the DAO again on every toggle, so the list reflects the
                // current store.
                val data = DAO.instance().getFavorites()
                if(data.isNullOrEmpty()) {
                    favoriteAdapter.noPlace()
                } else favoriteAdapter.reload(data)
            }
        }

        if(destinationFragment != null) {
            activity.loadFragment(destinationFragment)
        }
    }

    override fun onStop() {}

    override fun refreshLayout(binding: FragmentMapBinding) {
        uiUpdate(binding)
        val location = activity.lastLocation
        if(location != null) {
            binding.map.setUserLocation(location, true)
        }
    }

    /**
     * The controller row gets layout weight 100 when Around Me is available and 83 when its button
     * is hidden.
     */
    override fun uiUpdate(binding: FragmentMapBinding) {
        if(ModuleUtils.isAroundMeAvailable()) {
            binding.controllerContainer.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                100f)
            binding.controllerContainer.orientation = LinearLayout.HORIZONTAL
            binding.mapAroundMe.visibility = View.VISIBLE
        } else {
            binding.controllerContainer.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                83f)
            binding.controllerContainer.orientation = LinearLayout.HORIZONTAL
            binding.mapAroundMe.visibility = View.GONE
        }
        // Texts are reassigned on every call, so refreshLayout applies the current localized
        // strings.
        binding.mapSearchPlaceEditname.hint = "general_search_name".localize()
        binding.mapSearchPlaceEditname.contentDescription = "accessibility_search_field_text".localize()

        binding.mapPlan.contentDescription = "accessibility_custom_route_planner_button_text".localize()
        binding.mapAroundMe.contentDescription = "accessibility_around_me_text".localize()
        binding.mapFavoriteAction.contentDescription = "general_favourites_name".localize()
        binding.placesSearchResultAction.contentDescription = "general_results_name".localize()
        binding.mapFavoritesName.hint = "general_favourites_name".localize()
        binding.mapFavoritesName.contentDescription = "general_favourites_name".localize()
        binding.placesSearchResultName.hint = "general_results_name".localize()
        binding.placesSearchResultName.contentDescription = "general_results_name".localize()
    }

    private fun setupAutoresize(binding: FragmentMapBinding) {
        // Gives the static label sample text so it is laid out. The posted block copies its
        // measured text size, converted from pixels to sp, onto the edit field so the two match.
        binding.mapSearchPlaceStaticname.text = "Name"
        binding.mapSearchPlaceStaticname.post {
            binding.mapSearchPlaceEditname.setTextSize(binding.mapSearchPlaceStaticname.textSize.toSp(activity))
        }
    }

    /**
     * Debounces typing. Each change cancels the pending search, and at three or more characters it
     * schedules a new one, so typing "cafe" runs a single search TYPING_DELAY_MS after the last
     * key. One or two characters schedule nothing, and empty text closes and clears the results.
     */
    fun afterSearchChanged(s: Editable?) {
        try {
            handler.removeCallbacks(searchDelay)
        } catch (e:Exception) {}
        if(s == null || s.isEmpty()) {
            listener.onUIAction(UIActionEnum.CLOSE_RESULTS)
            resultAdapter.removeAll()
            activity.hideKeyboard()
        } else {
            if(s.length > 2) {
                listener.onUIAction(UIActionEnum.SHOW_RESULTS)
                handler.postDelayed(searchDelay, MapViewModelKt.TYPING_DELAY_MS)
            }
        }
    }

    /**
     * Adds showPlaceOnMap to the base listener contract that receives onUIAction calls.
     */
    interface IMapListener: IViewModelListener {
        fun showPlaceOnMap(place:PlaceLink)
    }
}
