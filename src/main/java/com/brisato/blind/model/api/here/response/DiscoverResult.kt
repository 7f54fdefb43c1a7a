/*
 * Wraps a discover result set under a single mutable results property.
 */
package com.brisato.blind.model.api.here.response

import com.brisato.blind.model.data.place.DiscoverResultSet

data class DiscoverResult(
    var results: DiscoverResultSet
)
