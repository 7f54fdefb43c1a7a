package com.brisato.blind.util;

import k.w.g_2;

public final class ModuleUtils {

    public final static ModuleUtils INSTANCE = new ModuleUtils();

    public final boolean isAroundMeAvailable() {
        // Availability comes from a localized string resource, so each language resource can turn
        // the module on or off. It stays false unless the value matches "true".
        String value = LanguageUtilsKt.localize("availability_around_me");
        boolean available = false;
        if (g_2.a(value, "true", true)) {
            available = true;
        }

        return available;
    }

    public final boolean isBeMyEyesAvailable() {
        String value = LanguageUtilsKt.localize("availability_be_my_eyes");
        boolean available = false;
        if (g_2.a(value, "true", true)) {
            available = true;
        }

        return available;
    }

    public final boolean isPublicTransportAvailable() {
        String value = LanguageUtilsKt.localize("availability_public_transport");
        boolean available = false;
        if (g_2.a(value, "true", true)) {
            available = true;
        }

        return available;
    }

    public final boolean isRidesharingAvailable() {
        String value = LanguageUtilsKt.localize("availability_ridesharing_apps");
        boolean available = false;
        if (g_2.a(value, "true", true)) {
            available = true;
        }

        return available;
    }
}
