/*
 * Declares two unit systems as constants: metric and imperial.
 */
package com.brisato.blind.util.enums;

public enum UnitSystemEnum {
    METRIC,
    IMPERIAL
}
