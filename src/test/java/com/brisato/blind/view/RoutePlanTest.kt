/*
 * Each test starts a StubServer, opens the app as a returning user with a fix near the market, and
 * moves from the map to the route-planning search screen. The app starts SearchActivity and
 * FavoritesActivity for a result. The tests build them from the queued intent, use them, and pass
 * their result back to ControlActivity by hand, as the system would. NavigationHelper's waypoints
 * and routes are then checked against the screens, the summary and the map cameras; stop clears
 * the server property and stops the server after each test.
 */
package com.brisato.blind.view

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.brisato.blind.Host
import com.brisato.blind.R
import com.brisato.blind.model.data.place.PlaceLink
import com.brisato.blind.model.data.Error
import com.brisato.blind.model.data.place.DiscoverResultSet
import com.brisato.blind.model.manager.DAO
import com.brisato.blind.util.interfaces.IDAOCallback
import com.brisato.blind.view.favorites.FavoritesActivity
import com.google.android.gms.maps.model.LatLng
import com.brisato.blind.model.manager.PrefManager
import com.brisato.blind.model.navi.NavigationHelper
import com.brisato.blind.util.MetricUtils
import com.brisato.blind.util.enums.TransitTypeEnum
import com.brisato.blind.util.localize
import com.brisato.blind.view.addwaypoint.AddWaypointFragment
import com.brisato.blind.view.control.ControlActivity
import com.brisato.blind.view.map.MapFragment
import com.brisato.blind.view.placeadapter.PlacesAdapter
import com.brisato.blind.view.routenavigator.RouteNavigatorFragment
import com.brisato.blind.view.routesummary.RouteSummaryFragment
import com.brisato.blind.view.search.SearchFragment
import com.brisato.blind.view.searching.SearchActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** J13, J14, J16, J17: a returning user at Göttingen's market plans a route from the home map. */
@RunWith(RobolectricTestRunner::class)
class RoutePlanTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private lateinit var control: ControlActivity

    @Before
    fun openPlanning() {
        server = StubServer.start(0)
        System.setProperty("blind.server.url", server.baseUrl())
        // prepare runs after the property is set and before any PrefManager value, since it clears
        // PrefManager's instance.
        Host.prepare(app)
        PrefManager.instance().initSteps = true
        PrefManager.instance().whatsNewVersion = 272060110
        // The permission is granted before launch, so it is already held when the app first checks
        // it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Host.gpsFix(app, 51.53300, 9.93500)
        Host.launch(app)
        control = Host.follow(app, ControlActivity::class.java).get()
        // tap asserts that the view is shown, so the map fragment must be current before map_plan
        // is tapped.
        Host.waitFor { control.currectFragment as? MapFragment }!!
        tap(R.id.map_plan)
        Host.waitFor { control.currectFragment as? SearchFragment }!!
    }

    @After
    fun stop() {
        System.clearProperty("blind.server.url")
        server.stop()
    }

    private fun tap(id: Int, root: View = control.window.decorView) {
        // The assertion stops a tap on a hidden view, which performClick would otherwise still
        // deliver.
        root.findViewById<View>(id).also { assertTrue(it.isShown) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun rows(list: RecyclerView) = Host.texts(list)

    /** The SearchActivity the app started for result, typed into, waited on; returns it. */
    private fun search(query: String): Pair<android.content.Intent, SearchActivity> {
        // nextStartedActivityForResult removes the queued request; its intent still carries what
        // receiveResult needs to match the request code.
        val started = shadowOf(control).nextStartedActivityForResult.intent
        val activity = Robolectric.buildActivity(SearchActivity::class.java, started).setup().get()
        activity.findViewById<EditText>(R.id.search_place_editname).setText(query)
        val list = activity.findViewById<RecyclerView>(R.id.waypoint_search_result_recyclerview)
        // The first row's view holder can exist while the adapter still has no item at 0, so the
        // test waits for both.
        Host.waitFor { list.findViewHolderForAdapterPosition(0)?.takeIf { (list.adapter as PlacesAdapter).getItemAt(0) != null } }
        return started to activity
    }

    /** Picks result [row] in the started SearchActivity and hands its result back as the system does. */
    private fun pick(query: String, row: Int = 0): PlaceLink {
        val (started, activity) = search(query)
        activity.findViewById<RecyclerView>(R.id.waypoint_search_result_recyclerview)
            .findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val result = shadowOf(activity)
        // receiveResult finds the request code of started and calls the activity's
        // onActivityResult with the result the search activity set.
        shadowOf(control).receiveResult(started, result.resultCode, result.resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        // The picked place is read back from the result's place_link JSON, so the test knows which
        // title to expect.
        return Gson().fromJson(result.resultIntent.getStringExtra("place_link"), PlaceLink::class.java)
    }

    private fun map(id: Int): GoogleMap {
        var map: GoogleMap? = null
        // last takes the most recently added SupportMapFragment with this id; getMapAsync delivers
        // only after idle, and map!! throws if it did not.
        control.supportFragmentManager.fragments.filterIsInstance<SupportMapFragment>().last { it.id == id }.getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
        return map!!
    }

    /** Waits for the summary's walking route and checks that it departs at [lat], [lon]. */
    private fun assertSummaryDeparts(lat: Double, lon: Double) {
        Host.waitFor { (control.currectFragment as? RouteSummaryFragment)?.takeIf { NavigationHelper.instance().transportRoute[TransitTypeEnum.WALKING] != null } }!!
        val start = NavigationHelper.instance().transportRoute[TransitTypeEnum.WALKING]!!.leg[0].maneuver[0].position
        // 1e-5 degrees is about 1 m of latitude.
        assertEquals(lat, start.latitude, 1e-5)
        assertEquals(lon, start.longitude, 1e-5)
    }

    @Test
    fun planRouteFromCurrentLocationThenStart() {
        // From stays at the current location (Play services' last fix), also once the user has cleared it;
        // a destination searched
        tap(R.id.search_current_location_action)
        // After the clearing tap, the From row still shows the current-location text.
        assertEquals(localize("general_current_location_name"), control.findViewById<android.widget.TextView>(R.id.search_current_location_name).text.toString())
        tap(R.id.search_to_edit_name)
        val to = pick("Ratskeller")
        assertTrue(Host.texts(control.window.decorView).contains(to.title))
        tap(R.id.show_route_action)
        // 51.533, 9.935 is the fix given in openPlanning, reached through Play services' last
        // location.
        assertSummaryDeparts(51.533, 9.935)
        tap(R.id.start_route_action)
        assertTrue(Host.waitFor { control.currectFragment as? RouteNavigatorFragment } != null)
    }

    @Test
    fun searchPlaceTypedLoadMoreAndPick() {
        tap(R.id.search_to_edit_name)
        val (started, activity) = search("straße")
        assertEquals(localize("search_place_to_name"), activity.findViewById<android.widget.TextView>(R.id.toolbar_title).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.waypoint_search_result_recyclerview)
        // 10 results plus the load-more row at position 10 make 11 items.
        assertEquals(11, list.adapter!!.itemCount)
        list.scrollToPosition(10)
        shadowOf(Looper.getMainLooper()).idle()
        // The row must be scrolled into view first, or findViewHolderForAdapterPosition returns
        // null.
        list.findViewHolderForAdapterPosition(10)!!.itemView.findViewById<View>(R.id.place_load_more).performClick()
        Host.waitFor { list.adapter!!.itemCount.takeIf { it > 11 } }
        // The next 10 results go before the load-more row: 20 + 1 = 21.
        assertEquals(21, list.adapter!!.itemCount)
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        val first = (list.adapter as PlacesAdapter).getItemAt(0)!!
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        shadowOf(control).receiveResult(started, result.resultCode, result.resultIntent)
        // The click set RESULT_OK; passing the result back makes the first place the arrival
        // place.
        assertEquals(first.title, NavigationHelper.instance().arrivalPlace!!.title)

        tap(R.id.search_current_location_name)
        val cancelled = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(control).nextStartedActivityForResult.intent).setup().get()
        // Cancel in a second search finishes it without handing back a result.
        tap(R.id.add_waypoint_search_cancel_action, cancelled.window.decorView)
        assertTrue(cancelled.isFinishing)
    }

    @Test
    fun waypointsAddedBySearchAndFavouriteAndDeleted() {
        tap(R.id.waypoints_container)
        val fragment = Host.waitFor { control.currectFragment as? AddWaypointFragment }!!
        val list = fragment.view!!.findViewById<RecyclerView>(R.id.waypoints_recyclerview)
        // Row 0's add container starts the search for the first waypoint.
        Host.waitFor { list.findViewHolderForAdapterPosition(0) }!!.itemView.findViewById<View>(R.id.add_waypoint_container).performClick()
        val place = pick("Stadtpark")
        // a favourite the user saved earlier, picked in FavoritesActivity
        var saved: PlaceLink? = null
        // A favourite is stored through the DAO rather than through the screens, taken from a
        // search result for another place.
        DAO.instance().getPlaces("Kunsthalle", LatLng(51.533, 9.935), null, object : IDAOCallback<DiscoverResultSet> {
            override fun onObjectReady(objectResponse: DiscoverResultSet) { saved = objectResponse.items[0] }
            override fun onObjectError(errorResponse: Error) {}
        })
        val second = Host.waitFor { saved }!!
        DAO.instance().addFavorite(second)
        // Row 1's favourite action starts FavoritesActivity for a result.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.place_from_favorite_action).performClick()
        val started = shadowOf(control).nextStartedActivityForResult.intent
        val favorites = Robolectric.buildActivity(FavoritesActivity::class.java, started).setup().get()
        val favList = favorites.findViewById<RecyclerView>(R.id.favorites_recyclerview)
        Host.waitFor { favList.findViewHolderForAdapterPosition(0)?.takeIf { (favList.adapter as PlacesAdapter).getItemAt(0) != null } }!!.itemView.performClick()
        shadowOf(control).receiveResult(started, shadowOf(favorites).resultCode, shadowOf(favorites).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        // Waypoints keep the order they were added in: the search pick first, the favourite
        // second.
        assertEquals(listOf(place.title, second.title), NavigationHelper.instance().getWaypoints().map { it.title })
        assertEquals(listOf(place.title, second.title), rows(list).take(2))

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.add_waypoint_container).performClick()
        // Tapping a filled row opens a delete dialog; deleting changes NavigationHelper at once.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_waypoint_delete_delete_action_name).performClick()
        assertEquals(listOf(second.title), NavigationHelper.instance().getWaypoints().map { it.title })
        // The list shows the deletion only after a second of looper time, so the rows are checked
        // after idleFor.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(listOf(second.title), rows(list).take(1))
    }

    @Test
    fun routeSummaryWalkingAndTransitThenChangedDeparture() {
        tap(R.id.search_current_location_name)
        val departure = pick("Bahnhof")
        tap(R.id.search_to_edit_name)
        val to = pick("Stadtpark")
        // what the screen reader says for each row
        assertEquals(departure.title, control.findViewById<View>(R.id.search_current_location_name).contentDescription)
        assertEquals("delete departure place", control.findViewById<View>(R.id.search_current_location_action).contentDescription)
        tap(R.id.show_route_action)
        // Waits until transportRoute holds two routes; the walking and public-transport routes are
        // read from it below.
        val summary = Host.waitFor { (control.currectFragment as? RouteSummaryFragment)?.takeIf { NavigationHelper.instance().transportRoute.size == 2 } }!!
        val walk = NavigationHelper.instance().transportRoute[TransitTypeEnum.WALKING]!!
        val texts = Host.texts(summary.view!!)
        assertTrue(texts.toString(), texts.any { it.contains(localize("general_via_walk")) })
        // The summary shows the walking legs' summed length in MetricUtils' readable form.
        assertTrue(texts.contains(MetricUtils.toReadableDistance(walk.leg.sumOf { it.length })))
        val maneuvers = summary.view!!.findViewById<RecyclerView>(R.id.route_summary_recyclerview).adapter!!.itemCount
        // There is one summary row per maneuver across all walking legs.
        assertEquals(walk.leg.sumOf { it.maneuver.size }, maneuvers)

        tap(R.id.show_map_action)
        tap(R.id.transit_public_transport_action)
        val box = NavigationHelper.instance().transportRoute[TransitTypeEnum.PUBLIC_TRANSPORT]!!.boundingBox
        // The camera centres on the box: for corner latitudes 51.53 and 51.54, the target is
        // 51.535.
        assertEquals((box.topLeft.latitude + box.bottomRight.latitude) / 2, map(R.id.map).cameraPosition.target.latitude, 1e-4)
        assertEquals(TransitTypeEnum.PUBLIC_TRANSPORT, NavigationHelper.instance().transitType)
        assertTrue(Host.texts(summary.view!!).any { it.contains(localize("general_via_public_transport")) })

        // back on the planning screen, From changed: both shown on the map, and the summary departs from there
        control.onBackPressed()
        Host.waitFor { control.currectFragment as? SearchFragment }!!
        tap(R.id.search_current_location_name)
        val from = pick("Frischmarkt")
        // getAllWaypoints runs from the changed departure to the destination.
        assertEquals(listOf(from.title, to.title), NavigationHelper.instance().getAllWaypoints().map { it.title })
        assertTrue(Host.texts(control.window.decorView).containsAll(listOf(from.title, to.title)))
        // The search map centres between From and To: latitudes 51.530 and 51.536 give 51.533.
        assertEquals((from.position[0] + to.position[0]) / 2, map(R.id.search_map).cameraPosition.target.latitude, 1e-4)
        tap(R.id.show_route_action)
        // The new summary departs from the picked departure, not from the GPS fix.
        assertSummaryDeparts(from.position[0], from.position[1])
    }
}
