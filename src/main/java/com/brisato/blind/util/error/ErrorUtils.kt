/*
 * Turns an ErrorEnum, plus an optional detail object, into an Error whose second field is text
 * looked up through localize by key. Only the routing case reads the detail, and it branches on
 * the detail's type and subType strings before choosing a message.
 */
package com.brisato.blind.util.error

import com.brisato.blind.model.data.Error
import com.brisato.blind.model.data.routing.error.RoutingServiceErrorType
import com.brisato.blind.util.enums.ErrorEnum
import com.brisato.blind.util.localize

/**
 * Class for resolving global errors and convert to proper error object containing a readable
 * description
 */
class ErrorUtils {

    /**
     * Held in the companion object so callers use ErrorUtils.resolve without creating an instance.
     */
    companion object {

        /**
         * The detail defaults to null. It is read only on the ROUTING_SERVICE_ERROR branch; every
         * other branch ignores it.
         */
        fun resolve(errorType: ErrorEnum, detail: Any? = null): Error =

            when (errorType) {

                // For ROUTING_SERVICE_ERROR, detail must be a RoutingServiceErrorType. A null or any
                // other type throws ClassCastException.
                ErrorEnum.ROUTING_SERVICE_ERROR -> (detail as RoutingServiceErrorType).let { routingError ->
                    when (routingError.type) {
                        "ApplicationError", "PermissionError" -> when (routingError.subType) {
                            "NoRouteFound" -> Error("", localize("error_local_noRouteFoundError_desc"))
                            "WaypointNotFound" -> Error("", "")
                            "InvalidInputData" -> Error("", "")
                            "InvalidCredentials" -> Error("", "")
                            "LinkIdNotFound" -> Error("", "")
                            "RouteNotReconstructed" -> Error("", "")
                            else -> Error("", "")
                        }
                        else -> Error("", "")
                    }
                }

                ErrorEnum.PLACE_SERVICE_ERROR -> Error("", "")

                ErrorEnum.NO_PLACE_FOUND -> Error("", localize("general_no_place_found_message"))

                // Network failures use their own localized key. Any enum value not listed falls
                // through to the general local-unknown key below.
                ErrorEnum.NETWORK_ERROR -> Error("", localize("error_local_networkUnknownError_desc"))

                ErrorEnum.GENERAL_ERROR -> Error("", "")

                else -> Error("", localize("error_local_localUnknownError_desc"))
            }
    }
}
