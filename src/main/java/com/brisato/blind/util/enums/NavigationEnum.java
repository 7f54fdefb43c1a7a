/*
 * Declares four constants, each naming the screen a navigation came from.
 */
package com.brisato.blind.util.enums;

public enum NavigationEnum {
    FROM_FAVOURITES,
    FROM_DETAIL,
    FROM_SUMMARY,
    FROM_SEARCH
}
