/*
 * Single-method listener called when the next page is requested.
 */
package com.brisato.blind.util.interfaces;

public interface IPaginationListener {
    void onNextClick();
}
