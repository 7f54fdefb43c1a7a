package com.brisato.blind

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brisato.blind.model.service.LocationService
import com.brisato.blind.view.splash.SplashActivity
import com.squareup.picasso.Picasso
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

/**
 * The part of a phone that Robolectric leaves to its caller: a new process, the sensors every phone has, the system's start and
 * binding of the app's location service, the launcher's start and the passing of time.
 */
object Host {

    fun prepare(app: Application): LocationService {
        // Each test is a new process on a phone: no singleton from an earlier test's files survives
        for (name in listOf("model.navi.NavigationManager", "model.navi.NavigationHelper", "model.database.DatabaseHelper",
                "model.database.LanguageDatabaseHelper", "model.database.TaxiDatabaseHelper", "model.database.DatabaseChecker",
                "model.tts.TTS", "model.manager.PrefManager", "model.manager.DAO")) {
            Class.forName("com.brisato.blind.$name").getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        }
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        for (type in intArrayOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD)) {
            sensors.addSensor(ShadowSensor.newInstance(type))
        }
        val service = Robolectric.setupService(LocationService::class.java)
        val intent = Intent(app, LocationService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, LocationService::class.java), service.onBind(intent))
        startLibraries()
        return service
    }

    /** Starts the launcher activity as the launcher does. */
    fun launch(app: Application): ActivityController<SplashActivity> =
        Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java)).setup()

    /** Lets time pass on the main thread (and the app's network threads answer) until [done] holds, 20 s at most. */
    fun <T> waitFor(done: () -> T?): T? {
        for (i in 0 until 200) {
            done()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        return done()
    }

    /** Opens the activity that the app started last, as the system does. */
    fun <A : Activity> follow(app: Application, type: Class<A>): ActivityController<A> {
        val intent = waitFor { shadowOf(app).nextStartedActivity }!!
        check(intent.component!!.className == type.name) { "started $intent" }
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** The texts a person sees on the screen, in order. */
    fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        if (view is TextView) return listOf(view.text.toString()).filter { it.isNotBlank() }
        if (view is ViewGroup) return (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        return emptyList()
    }

    /** The user grants the app's location permission. */
    fun grantLocation(app: Application) = shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)

    /** A GPS fix at [lat], [lon], as the receiver gives it to the platform LocationManager. */
    fun gpsFix(app: Application, lat: Double, lon: Double) {
        val fix = android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; accuracy = 5f; time = System.currentTimeMillis()
            elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).simulateLocation(fix)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * What the libraries find at a phone's process start: Picasso's content provider has run and handed it the context.
     */
    fun startLibraries() {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }
}
