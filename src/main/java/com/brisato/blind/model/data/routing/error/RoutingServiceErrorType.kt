package com.brisato.blind.model.data.routing.error

/**
 * Holds one error reported by the routing service; all three fields are non-null.
 */
data class RoutingServiceErrorType(
    /** Type description of the error. */
    val type: String,
    /** Sub-Type description of the error. */
    val subType: String,
    /** Error details. */
    val details: String
)
