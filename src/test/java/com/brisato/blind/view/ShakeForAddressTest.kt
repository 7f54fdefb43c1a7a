/*
 * Checks that a shake on the host screen makes the app speak, and announce to an active screen
 * reader, the address of the current GPS fix. The shadow geocoder answers every lookup with one
 * fixed address line, which the expected announcement puts into the localized template.
 * atHostScreen prepares the app and reaches ControlActivity before each test body runs. Within
 * that body, shake feeds accelerometer readings through the sensor shadow, and assertSpoken
 * completes the speech engine's start-up before reading what it last spoke.
 */
package com.brisato.blind.view

import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.accessibility.AccessibilityEvent
import com.brisato.blind.Host
import com.brisato.blind.model.manager.PrefManager
import com.brisato.blind.util.AccessibilityUtils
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
        /**
         * Ignores the coordinates and maxResults: every lookup, wherever the fix is, yields the
         * same single German address.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.GERMANY).apply { setAddressLine(0, "Markt 1, 37073 Göttingen"); countryCode = "DE" })
    }

    @Test
    fun shakeSpeaksCurrentAddress() = atHostScreen {
        shake()
        assertSpoken()
    }

    @Test
    fun everyShakeAnnouncesWithScreenReaderOnOrOff() = atHostScreen {
        // Enabling both flags on this shadow makes the screen reader appear on; the shadow also
        // records the accessibility events sent, which the assertion below reads.
        val talkBack = shadowOf(AccessibilityUtils.am)
        talkBack.setEnabled(true)
        talkBack.setTouchExplorationEnabled(true)
        shake()
        // Three seconds of real time keep the second shake apart from the first, and it must still
        // produce its own announcement.
        shake(after = 3000)
        // Only announcement events are kept, each with exactly one text (single() fails
        // otherwise); two equal entries mean one per shake, none lost and none doubled.
        assertEquals(listOf(announcement, announcement), talkBack.sentAccessibilityEvents
            .filter { it.eventType == AccessibilityEvent.TYPE_ANNOUNCEMENT }.map { it.text.single().toString() })
        // With the screen reader off, the same shake must still reach the user, now through
        // text-to-speech.
        talkBack.setEnabled(false)
        shake(after = 3000)
        assertSpoken()
    }

    /** The phone's speech engine is ready, and the announcement is the last thing it spoke. */
    private fun assertSpoken() {
        // Reports the engine ready by hand, then drains the main looper so work posted on
        // readiness runs before lastSpokenText is read.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(announcement, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
    }

    /**
     * A getter, so localize runs at each use, after atHostScreen has prepared the app; the
     * template's {x} becomes the geocoder's address line.
     */
    private val announcement get() = localize("general_shake_gesture_announcement").replace("{x}", "Markt 1, 37073 Göttingen")

    private fun atHostScreen(test: () -> Unit) {
        // Set before anything launches so the app reads it; cleared in finally so later tests in
        // the same JVM do not inherit it.
        System.setProperty("blind.server.url", "http://127.0.0.1:9")
        try {
            val app = RuntimeEnvironment.getApplication()
            Host.prepare(app)
            // These two preferences mark the onboarding steps as done, so the launch goes straight
            // through.
            PrefManager.instance().initSteps = true
            PrefManager.instance().whatsNewVersion = 272060110
            Host.grantLocation(app)
            // The coordinates reach the geocoder but do not change the address it returns.
            Host.gpsFix(app, 51.5331, 9.9338)
            Host.launch(app)
            Host.follow(app, ControlActivity::class.java).get()
            test()
        } finally {
            System.clearProperty("blind.server.url")
        }
    }

    /** The user shakes the phone, [after] ms (real time, as the detector counts it) since the last shake: a still reading, a jolt, still again. */
    private fun shake(after: Long = 0) {
        Thread.sleep(after)
        val sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)
        // Four readings: at rest (gravity on z only), a jolt of 20 on x and y, giving a magnitude
        // of about 29.9 against 9.8 at rest, then rest twice.
        for (values in listOf(floatArrayOf(0f, 0f, 9.8f), floatArrayOf(20f, 20f, 9.8f), floatArrayOf(0f, 0f, 9.8f), floatArrayOf(0f, 0f, 9.8f))) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(values).setTimestamp(System.nanoTime()).build())
            // Each reading is followed by 150 ms on both the looper's clock and the real clock, so
            // posted work and timestamp-based checks both move on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
            Thread.sleep(150)
        }
    }
}
