package com.brisato.blind.util;

import com.brisato.blind.model.database.LanguageDatabaseHelper;

import org.jetbrains.annotations.NotNull;

public final class LanguageUtilsKt {
    @NotNull
    public static final String localize(@NotNull String key) {
        // Looks up the key in the language database.
        return LanguageDatabaseHelper.Companion.getInstance().getString(key);
    }
}
