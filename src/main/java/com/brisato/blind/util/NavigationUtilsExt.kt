/*
 * Forwarders only: each passes its arguments or receiver to the NavigationUtilsKt static of the
 * same name and returns the result unchanged. getActionIcon can return null.
 */
package com.brisato.blind.util

import android.graphics.Bitmap
import android.location.Location
import com.brisato.blind.model.data.routing.Maneuver
import com.brisato.blind.util.enums.TransitTypeEnum

// Kotlin forms of the NavigationUtilsKt statics, in the forms the Kotlin files call them.

fun getActionResource(action: String, isDestination: Boolean): Int =
    NavigationUtilsKt.getActionResource(action, isDestination)

/**
 * JvmName is needed because String.getActionResource(Boolean) and getActionResource(String,
 * Boolean) would otherwise share one JVM signature.
 */
@JvmName("getActionResourceOf")
fun String.getActionResource(isDestination: Boolean): Int =
    NavigationUtilsKt.getActionResource(this, isDestination)

fun getActionIcon(action: String, isDestination: Boolean): Bitmap? =
    NavigationUtilsKt.getActionIcon(action, isDestination)

fun TransitTypeEnum.asString(): String = NavigationUtilsKt.asString(this)

fun Maneuver.getEndPoint(): Location = NavigationUtilsKt.getEndPoint(this)

fun Maneuver.toLocation(): Location = NavigationUtilsKt.toLocation(this)
