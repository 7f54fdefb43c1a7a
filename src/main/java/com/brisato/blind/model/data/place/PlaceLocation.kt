/*
 * Pairs a position held as strings with an address and an untyped access value.
 */
package com.brisato.blind.model.data.place

data class PlaceLocation(
    val position: List<String>,
    val address: PlaceAddress,
    val access: Any
)
