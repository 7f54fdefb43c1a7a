/*
 * Holds the mutable list of place categories carried by one result.
 */
package com.brisato.blind.model.api.here.response

import com.brisato.blind.model.data.place.Category
import java.util.ArrayList

data class PlaceCategoriesResult(
    var items: ArrayList<Category>
)
