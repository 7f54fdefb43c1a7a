/*
 * Declaration order sets each constant's ordinal, starting with CLEAR at 0.
 */
package com.brisato.blind.util.enums;

/**
 * Toolbar presentation modes a screen can request; one applies at a time.
 */
public enum ToolbarAppearanceEnum {
    CLEAR,
    BACK,
    HIDE,
    SETTINGS,
    HOME
}
