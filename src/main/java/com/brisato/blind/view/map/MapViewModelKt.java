/*
 * Holds a single public constant, a delay of 750 milliseconds, readable as a static field without
 * an instance.
 */
package com.brisato.blind.view.map;

public final class MapViewModelKt {
    public static final long TYPING_DELAY_MS = 750L;
}
