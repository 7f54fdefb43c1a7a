/*
 * Vibrates the device once for the given number of milliseconds, one second by default, reaching
 * the vibrator service through the app-wide context.
 */
package com.brisato.blind.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.brisato.blind.ViaoptaNavApp

class VibrationUtils
{
    companion object
    {
        fun vibrate(duration: Long = 1000) {
            val vibrator = ViaoptaNavApp.app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator!!.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator!!.vibrate(duration)
            }
        }
    }
}
