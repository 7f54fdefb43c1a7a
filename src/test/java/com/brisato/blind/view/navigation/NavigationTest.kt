/*
 * Tests entry through a shared destination link and guided walking, against a stub server started
 * for each test instance. openSharedLink brings a returning user through SplashActivity to
 * ControlActivity, and summary waits until the route summary shows its arrival line. startGuidance
 * then presses start and turns the phone toward a point to pass the compass step, then completes
 * the speech engine's start-up. Walking is simulated by advancing the main looper's clock and
 * feeding GPS fixes through Host in order. server is a var so the retry test can replace it, and
 * the After hook stops whichever server is current.
 */
package com.brisato.blind.view.navigation

import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.speech.tts.TextToSpeech
import com.brisato.blind.Host
import com.brisato.blind.R
import com.brisato.blind.model.manager.PrefManager
import com.brisato.blind.model.navi.NavigationHelper
import com.brisato.blind.util.enums.TransitTypeEnum
import com.brisato.blind.util.localize
import com.brisato.blind.view.control.ControlActivity
import com.brisato.blind.view.routenavigator.RouteNavigatorFragment
import com.brisato.blind.view.routesummary.RouteSummaryFragment
import com.brisato.blind.view.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import stubserver.StubServer
import java.time.Duration

/** J22 and J18: a shared destination's link opens the route summary, and its route is walked with spoken guidance. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    /**
     * Initialized per instance, and JUnit 4 creates one instance per test, so every test gets its
     * own server and URL before any launch.
     */
    private var server = StubServer.start(0).also { System.setProperty("blind.server.url", it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        System.clearProperty("blind.server.url")
        server.stop()
    }

    /** A returning user opens the link to a place (the Ratskeller, p004) standing at [lat], [lon] (the market). */
    private fun openSharedLink(place: String = "p004", lat: Double = 51.5331, lon: Double = 9.9338): ControlActivity {
        Host.prepare(app)
        PrefManager.instance().initSteps = true
        PrefManager.instance().whatsNewVersion = 272060110
        Host.grantLocation(app)
        Host.gpsFix(app, lat, lon)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("viaoptanav://destination?href=$place"))
        // the system finds the app for the link
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        // setClass pins the link to SplashActivity, and setup() takes it through create, start and
        // resume so it can go on to ControlActivity.
        Robolectric.buildActivity(SplashActivity::class.java, link.setClass(app, SplashActivity::class.java)).setup()
        return Host.follow(app, ControlActivity::class.java).get()
    }

    /**
     * The summary counts as loaded only once a text starting with Arrive shows; the !! fails the
     * test if none ever does.
     */
    private fun summary(control: ControlActivity) = Host.waitFor {
        (control.currectFragment as? RouteSummaryFragment)?.takeIf { Host.texts(it.view!!).any { t -> t.startsWith("Arrive") } }
    }!!

    @Test
    fun linkOpensRouteSummaryToSharedPlace() {
        val summary = summary(openSharedLink())
        // The first four texts are distance, place title, walking time and first instruction.
        assertEquals(listOf("112 m", "Ratskeller", "1 minute on foot", "Head east. Go for 112 m."), Host.texts(summary.view!!).take(4))
    }

    /**
     * Starts the guidance from the summary: the compass step, then the first instruction spoken first ([ahead] to go),
     * [beforeReady] having happened while the phone's speech engine was starting.
     */
    private fun startGuidance(control: ControlActivity, ahead: String = "112 m", lat: Double = 51.533437, lon: Double = 9.935330,
                              beforeReady: () -> Unit = {}): Pair<RouteNavigatorFragment, ShadowTextToSpeech> {
        summary(control).view!!.findViewById<View>(R.id.start_route_action).performClick()
        val navigator = Host.waitFor { control.currectFragment as? RouteNavigatorFragment }!!
        // Guidance first shows the compass prompt, before any instruction is spoken.
        assertTrue(Host.texts(navigator.view!!).contains(localize("navigation_device_direction_name")))

        // the user turns the phone toward the destination
        val here = Location("").apply { latitude = 51.5331; longitude = 9.9338 }
        // Turns the phone to the bearing from the market to the point given by lat and lon; the
        // vibration asserted next marks the phone as aligned.
        Host.face(app, here.bearingTo(Location("").apply { latitude = lat; longitude = lon }).toDouble())
        assertTrue(shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating)
        // Runs before onInit, so whatever it causes happens while speech is not yet available.
        beforeReady()
        // the phone's speech engine is ready
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        shadowOf(Looper.getMainLooper()).idle()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // first() rather than the last text, because a beforeReady that leaves the path adds its
        // warning after this instruction.
        assertEquals(localize("navigation_direction_go_straight").replace("{x}", ahead), tts.spokenTextList.first())
        // The notice posted under id 2 must carry the ongoing-navigation title.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(2)
        assertEquals("Ongoing navigation", shadowOf(notification).contentTitle)
        return navigator to tts
    }

    @Test
    fun routeIsGuidedToArrival() {
        val (navigator, tts) = startGuidance(openSharedLink())
        // Two fixes along the route, each after 5 s of looper time; arrival is expected after the
        // second.
        for ((lat, lon) in listOf(51.53325 to 9.9345, 51.53343 to 9.9352)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            Host.gpsFix(app, lat, lon)
        }
        // Waits for the arrival phrase, which may come only after the last fix has been handled.
        Host.waitFor { tts.lastSpokenText.takeIf { it == localize("general_arrive") } }
        assertEquals(localize("general_arrive"), tts.lastSpokenText)
        assertTrue(Host.texts(navigator.view!!).contains(localize("navigation_destination_reached_message")))
    }

    @Test
    fun leavingThePathRecalculatesTheRoute() {
        // off the path while the speech engine starts: the warning follows the first instruction
        val (navigator, tts) = startGuidance(openSharedLink()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            // A fix north of the market, off the eastward path.
            Host.gpsFix(app, 51.5340, 9.9338)
        }
        assertEquals(localize("navigation_user_left_route"), tts.lastSpokenText)
        assertTrue(Host.texts(navigator.view!!).contains(localize("navigation_user_left_route")))
        // back on the path within 5 s of the 15 s warning: the route stays
        val compass = localize("navigation_device_direction_name")
        // 16 s of looper time takes the test past the 15 s warning; the two fixes then return to
        // the path within the next seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        for (east in listOf(9.9340, 9.9341)) {
            Host.gpsFix(app, 51.5331, east)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // waitFor gives null because the compass prompt never reappears, so no new route was made.
        assertEquals(null, Host.waitFor { Host.texts(navigator.view!!).takeIf { it.contains(compass) } })
        // off it again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        Host.gpsFix(app, 51.5340, 9.9338)
        shadowOf(Looper.getMainLooper()).idle()
        // The leave warning is spoken again for the second departure.
        assertEquals(localize("navigation_user_left_route"), tts.lastSpokenText)
        // after 15 s off the path and the announcement, a new route from here; the compass again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        // The compass prompt showing again marks the recalculated route.
        Host.waitFor { Host.texts(navigator.view!!).takeIf { it.contains(compass) } }
        assertTrue(Host.texts(navigator.view!!).contains(compass))
    }

    @Test
    fun sharedPlaceLookedUpAgainOnRetry() {
        // the places server can't be reached when the link is opened
        val port = java.net.URI(server.baseUrl()).port
        // Stopping the server makes the place lookup fail, which must show a retry dialog with the
        // progress indicator hidden; the port is kept for the restart.
        server.stop()
        val control = openSharedLink()
        val dialog = Host.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        assertEquals(View.GONE, control.findViewById<View>(R.id.progress).visibility)
        // Same port, so the URL still set in the system property reaches the new server.
        server = StubServer.start(port)
        dialog.findViewById<View>(R.id.retry_loading_action_name).performClick()
        assertEquals("Ratskeller", Host.texts(summary(control).view!!)[1])
    }

    @Test
    fun junctionShownNearbyAndClearedOncePassed() {
        // to the Kaufhaus Zentral (p023), east along the Hauptstraße, across the Kirchstraße
        val (navigator, _) = startGuidance(openSharedLink("p023"), "304 m", 51.533110, 9.938200)
        // The template's text before {x} is the prefix every junction line starts with.
        val junction = localize("navigation_junctions_around_user").substringBefore("{x}")
        // a first fix on the way; the junctions around it come from the map server, then the user walks past one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        Host.gpsFix(app, 51.5331, 9.9345)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // east alternates between 0.0 and 0.0001, so the fixes go 9.9354, 9.9355, 9.9354 and keep
        // changing until the Kirchstraße junction line shows.
        var east = 0.0
        Host.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Host.gpsFix(app, 51.5331, 9.9354 + east).also { east = 0.0001 - east }
            Host.texts(navigator.view!!).firstOrNull { it.startsWith(junction) && "Kirchstraße" in it }
        }!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // A fix further east, past the junction, after which no junction line may remain.
        Host.gpsFix(app, 51.5331, 9.9365)
        assertTrue(Host.texts(navigator.view!!).none { it.startsWith(junction) })
    }

    @Test
    fun compassAlignsAcrossNorth() {
        // to the Stadtmuseum (p028), a bearing of 359 degrees; the phone faces 1 degree
        val control = openSharedLink("p028", 51.5331, 9.93576)
        summary(control).view!!.findViewById<View>(R.id.start_route_action).performClick()
        Host.waitFor { control.currectFragment as? RouteNavigatorFragment }!!
        // The first walking maneuver must start at 359 degrees, just west of north.
        assertEquals(359, NavigationHelper.instance().transportRoute[TransitTypeEnum.WALKING]!!.leg[0].maneuver[0].startAngle)
        // Facing 1 degree is 2 degrees from 359 across the 0/360 wrap and must count as aligned; a
        // plain difference would give 358.
        Host.face(app, 1.0)
        assertTrue(shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating)
    }
}
