/*
 * Four distinct integer constants, one to four, for the from and to variants of the search and
 * favourite requests.
 */
package com.brisato.blind.view.search;

public final class SearchFragmentKt {
    public static final int SEARCH_FROM_REQUEST = 1;
    public static final int SEARCH_TO_REQUEST = 2;
    public static final int FAVORITE_FROM_REQUEST = 3;
    public static final int FAVORITE_TO_REQUEST = 4;
}
