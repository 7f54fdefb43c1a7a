/*
 * Declares two constants, INIT and SETTINGS, with no fields or methods.
 */
package com.brisato.blind.util.enums;

public enum TermsEnum {
    INIT,
    SETTINGS
}
