/*
 * Runs the map screen. It creates or reuses the data binding and a MapViewModel that calls back
 * through IMapListener. UI actions slide two panels, favorites and search results, with 300 ms
 * animations. The code treats a panel as open when its y position is above half the screen height.
 * A back press is consumed by the first step that applies: cancel a running search, collapse or
 * clear a panel, then remove a shown point of interest. On start it sets the toolbar and
 * analytics, and after one second may open the what's-new screen once.
 */
package com.brisato.blind.view.map

import android.animation.ValueAnimator
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.databinding.DataBindingUtil

import com.google.android.gms.maps.model.LatLng
import com.brisato.blind.R
import com.brisato.blind.databinding.FragmentMapBinding
import com.brisato.blind.model.analytics.AnalyticsHelper
import com.brisato.blind.model.data.place.PlaceLink
import com.brisato.blind.model.manager.PrefManager
import com.brisato.blind.util.AccessibilityUtils
import com.brisato.blind.util.localize
import com.brisato.blind.util.enums.ToolbarAppearanceEnum
import com.brisato.blind.util.enums.UIActionEnum
import com.brisato.blind.view.BaseFragment
import com.brisato.blind.view.whatsnews.WhatsNewsFragment

/**
 * Map Fragment
 */
class MapFragment : BaseFragment<FragmentMapBinding, MapViewModel>(), MapViewModel.IMapListener {
    /**
     * Records whether the user's location has already been placed on the map. MAP_READY sets it,
     * and reloadFragment sets it after its first placement. Once it is true, reloadFragment passes
     * false to setUserLocation.
     */
    @JvmField
    var hasInitLocation = false

    companion object {
        /**
         * Get a new instance of MapFragment
         *
         * @return Returns the new instance of MapFragment
         */
        fun newInstance(from: String? = null): MapFragment {
            val fragment = MapFragment()
            // Any non-null value, even an empty one, stores an empty string under "from". onStart
            // only tests whether the key is null, so the key's presence alone keeps the what's-new
            // screen from opening.
            if(from!=null){
                val bundle = Bundle()
                bundle.putString("from","")
                fragment.arguments = bundle
            }

            return fragment
        }
    }

    /**
     * Returns true when a running search was cancelled, which consumes the back press. Before
     * returning, it clears the search text and may announce the cancellation.
     */
    private fun checkHasOngoingSearch(): Boolean {
        return if (viewModel?.searchInProgress ?: false) {
            viewModel?.cancelSearch()
            viewModel?.searchPlace?.set("")
            // Announce the cancelled search to screen readers
            if (AccessibilityUtils.isEnabled()) {
                val event = AccessibilityEvent.obtain()
                event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                // The announcement is the two localized words joined by one space.
                event.text.add(localize("general_search_name")+" "+localize("general_cancel"))
                AccessibilityUtils.sendAccessibilityEvent(event)
            }
            true
        } else false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A binding that is still held when the view is created again is reused together with its
        // existing view model, and only refreshed. Otherwise a new binding and view model are
        // built.
        binding?.let {
            viewModel = it.vm
            viewModel?.refreshLayout(it)
        } ?: run {
            // We create our binding object to hook MapViewModel to our layout and allows us to use Binding Adapter
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map, container, false)

            // Initialize our viewmodel and our layout
            viewModel = MapViewModel(controllerActivity, this)
            binding!!.vm = viewModel
            viewModel?.initLayout(binding!!)
        }

