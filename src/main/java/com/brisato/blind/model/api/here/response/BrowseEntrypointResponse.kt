/*
 * Wraps a browse response whose nullable results may hold no result object.
 */
package com.brisato.blind.model.api.here.response

data class BrowseEntrypointResponse(
    var results: BrowseEntrypointResult?
)
