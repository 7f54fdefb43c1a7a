/*
 * Request codes that tell AddWaypointFragment which launched screen returned.
 */
package com.brisato.blind.view.addwaypoint;

public final class AddWaypointFragmentKt {
    public static final int SEARCH_REQUEST = 321;

    public static final int ADD_FROM_FAVORITES_REQUEST = 113;
}
