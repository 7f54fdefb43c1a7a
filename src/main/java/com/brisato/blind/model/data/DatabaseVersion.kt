/*
 * Pairs an integer version number with a URL string for a database.
 */
package com.brisato.blind.model.data

data class DatabaseVersion(
    val version: Int,
    val url: String
)
