/*
 * Holds one route calculation response: its meta info, a list of routes and a language string.
 */
package com.brisato.blind.model.data.routing

data class CalculateRouteResponseType(var metaInfo: RouteResponseMetaInfoType,
                                      var route: List<RouteType>,
                                      var language: String)
