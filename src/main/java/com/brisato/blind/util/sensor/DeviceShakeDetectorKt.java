/*
 * Holds two shake constants: a 3000 ms interval and a threshold value of 1500.
 */
package com.brisato.blind.util.sensor;

public final class DeviceShakeDetectorKt {
    public static final long NEXT_SHAKE_THRESHOLD_MS = 3000;

    public static final int SHAKE_THRESHOLD = 1500;
}
