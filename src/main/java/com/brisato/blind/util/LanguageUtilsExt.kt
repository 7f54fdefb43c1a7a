package com.brisato.blind.util

// Kotlin forms of LanguageUtilsKt.localize: both localize("key") and "key".localize() are called.

fun localize(key: String): String = LanguageUtilsKt.localize(key)

/**
 * JvmName avoids a JVM signature clash with localize(String) above.
 */
@JvmName("localizeKey")
fun String.localize(): String = LanguageUtilsKt.localize(this)
