/*
 * Fuses accelerometer and magnetometer readings into a compass heading and passes it to the
 * listener. register starts both sensors and unregister stops them. Each event stores the latest
 * values from its sensor in mGravity or mGeomagnetic. No heading is reported until both sensors
 * have delivered at least one reading.
 */
package com.brisato.blind.util.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.brisato.blind.util.toDegree
import com.brisato.blind.view.control.ControlActivity

class DeviceDirectionDetector(private val activity: ControlActivity,
                              private val listener: DirectionDetectorListener)
    : SensorEventListener {

    private val sensorMgr = (activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
    /**
     * Declared non-null, so construction fails if the device has no accelerometer.
     */
    private var accelerometer: Sensor = sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private var magnetometer: Sensor? = sensorMgr.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

    interface DirectionDetectorListener {
        fun onDirectionChange(degrees: Float)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {
        // Events without a sensor are dropped.
        event.sensor?.type ?: return
        if (event.sensor?.type == Sensor.TYPE_ACCELEROMETER) mGravity = event.values
        if (event.sensor?.type == Sensor.TYPE_MAGNETIC_FIELD) mGeomagnetic = event.values

        // After both have arrived, every later event from either sensor recomputes the heading
        // using the other sensor's last reading.
        if (mGravity != null && mGeomagnetic != null) {

            val rotation = FloatArray(9)
            val inclination = FloatArray(9)
            val azimuth: Float

            // Returns false when the readings cannot give a rotation, for example near free fall.
            // In that case nothing is reported for this event.
            val success = SensorManager.getRotationMatrix(rotation, inclination, mGravity, mGeomagnetic)

            if (success) {
                val orientation = FloatArray(3)
                SensorManager.getOrientation(rotation, orientation)
                // The azimuth is in radians, in the range -π to π, before it goes through
                // toDegree.
                azimuth = orientation[0]
                listener.onDirectionChange(toDegree(azimuth))
            }
        }
    }

    fun register() {
        sensorMgr.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME)
        sensorMgr.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME)
    }

    fun unregister() {
        // Removes this listener from both sensors with one call.
        sensorMgr.unregisterListener(this)
    }

    private var mGravity: FloatArray? = null
    private var mGeomagnetic: FloatArray? = null
}
