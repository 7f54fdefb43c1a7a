/*
 * Runs DAO requests against a StubServer started once for the class, with ApiClient's server
 * property pointing at it. result turns each callback into a return value by idling the main
 * looper until an answer arrives. Each test then casts that value to the expected object or to
 * Error. The tests cover an OSM box query, a place search and two error answers.
 */
package com.brisato.blind.model.manager

import android.os.Looper
import com.brisato.blind.model.api.ApiClient
import com.brisato.blind.model.data.Error
import com.brisato.blind.model.data.osm.OSMInterception
import com.brisato.blind.model.data.place.DiscoverResultSet
import com.brisato.blind.model.data.routing.RouteType
import com.brisato.blind.util.enums.TransitTypeEnum
import com.brisato.blind.util.interfaces.IDAOCallback
import com.brisato.blind.util.localize
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Issue 4: DAO against the servers' replacement (J6, J14, J17, J18). */
@RunWith(RobolectricTestRunner::class)
class DaoTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            // Port 0 lets the system pick a free port; baseUrl carries the port that was chosen.
            server = StubServer.start(0)
            // The property is JVM-wide, which is why stopServer clears it before the server stops.
            System.setProperty(ApiClient.SERVER_PROPERTY, server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            System.clearProperty(ApiClient.SERVER_PROPERTY)
            server.stop()
        }
    }

    private val markt = LatLng(51.5331, 9.9350)

    /** What the callback got: the object or the Error, waiting up to 10 s while the main looper runs. */
    private fun <T> result(request: (IDAOCallback<T>) -> Unit): Any? {
        // null marks "no answer yet", so a callback that hands back null is treated like a
        // timeout.
        var result: Any? = null
        request(object : IDAOCallback<T> {
            override fun onObjectReady(objectResponse: T) { result = objectResponse }
            override fun onObjectError(errorResponse: Error) { result = errorResponse }
        })
        val end = System.currentTimeMillis() + 10_000
        // Every 20 ms the main looper runs what has been posted to it, for at most 10 s of real
        // time; after a timeout null is returned, and the caller's cast then throws.
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result
    }

    @Test
    fun osmBoxGivesTheJunctionInside() {
        val box = LatLngBounds(LatLng(51.532, 9.934), LatLng(51.534, 9.937))
        @Suppress("UNCHECKED_CAST")
        val junctions = result<ArrayList<OSMInterception>> { DAO.instance().getOSMBox(box, it) } as List<OSMInterception>
        assertEquals(listOf(OSMInterception("1025", "51.5330000", "9.9355000")), junctions)
        assertEquals(listOf("Hauptstraße", "Kirchstraße"), junctions[0].ways.map { it.name })
        // the map server refuses a box whose corners are swapped: the caller hears of it
        val swapped = LatLngBounds(LatLng(51.532, 9.937), LatLng(51.534, 9.934))
        // LatLngBounds accepts a west edge that lies east of the east edge, so this box reaches
        // the DAO, and the Error comes from the server's answer.
        assertTrue(result<ArrayList<OSMInterception>> { DAO.instance().getOSMBox(swapped, it) } is Error)
    }

    @Test
    fun searchGivesPlacesNearestFirst() {
        val places = result<DiscoverResultSet> { DAO.instance().getPlaces("Apotheke", markt, null, it) } as DiscoverResultSet
        assertEquals(listOf("Markt-Apotheke", "Linden-Apotheke", "Bahnhof-Apotheke"), places.items.map { it.title })
    }

    @Test
    fun searchAnsweredWith400IsNoPlaceFound() {
        // A blank query is answered with 400, which the DAO turns into the no-place-found message
        // in the current language.
        val error = result<DiscoverResultSet> { DAO.instance().getPlaces(" ", markt, null, it) } as Error
        assertEquals(localize("general_no_place_found_message"), error.description)
    }

    @Test
    fun routingErrorBodyGivesItsMessage() {
        val waypoints = hashMapOf("waypoint0" to "geo!51.5331,9.9350", "waypoint1" to "geo!51.5336,9.9355")
        // The two waypoints, in the geo!lat,lon form, are about 65 m apart; the error body's
        // message becomes the localized no-route text.
        val error = result<RouteType> { DAO.instance().getRoute(waypoints, TransitTypeEnum.PUBLIC_TRANSPORT, it) } as Error
        assertEquals(localize("error_local_noRouteFoundError_desc"), error.description)
    }
}
