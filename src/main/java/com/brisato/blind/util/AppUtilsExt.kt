/*
 * Thin forwarders: each passes its receiver or arguments to the AppUtilsKt static of the same name
 * and returns the result unchanged.
 */
package com.brisato.blind.util

import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.text.Spanned
import com.google.android.gms.maps.model.LatLng

// Kotlin forms of the AppUtilsKt statics, in the forms the Kotlin files call them.

fun Context.createCustomMarker(resource: Int): Bitmap = AppUtilsKt.createCustomMarker(this, resource)

fun String.html2spanned(): Spanned = AppUtilsKt.html2spanned(this)

fun String.html2string(): String = AppUtilsKt.html2string(this)

fun LatLng.toLocation(): Location = AppUtilsKt.toLocation(this)

fun Location.toLatLng(): LatLng = AppUtilsKt.toLatLng(this)

fun toSp(value: Float, context: Context): Float = AppUtilsKt.toSp(value, context)

/**
 * Without JvmName, this extension and the toSp(Float, Context) function above would compile to the
 * same JVM method, toSp(float, Context), and would clash.
 */
@JvmName("toSpOf")
fun Float.toSp(context: Context): Float = AppUtilsKt.toSp(this, context)

fun toDegree(radians: Float): Float = AppUtilsKt.toDegree(radians)

fun Int.toReadableTime(): String = AppUtilsKt.toReadableTime(this)
