/*
 * Reports whether optional features are switched on by reading localized strings as flags. Each
 * check looks up its own key through localize and returns true only when the text is "true" in any
 * letter case. Any other text means unavailable.
 */
package com.brisato.blind.util;

import kotlin.text.StringsKt;

public final class ModuleUtils {

    public final static ModuleUtils INSTANCE = new ModuleUtils();

    public static boolean isAroundMeAvailable() {
        String value = LanguageUtilsKt.localize("availability_around_me");
        // The third argument turns on case-insensitive matching, so "TRUE" and "True" also count.
        return StringsKt.equals(value, "true", true);
    }

    public static boolean isBeMyEyesAvailable() {
        String value = LanguageUtilsKt.localize("availability_be_my_eyes");
        return StringsKt.equals(value, "true", true);
    }

    public static boolean isPublicTransportAvailable() {
        String value = LanguageUtilsKt.localize("availability_public_transport");
        return StringsKt.equals(value, "true", true);
    }

    public static boolean isRidesharingAvailable() {
        String value = LanguageUtilsKt.localize("availability_ridesharing_apps");
        return StringsKt.equals(value, "true", true);
    }
}
