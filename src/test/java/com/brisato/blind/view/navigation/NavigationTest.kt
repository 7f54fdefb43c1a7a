package com.brisato.blind.view.navigation

import android.app.NotificationManager
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.net.Uri
import android.os.Looper
import android.os.Vibrator
import android.speech.tts.TextToSpeech
import com.brisato.blind.Host
import com.brisato.blind.R
import com.brisato.blind.model.manager.PrefManager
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
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowTextToSpeech
import stubserver.StubServer
import java.time.Duration
import kotlin.math.cos
import kotlin.math.sin

/** J22 and J18: a shared destination's link opens the route summary, and its route is walked with spoken guidance. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    private val server = StubServer.start(0).also { System.setProperty("blind.server.url", it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        System.clearProperty("blind.server.url")
        server.stop()
    }

    /** A returning user opens the link to the Ratskeller (p004) standing at the market. */
    private fun openSharedLink(): ControlActivity {
        Host.prepare(app)
        PrefManager.instance().initSteps = true
        PrefManager.instance().whatsNewVersion = 272060110
        Host.grantLocation(app)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("viaoptanav://destination?href=p004"))
        // the system finds the app for the link
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        Robolectric.buildActivity(SplashActivity::class.java, link.setClass(app, SplashActivity::class.java)).setup()
        val control = Host.follow(app, ControlActivity::class.java).get()
        Host.gpsFix(app, 51.5331, 9.9338)
        return control
    }

    private fun summary(control: ControlActivity) = Host.waitFor {
        (control.currectFragment as? RouteSummaryFragment)?.takeIf { Host.texts(it.view!!).any { t -> t.startsWith("Arrive") } }
    }!!

    @Test
    fun linkOpensRouteSummaryToSharedPlace() {
        val summary = summary(openSharedLink())
        assertEquals(listOf("112 m", "Ratskeller", "1 minute on foot", "Head east. Go for 112 m."), Host.texts(summary.view!!).take(4))
    }

    /** Starts the guidance from the summary: the compass step, then the first instruction spoken. */
    private fun startGuidance(control: ControlActivity): Pair<RouteNavigatorFragment, ShadowTextToSpeech> {
        summary(control).view!!.findViewById<android.view.View>(R.id.start_route_action).performClick()
        val navigator = Host.waitFor { control.currectFragment as? RouteNavigatorFragment }!!
        assertTrue(Host.texts(navigator.view!!).contains(localize("navigation_device_direction_name")))

        // the user turns the phone toward the destination
        val here = Location("").apply { latitude = 51.5331; longitude = 9.9338 }
        val bearing = Math.toRadians(here.bearingTo(Location("").apply { latitude = 51.533437; longitude = 9.935330 }).toDouble())
        face(floatArrayOf(-20 * sin(bearing).toFloat(), 20 * cos(bearing).toFloat(), -44f))
        assertTrue(shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating)
        // the phone's speech engine is ready
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        shadowOf(Looper.getMainLooper()).idle()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals(localize("navigation_direction_go_straight").replace("{x}", "112 m"), tts.lastSpokenText)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(2)
        assertEquals("Ongoing navigation", shadowOf(notification).contentTitle)
        return navigator to tts
    }

    @Test
    fun routeIsGuidedToArrival() {
        val (navigator, tts) = startGuidance(openSharedLink())
        for ((lat, lon) in listOf(51.53325 to 9.9345, 51.53343 to 9.9352)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            Host.gpsFix(app, lat, lon)
        }
        Host.waitFor { tts.lastSpokenText.takeIf { it == localize("general_arrive") } }
        assertEquals(localize("general_arrive"), tts.lastSpokenText)
        assertTrue(Host.texts(navigator.view!!).contains(localize("navigation_destination_reached_message")))
    }

    @Test
    fun leavingThePathRecalculatesTheRoute() {
        val (navigator, tts) = startGuidance(openSharedLink())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        Host.gpsFix(app, 51.5340, 9.9338)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(localize("navigation_user_left_route"), tts.lastSpokenText)
        assertTrue(Host.texts(navigator.view!!).contains(localize("navigation_user_left_route")))
        // after 15 s off the path and the announcement, a new route from here; the compass again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        Host.waitFor { Host.texts(navigator.view!!).takeIf { it.contains(localize("navigation_device_direction_name")) } }
        assertTrue(Host.texts(navigator.view!!).contains(localize("navigation_device_direction_name")))
    }

    private fun face(magnetic: FloatArray) {
        val sensors = app.getSystemService(SensorManager::class.java)
        for ((type, values) in listOf(Sensor.TYPE_ACCELEROMETER to floatArrayOf(0f, 0f, 9.81f), Sensor.TYPE_MAGNETIC_FIELD to magnetic)) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(type)).setValues(values).setTimestamp(System.nanoTime()).build())
        }
    }
}
