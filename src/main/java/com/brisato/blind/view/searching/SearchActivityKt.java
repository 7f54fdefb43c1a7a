/*
 * Holds a typing delay of 750 milliseconds as a long constant.
 */
package com.brisato.blind.view.searching;

public final class SearchActivityKt {
    public static final long TYPING_DELAY_MS = 750L;
}
