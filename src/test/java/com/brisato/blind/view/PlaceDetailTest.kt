/*
 * Each test starts a StubServer, places a returning user at a GPS fix, searches for a café through
 * the DAO and opens its detail fragment, then acts on the detail's actions. openDetail leaves the
 * app holding either a walking route or the retry dialog. It also empties the queue of started
 * activities, so each later tap sees only the intent it caused. tap and continueLeaving read that
 * queue; stop clears the server property and stops the server after every test.
 */
package com.brisato.blind.view

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brisato.blind.Host
import com.brisato.blind.R
import com.brisato.blind.model.data.Error
import com.brisato.blind.model.data.place.DiscoverResultSet
import com.brisato.blind.model.manager.DAO
import com.brisato.blind.model.manager.PrefManager
import com.brisato.blind.model.navi.NavigationHelper
import com.brisato.blind.util.enums.TransitTypeEnum
import com.brisato.blind.util.interfaces.IDAOCallback
import com.brisato.blind.view.control.ControlActivity
import com.brisato.blind.view.placedetail.PlaceDetailFragment
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** J8, J10, J11, J12: a returning user in Göttingen opens the detail of a searched place and acts on it. */
@RunWith(RobolectricTestRunner::class)
class PlaceDetailTest {
    private lateinit var server: StubServer
    private lateinit var app: Application
    private lateinit var control: ControlActivity

    /** A returning user at [lat], [lon] opens the detail of the café found by the map's search. */
    private fun openDetail(lat: Double = 51.5330, lon: Double = 9.9350) {
        server = StubServer.start(0)
        System.setProperty("blind.server.url", server.baseUrl())
        app = RuntimeEnvironment.getApplication()
        Host.prepare(app)
        // PrefManager values go after prepare, which clears its instance, and before launch, which
        // reads them.
        PrefManager.instance().initSteps = true
        PrefManager.instance().whatsNewVersion = 272060110
        // The permission and the fix come before launch, so Play services' last location already
        // holds this fix when the app asks.
        Host.grantLocation(app)
        Host.gpsFix(app, lat, lon)
        Host.launch(app)
        control = Host.follow(app, ControlActivity::class.java).get()
        Host.waitFor { NavigationHelper.instance().currentPlace }
        var results: DiscoverResultSet? = null
        // The search uses the fixed point given here, not the fix; onObjectError leaves results
        // null, so waitFor returns null and the !! fails the test.
        DAO.instance().getPlaces("Café am Markt", LatLng(51.5330, 9.9350), null, object : IDAOCallback<DiscoverResultSet> {
            override fun onObjectReady(response: DiscoverResultSet) { results = response }
            override fun onObjectError(error: Error) {}
        })
        control.loadFragment(PlaceDetailFragment.newInstanceWithPlace(Host.waitFor { results }!!.items.first()))
        // Waits for a walking route, or, when none is found, for a shown retry dialog; if both
        // exist, the route is returned.
        Host.waitFor { NavigationHelper.instance().transportRoute[TransitTypeEnum.WALKING] ?: retryDialog() }
        shadowOf(Looper.getMainLooper()).idle()
        // count pulls nextStartedActivity until it returns null, discarding every intent started
        // while the detail was opening.
        generateSequence { shadowOf(app).nextStartedActivity }.count()
    }

    @After
    fun stop() {
        System.clearProperty("blind.server.url")
        server.stop()
    }

    /**
     * Only the error dialog has the error title view, which tells it apart from other dialogs
     * shown last.
     */
    private fun retryDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.error_dialog_title) != null }

    private fun tap(id: Int): Intent? {
        control.findViewById<View>(id).performClick()
        // Waits up to waitFor's limit for the intent the click started, and returns null if there
        // is none.
        return Host.waitFor { shadowOf(app).nextStartedActivity }
    }

    private fun continueLeaving(): Intent? {
        // Presses continue in the last dialog shown, then reads the started intent without
        // waiting.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_continue_name).performClick()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun detailShowsContactsAndRoutes() {
        openDetail()
        val texts = Host.texts(control.findViewById(R.id.main_container))
        // The distance and walking time come from the stub server's route for the default fix.
        assertTrue(texts.containsAll(listOf("Café am Markt", "84 m away\n1 minute on foot")))
        assertTrue(texts.any { it.startsWith("Hauptstraße 14") })
        assertTrue(texts.containsAll(listOf("Visit website", "hallo@cafe-am-markt.example", "+49 551 4401201")))
        assertTrue(control.findViewById<View>(R.id.transit_walking_action).isEnabled)
        assertFalse(control.findViewById<View>(R.id.transit_public_transport_action).isEnabled)
        assertEquals("https://cafe-am-markt.example", tap(R.id.place_web_action)!!.dataString)
        // The mail action starts an intent whose EXTRA_INTENT holds the mail intent;
        // schemeSpecificPart is the address without its scheme.
        assertEquals("hallo@cafe-am-markt.example", tap(R.id.place_mail_action)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data!!.schemeSpecificPart)
        assertEquals("tel:+49 551 4401201", tap(R.id.place_phone_action)!!.data.toString())
    }

    @Test
    fun shareSendsShortUrl() {
        openDetail()
        val send = tap(R.id.route_share_action)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("A destination for you", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("A destination for you: ${server.baseUrl()}/s/"))
    }

    @Test
    fun rideSharingInstalledFirst() {
        openDetail()
        Host.install(app, "ee.mtakso.client")
        PrefManager.instance().countryCode = "DE" // what a phone's geocoder names here; Robolectric's names nothing
        control.findViewById<View>(R.id.transit_taxi_action).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = control.findViewById<RecyclerView>(R.id.taxi_recyclerview)
        // The installed app's row comes first, ahead of the others in their listed order.
        assertEquals(listOf("Bolt", "FREE NOW", "Uber", "BlaBlaCar"), Host.texts(list))
        list.getChildAt(0).performClick()
        // Row 0, installed by install, opens its package; row 2, not installed, opens its store
        // page.
        assertEquals("ee.mtakso.client", continueLeaving()!!.component!!.packageName)
        list.getChildAt(2).performClick()
        assertEquals("market://details?id=com.ubercab", continueLeaving()!!.dataString)
    }

    @Test
    fun helperAppFromNavigation() {
        openDetail()
        control.findViewById<View>(R.id.start_route_action).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the user turns towards the route's start, as the compass asks
        Host.face(app, NavigationHelper.instance().transportRoute[TransitTypeEnum.WALKING]!!.leg[0].maneuver[0].startAngle.toDouble())
        shadowOf(Looper.getMainLooper()).idle()
        val action = control.findViewById<View>(R.id.be_my_eyes_action)
        assertTrue(action.isShown)
        action.performClick()
        assertEquals("market://details?id=com.bemyeyes.bemyeyes", continueLeaving()!!.dataString)
    }

    @Test
    fun noRouteOffersRetryAndCancelLeaves() {
        openDetail(52.0, 9.9350) // 52 km away: too far to walk, and no transit route either
        val dialog = retryDialog()!!
        assertEquals("No route found.", dialog.findViewById<android.widget.TextView>(R.id.error_dialog_title).text)
        assertFalse(control.findViewById<View>(R.id.transit_walking_action).isEnabled)
        // Cancel in the retry dialog returns to the map and clears the arrival place.
        dialog.findViewById<View>(R.id.cancel_loading_action_name).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(control.currectFragment is com.brisato.blind.view.map.MapFragment)
        assertEquals(null, NavigationHelper.instance().arrivalPlace)
    }
}