        // Runs on both paths, so the activity points at this fragment on every view creation.
        controllerActivity.setCurrentFragment(this)
        return binding!!.root
    }

    override fun onUIAction(action:Any, data:Any?) {

        // Without a last known location, hasInitLocation stays false, and a later reloadFragment
        // does the first placement.
        if (action == UIActionEnum.MAP_READY) {
            binding?.run {
                val location = controllerActivity.lastLocation
                if (location != null) {
                    binding!!.map.setUserLocation(location)
                    hasInitLocation = true
                } else {
                    hasInitLocation = false
                }
            }
        } else if (action == UIActionEnum.TOGGLE_FAVORITES) {
            binding?.run {
                val screenSize = Point()
                controllerActivity.windowManager.defaultDisplay.getSize(screenSize)

                // A panel below the middle counts as hidden. For example, with a screen height of
                // 2000, y = 1600 is greater than 1000, so SHOW_FAVORITES runs.
                if (favoritePlacesContainer.y > screenSize.y / 2){
                    onUIAction(UIActionEnum.SHOW_FAVORITES)
                } else {
                    onUIAction(UIActionEnum.HIDE_FAVORITES)
                }
            }
        } else if (action == UIActionEnum.SHOW_FAVORITES) {
            binding?.run {
                val screenSize = Point()
                controllerActivity.windowManager.defaultDisplay.getSize(screenSize)

                // If the panel is already in the upper half, there is nothing to show.
                if (favoritePlacesContainer.y < screenSize.y / 2){
                    return
                }

                // Slides the panel from its current y up to the dp5 dimension, near the top of the
                // screen.
                val anim = ValueAnimator.ofFloat(favoritePlacesContainer.y, controllerActivity.resources.getDimensionPixelSize(R.dimen.dp5).toFloat())
                anim.duration = 300
                anim.addUpdateListener { animation ->
                    binding!!.favoritePlacesContainer.y = animation.animatedValue as Float
                }
                anim.start()

                // Turns the arrow from 180 to 0 degrees in step with the slide, because both
                // animations run for 300 ms.
                val anim2 = ValueAnimator.ofFloat(180f, 0f)
                anim2.duration = 300
                anim2.addUpdateListener { animation ->
                    binding!!.mapFavoritesArrow.rotation = animation.animatedValue as Float
                }
                anim2.start()
            }
        } else if (action == UIActionEnum.HIDE_FAVORITES) {
            binding?.run {
                val screenSize = Point()
                controllerActivity.windowManager.defaultDisplay.getSize(screenSize)

                if (favoritePlacesContainer.y > screenSize.y / 2){
                    return
                }

                // The hidden position is 80% of the screen height: 2000 − 400 = 1600. This stays
                // below the half mark, so a toggle still reads the panel as hidden.
                val anim = ValueAnimator.ofFloat(favoritePlacesContainer.y, screenSize.y.toFloat() - screenSize.y.toFloat() * 0.2f)
                anim.duration = 300
                anim.addUpdateListener { animation ->
                    binding!!.favoritePlacesContainer.y = animation.animatedValue as Float
                }
                anim.start()

                val anim2 = ValueAnimator.ofFloat(0f, 180f)
                anim2.duration = 300
                anim2.addUpdateListener { animation ->
                    binding!!.mapFavoritesArrow.rotation = animation.animatedValue as Float
                }
                anim2.start()
            }
        } else if (action == UIActionEnum.SHOW_RESULTS) {
            binding?.run {
                val screenSize = Point()
                controllerActivity.windowManager.defaultDisplay.getSize(screenSize)

                if (placesSearchResultContainer.y < screenSize.y / 2){
                    return
                }
                // Focus events go out before the slide, so a screen reader lands on the results
                // action.
                binding!!.placesSearchResultAction.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                binding!!.placesSearchResultAction.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

                // The open results panel stops right under the top action bar, at the bar's y plus
                // its height.
                val anim = ValueAnimator.ofFloat(placesSearchResultContainer.y, topActionBarContainer.y + topActionBarContainer.height)
                anim.duration = 300
                anim.addUpdateListener { animation ->
                    binding!!.placesSearchResultContainer.y = animation.animatedValue as Float
                }
                anim.start()

                val anim2 = ValueAnimator.ofFloat(180f, 0f)
                anim2.duration = 300
                anim2.addUpdateListener { animation ->
                    binding!!.placesSearchResultArrow.rotation = animation.animatedValue as Float
                }
                anim2.start()
            }
        } else if (action == UIActionEnum.HIDE_RESULT) {
            binding?.run {
                val screenSize = Point()
                controllerActivity.windowManager.defaultDisplay.getSize(screenSize)

                if (placesSearchResultContainer.y > screenSize.y / 2){
                    return
                }

                val anim = ValueAnimator.ofFloat(placesSearchResultContainer.y,  screenSize.y.toFloat() - screenSize.y.toFloat() * 0.2f)
                anim.duration = 300
                anim.addUpdateListener { animation ->
                    binding!!.placesSearchResultContainer.y = animation.animatedValue as Float
                }
                anim.start()

                val anim2 = ValueAnimator.ofFloat(0f, 180f)
                anim2.duration = 300
                anim2.addUpdateListener { animation ->
                    binding!!.placesSearchResultArrow.rotation = animation.animatedValue as Float
                }
                anim2.start()
            }
        } else if (action == UIActionEnum.CLOSE_RESULTS) {
            binding?.run {
                val screenSize = Point()
                controllerActivity.windowManager.defaultDisplay.getSize(screenSize)
                binding!!.map.removePOI()
                // Unlike HIDE_RESULT, this has no position guard. It removes the point of interest
                // and slides the panel to exactly the screen height, fully off-screen.
                val anim = ValueAnimator.ofFloat(placesSearchResultContainer.y,  screenSize.y.toFloat())
                anim.duration = 300
                anim.addUpdateListener { animation ->
                    binding!!.placesSearchResultContainer.y = animation.animatedValue as Float
                }
                anim.start()

                val anim2 = ValueAnimator.ofFloat(0f, 180f)
                anim2.duration = 300
                anim2.addUpdateListener { animation ->
                    binding!!.placesSearchResultArrow.rotation = animation.animatedValue as Float
                }
                anim2.start()
            }
        } else if (action == UIActionEnum.TOGGLE_RESULTS) {
            binding?.run {
                val screenSize = Point()
                controllerActivity.windowManager.defaultDisplay.getSize(screenSize)

                // Uses the same half-screen test as TOGGLE_FAVORITES, applied to the results
                // panel.
                if (placesSearchResultContainer.y > screenSize.y / 2){
                    onUIAction(UIActionEnum.SHOW_RESULTS)
                } else {
                   onUIAction(UIActionEnum.HIDE_RESULT)
                }
            }
        } else if (action == UIActionEnum.CLEAR_ALL_FOCUS) {
            // Hides the keyboard first, then takes focus away from the search field.
            controllerActivity.hideKeyboard()
            binding?.run { mapSearchPlaceEditname.clearFocus() }
        }
    }

    override fun showPlaceOnMap(place: PlaceLink) {
        binding?.run {
            binding!!.map.showPOI(place)
            // Reads the position as latitude at index 0 and longitude at index 1. The marker is
            // shown before the map moves to it.
            binding!!.map.setLocation(LatLng(place.position[0], place.position[1]), true)
        }
    }

    /**
     * This is the last back-press step. If a point of interest is shown, it is removed and the map
     * drags the user back to the centre.
     */
    private fun checkForPOIs(): Boolean{
        binding?.run {
            if(binding!!.map.hasPOI()) {
                binding!!.map.removePOI()
                binding!!.map.dragUserToCenter()
                return true
            }
        }
        return false
    }

    private fun checkIfHasOpenedList(): Boolean {
        binding?.run {
            val screenSize = Point()
            controllerActivity.windowManager.defaultDisplay.getSize(screenSize)

            // Favorites are checked before results, so only one panel collapses per back press.
            if (favoritePlacesContainer.y < screenSize.y / 2 ){
                onUIAction(UIActionEnum.HIDE_FAVORITES)
                return true
            }

            if (placesSearchResultContainer.y < screenSize.y / 2 ){
                onUIAction(UIActionEnum.HIDE_RESULT)
                return true
            }

            // A results panel left at the 80% mark still counts as present while its y is more
            // than 10 px above the bottom, so the search is cleared. For example, with height
            // 2000, y = 1600 < 1990 clears it. After CLOSE_RESULTS, y = 2000, so nothing happens.
            if (placesSearchResultContainer.y < (screenSize.y - 10) ) {
                viewModel?.clearSearch()
                return true
            }
        }

        return false
    }

    /**
     * Sends focus events to the action view of each panel that is open, so a screen reader starts
     * on it when the screen resumes.
     */
    private fun checkOpenedListForAccessibility() {
        binding?.run {
            val screenSize = Point()
            controllerActivity.windowManager.defaultDisplay.getSize(screenSize)

            if (favoritePlacesContainer.y < screenSize.y / 2) {
                binding!!.mapFavoriteAction.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                binding!!.mapFavoriteAction.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }

            if (placesSearchResultContainer.y < screenSize.y / 2) {
                binding!!.placesSearchResultAction.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                binding!!.placesSearchResultAction.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }
    }

    override fun handleBackpress(): Boolean {
        // Short-circuit order: a later step runs only when the earlier ones did nothing. False
        // lets the back press fall through.
        return checkHasOngoingSearch() || checkIfHasOpenedList() || checkForPOIs()
    }

    override fun onResume() {
        super.onResume()
        // The focus check runs only while accessibility is enabled.
        if (AccessibilityUtils.isEnabled()) {
            checkOpenedListForAccessibility()
        }
    }

    override fun onStart() {
        super.onStart()
        // The two appearances are applied one after the other, clear first, then settings.
        controllerActivity.changeToolbarAppearance(ToolbarAppearanceEnum.CLEAR)
        controllerActivity.changeToolbarAppearance(ToolbarAppearanceEnum.SETTINGS)
        controllerActivity.changeToolbarTitle("Nav by ViaOpta")
        AnalyticsHelper.setCurrentScreen(controllerActivity, "mainScreen", "mainScreen")

        // The one-second delay runs on the fragment's handler after each start.
        handler.postDelayed(object : Runnable {
            override fun run() {
                // All three conditions must hold: there is no "from" argument, the stored value
                // differs from this number, and the localized description differs from its own
                // key.
                if(arguments?.getString("from") == null
                    && PrefManager.instance().whatsNewVersion != 272060110
                    && localize("general_whats_new_android_description_272060110") != "general_whats_new_android_description_272060110"){
                    // The value is stored before the screen loads, so a later start does not open
                    // it again.
                    PrefManager.instance().whatsNewVersion = 272060110
                    controllerActivity.loadFragment(WhatsNewsFragment.newInstance(), true)
                }else{
                    // The value is also stored when the screen is skipped. Once one of these
                    // branches has run, the screen cannot appear on a later start.
                    PrefManager.instance().whatsNewVersion = 272060110
                }

            }
        }, 1000 /* ONE SEC */)
    }

    override fun reloadFragment() {
        // With no last location, nothing changes. The first placement uses the one-argument call
        // and marks hasInitLocation. Later calls pass false.
        if (controllerActivity.lastLocation != null) {
            if (hasInitLocation) {
                binding?.map?.setUserLocation(controllerActivity.lastLocation!!, false)
            } else {
                binding?.map?.setUserLocation(controllerActivity.lastLocation!!)
                hasInitLocation = true
            }
        }
    }
}
