/*
 * Holds a list of PlaceLink items plus nullable next and previous strings.
 */
package com.brisato.blind.model.data.place

data class DiscoverResultSet(
    var next: String?,
    var previous: String?,
    var items: List<PlaceLink>
)
