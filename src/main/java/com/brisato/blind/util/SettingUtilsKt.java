/*
 * Converts SettingsEnum to an int and back, with LANGUAGE, ALERT_FREQUENCY and UNIT as 0, 1 and 2.
 * A round trip returns the same constant for these three, and toSettingsType maps any other int to
 * LANGUAGE.
 */
package com.brisato.blind.util;

import com.brisato.blind.util.enums.SettingsEnum;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SettingUtilsKt {

public static final int settingsToInt(@NotNull SettingsEnum setting)
{
    // A null argument goes to the else branch and ends in a NullPointerException.
    if (setting != null)
    {
                switch (setting)
                {
                    case LANGUAGE:
                        return 0;
                    case ALERT_FREQUENCY:
                        return 1;
                    case UNIT:
                        return 2;
                }
        // This is reached only by a constant the switch does not handle.
        throw new NoWhenBranchMatchedException();
    }
    else
    {
        Intrinsics.checkNotNullParameter(setting, "$this$settingsToInt");
        throw null;
    }
}

@NotNull
public static final SettingsEnum toSettingsType(int value) {

        SettingsEnum settingsType;

        switch(value) {

            case 0:

                settingsType = SettingsEnum.LANGUAGE;

                break;

            case 1:

                settingsType = SettingsEnum.ALERT_FREQUENCY;

                break;

            case 2:

                settingsType = SettingsEnum.UNIT;

                break;

            // Out-of-range values such as -1 or 3 fall back to LANGUAGE instead of throwing.
            default:

                settingsType = SettingsEnum.LANGUAGE;

                break;

        }

        return settingsType;

    }
}
