package com.brisato.blind.util;

import com.brisato.blind.model.database.LanguageDatabaseHelper;

import org.jetbrains.annotations.NotNull;

public final class LanguageUtilsKt {
    @NotNull
    public static final String localize(@NotNull String localize) {
        // Looks up the key in the language database; the parameter is reused to hold the result.
        localize = LanguageDatabaseHelper.Companion.getInstance().getString(localize);
        return localize;
    }
}
