/*
 * Declares three settings constants: language, alert frequency and measurement unit.
 */
package com.brisato.blind.util.enums;

public enum SettingsEnum {
    LANGUAGE,
    ALERT_FREQUENCY,
    UNIT
}
