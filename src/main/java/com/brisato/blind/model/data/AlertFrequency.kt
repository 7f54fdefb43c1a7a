/*
 * Pairs a title string with a Long value for one alert frequency.
 */
package com.brisato.blind.model.data

data class AlertFrequency(
    val title: String,
    val value: Long
)
