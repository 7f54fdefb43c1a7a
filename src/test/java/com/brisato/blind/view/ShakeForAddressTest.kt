package com.brisato.blind.view

import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.speech.tts.TextToSpeech
import com.brisato.blind.Host
import com.brisato.blind.model.manager.PrefManager
import com.brisato.blind.util.localize
import com.brisato.blind.view.control.ControlActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration
import java.util.Locale

/** J23: shaking the phone on the host screen speaks the address where the user stands. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShakeForAddressTest.TownGeocoder::class])
class ShakeForAddressTest {

    /** The phone's geocoder, which knows the market square. */
    @Implements(Geocoder::class)
    class TownGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.GERMANY).apply { setAddressLine(0, "Markt 1, 37073 Göttingen"); countryCode = "DE" })
    }

    @Test
    fun shakeSpeaksCurrentAddress() {
        System.setProperty("blind.server.url", "http://127.0.0.1:9")
        try {
            val app = RuntimeEnvironment.getApplication()
            Host.prepare(app)
            PrefManager.instance().initSteps = true
            PrefManager.instance().whatsNewVersion = 272060110
            Host.grantLocation(app)
            Host.launch(app)
            Host.follow(app, ControlActivity::class.java).get()
            Host.gpsFix(app, 51.5331, 9.9338)

            val sensors = app.getSystemService(SensorManager::class.java)
            for (values in listOf(floatArrayOf(0f, 0f, 9.8f), floatArrayOf(20f, 20f, 9.8f), floatArrayOf(0f, 0f, 9.8f), floatArrayOf(0f, 0f, 9.8f))) {
                shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(values).setTimestamp(System.nanoTime()).build())
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
                Thread.sleep(150)
            }
            // the phone's speech engine is ready
            shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(localize("general_shake_gesture_announcement").replace("{x}", "Markt 1, 37073 Göttingen"),
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        } finally {
            System.clearProperty("blind.server.url")
        }
    }
}
