/*
 * Holds a shared one-second delay constant, in milliseconds.
 */
package com.brisato.blind.view.routesummary;

public final class RouteSummaryViewModelKt {
    public static final long NO_LOCATION_DELAY_MS = 1000L;
}
