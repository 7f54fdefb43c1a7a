/*
 * Declares six error categories as plain constants, with no fields or methods.
 */
package com.brisato.blind.util.enums;

public enum ErrorEnum {
    GENERAL_ERROR,
    NETWORK_ERROR,
    UNKNOWN_ERROR,
    NO_PLACE_FOUND,
    ROUTING_SERVICE_ERROR,
    PLACE_SERVICE_ERROR
}
