/*
 * Defines a fixed set of three search kinds with no fields or behaviour.
 */
package com.brisato.blind.util;

public enum SearchType {
    SEARCH_FROM,
    SEARCH_TO,
    WAYPOINT,
}
