/*
 * Holds one page of place links plus an optional next value, null by default.
 */
package com.brisato.blind.model.api.here.response

import com.brisato.blind.model.data.place.PlaceLink
import java.util.ArrayList

data class BrowseEntrypointResult(
    val next: String? = null,
    var items: ArrayList<PlaceLink>
)
