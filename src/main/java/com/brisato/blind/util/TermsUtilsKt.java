/*
 * Converts TermsEnum to an int and back, with INIT as 0 and SETTINGS as 1. toTermsType maps 0 to
 * INIT and every other int to SETTINGS, so the round trip holds for both constants.
 */
package com.brisato.blind.util;

import com.brisato.blind.util.enums.TermsEnum;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TermsUtilsKt {

public static final int termsToInt(@NotNull TermsEnum terms) {
    if (terms != null)
    {
        switch (terms)
        {
            case INIT:
                return 0;
            case SETTINGS:
                return 1;
        }
        // This is reached only by a constant the switch does not handle; null takes the else
        // branch instead.
        throw new NoWhenBranchMatchedException();
    }
    else
    {
        Intrinsics.checkNotNullParameter(terms, "$this$termsToInt");
        throw null;
    }
}

@NotNull
public static final TermsEnum toTermsType(int value) {

        TermsEnum termsType;
        switch(value) {
            case 0:
                termsType = TermsEnum.INIT;
                break;
            // Every value except 0, including negative ones, becomes SETTINGS.
            default:
                termsType = TermsEnum.SETTINGS;
                break;
        }
        return termsType;
    }
}
