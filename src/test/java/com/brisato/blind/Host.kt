/*
 * Sets up a Robolectric test as a phone would be, then drives it as a user and the system would.
 * prepare must run first in every test: it clears the app's singletons, adds the sensors that face
 * feeds, binds the location service to one instance and restarts Picasso. launch and follow open
 * screens, and waitFor advances main-looper time until a condition holds. gpsFix, face and
 * grantLocation feed the readings and answers that the running screens react to.
 */
package com.brisato.blind

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brisato.blind.model.service.LocationService
import com.brisato.blind.view.splash.SplashActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.squareup.picasso.Picasso
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

/**
 * The part of a phone that Robolectric leaves to its caller: a new process, the sensors every phone has, the system's start and
 * binding of the app's location service, the launcher's start, Play services' location and the passing of time.
 */
object Host {

    /**
     * Play services' fused location as a phone has it: the last location is the platform's last GPS fix (null before the
     * first), in a finished Task. Registered for every test and the start in robolectric.properties.
     */
    @Implements(FusedLocationProviderClient::class)
    class PlayServicesLocation {
        /**
         * The Task carries whatever fix gpsFix simulated last, so a test that wants a known start
         * position calls gpsFix before the app asks.
         */
        @Implementation
        fun getLastLocation(): Task<android.location.Location?> = Tasks.forResult(RuntimeEnvironment.getApplication()
            .getSystemService(android.location.LocationManager::class.java).getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER))
    }

    fun prepare(app: Application): LocationService {
        // Each test is a new process on a phone: no singleton from an earlier test's files survives
        for (name in listOf("model.navi.NavigationManager", "model.navi.NavigationHelper", "model.database.DatabaseHelper",
                "model.database.LanguageDatabaseHelper", "model.database.TaxiDatabaseHelper", "model.database.DatabaseChecker",
                "model.tts.TTS", "model.manager.PrefManager", "model.manager.DAO")) {
            // forName or getDeclaredField throws if a listed class is gone or has no INSTANCE
            // field, so renaming one of these in the app stops every test at this point.
            Class.forName("com.brisato.blind.$name").getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        }
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        // face sends its events through getDefaultSensor for exactly these two types.
        for (type in intArrayOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD)) {
            sensors.addSensor(ShadowSensor.newInstance(type))
        }
        // Any bindService to this component receives the binder of this one instance, so the app
        // and the test share one LocationService.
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
        // Each round moves main-looper time by 100 ms, so 200 rounds are 20 s of app time, while
        // the 25 ms real sleep lets background threads answer; a null from done means keep
        // waiting. Example: a condition that holds from 350 ms on is returned in the fifth round.
        for (i in 0 until 200) {
            done()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(25)
        }
        return done()
    }

    /** Opens the activity that the app started last, as the system does. */
    fun <A : Activity> follow(app: Application, type: Class<A>): ActivityController<A> {
        // nextStartedActivity removes the intent it returns; if nothing starts within waitFor's
        // limit, the !! throws.
        val intent = waitFor { shadowOf(app).nextStartedActivity }!!
        check(intent.component!!.className == type.name) { "started $intent" }
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** The texts a person sees on the screen, in order. */
    fun texts(view: View): List<String> {
        // isShown is false when this view or any ancestor is hidden. TextView includes buttons and
        // edit fields; blank texts are dropped, and children are read depth-first in child order.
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
        // The fix becomes the GPS provider's last location, which PlayServicesLocation returns,
        // and it reaches registered listeners; idle runs what they posted.
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).simulateLocation(fix)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * What the libraries find at a phone's process start: Picasso's content provider has run and handed it the context.
     */
    fun startLibraries() {
        // Picasso.get keeps a singleton built with an earlier test's context; clearing it and
        // rerunning the provider makes the next one use this application.
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /** An app installed from the store, with its launcher entry. */
    fun install(app: Application, pkg: String) {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(android.content.pm.PackageInfo().apply { packageName = pkg })
        // For install(app, "x.y") the component is x.y/x.y.Main, with a MAIN/LAUNCHER filter, so a
        // launch intent for the package resolves to it.
        val main = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, android.content.IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /** The phone lies flat, its top towards [degrees] (clockwise from north): the accelerometer's and the compass's readings. */
    fun face(app: Application, degrees: Double) {
        val sensors = app.getSystemService(SensorManager::class.java)
        // Gravity is on z only. The horizontal field of 20 points north at minus degrees from the
        // top: at 0 it is (0, 20), up the screen; at 90 it is (-20, 0), to the left, so the top
        // faces east.
        val a = Math.toRadians(degrees)
        for ((type, values) in listOf(Sensor.TYPE_ACCELEROMETER to floatArrayOf(0f, 0f, 9.81f),
                Sensor.TYPE_MAGNETIC_FIELD to floatArrayOf((-20 * Math.sin(a)).toFloat(), (20 * Math.cos(a)).toFloat(), -40f))) {
            val sensor = sensors.getDefaultSensor(type)
            shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder(sensor, values).build(), sensor)
        }
    }

    /** The user allows the location the activity asked for, and the system answers the request. */
    fun grantLocation(activity: Activity) {
        // Nothing happens if the activity asked for nothing.
        val request = shadowOf(activity).lastRequestedPermission ?: return
        // Granting on the application makes later permission checks pass; the activity then hears
        // every requested permission as granted.
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        shadowOf(Looper.getMainLooper()).idle()
    }
}
