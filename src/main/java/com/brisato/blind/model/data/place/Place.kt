/*
 * Immutable place record whose only mutable field is view; contacts may be null.
 */
package com.brisato.blind.model.data.place

data class Place(
    val name: String,
    val placeId: String,
    var view: String,
    val location: PlaceLocation,
    val contacts: Contacts?,
    val categories: List<Category>,
    val icon: String
)
