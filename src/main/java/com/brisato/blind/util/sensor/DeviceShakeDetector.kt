/*
 * Detects device shakes from the accelerometer. Samples are thinned to one per more than 100 ms.
 * The change in the summed axes since the last kept sample is scaled into a speed. A speed above
 * SHAKE_THRESHOLD sets shaking. The next slower sample fires onShake, unless a shake was reported
 * within the last NEXT_SHAKE_THRESHOLD_MS.
 */
package com.brisato.blind.util.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.brisato.blind.util.sensor.DeviceShakeDetectorKt.NEXT_SHAKE_THRESHOLD_MS
import com.brisato.blind.util.sensor.DeviceShakeDetectorKt.SHAKE_THRESHOLD
import com.brisato.blind.view.control.ControlActivity

class DeviceShakeDetector(private val activity: ControlActivity,
                          private val listener: ShakeDetectorListener)
    : SensorEventListener {

    private val sensorMgr = (activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
    private var accelerometer: Sensor = sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    interface ShakeDetectorListener {
        fun onShake()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {

        event.sensor?.type ?: return

        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {

            val curTime = System.currentTimeMillis()

            // Events within 100 ms of the last kept sample are skipped entirely, and lastValues
            // stays unchanged for them. On the first event lastUpdate is 0, so diffTime is huge
            // and the speed is near zero.
            if (curTime - lastUpdate > 100) {

                val diffTime = curTime - lastUpdate
                lastUpdate = curTime

                val x = event.values[0]
                val y = event.values[1]
                val z = event.values[2]

                // The axes are summed with their signs, so opposite changes on two axes cancel.
                // For example, a sum rising from 9.8 to 29.8 over 125 ms gives 20 / 125 × 10000 =
                // 1600.
                val speed = Math.abs(x + y + z - lastValues[0] - lastValues[1] - lastValues[2]) /
                    diffTime * 10000

                if (speed > SHAKE_THRESHOLD) {
                    shaking = true
                } else {
                    val now = System.currentTimeMillis()
                    // The shake fires when motion drops back below the threshold. If the cool-down
                    // has not passed, shaking stays true, so a later calm sample can still fire
                    // once it has.
                    if (shaking && now - lastShake > NEXT_SHAKE_THRESHOLD_MS) {
                        shaking = false
                        lastShake = System.currentTimeMillis()
                        listener.onShake()
                    }
                }
                // Updated after the comparison, so the next speed is measured against this sample.
                lastValues[0] = x
                lastValues[1] = y
                lastValues[2] = z
            }
        }
    }

    fun register() {
        sensorMgr.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME)
    }

    fun unregister() {
        sensorMgr.unregisterListener(this)
    }

    private var lastUpdate: Long = 0
    private var lastShake: Long = 0
    private var lastValues = FloatArray(3)
    private var shaking = false
}
