/*
 * Wraps a single route calculation response object in one mutable property.
 */
package com.brisato.blind.model.api.here.response

import com.brisato.blind.model.data.routing.CalculateRouteResponseType

data class CalculateRouteResponse(var response: CalculateRouteResponseType)
