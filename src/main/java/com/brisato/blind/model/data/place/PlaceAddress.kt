/*
 * Holds an address as one text string plus separate parts, from house to country code.
 */
package com.brisato.blind.model.data.place

data class PlaceAddress(
    val text: String,
    val house: String,
    val street: String,
    val postalCode: String,
    val district: String,
    val city: String,
    val county: String,
    val state: String,
    val country: String,
    val countryCode: String
)
