/*
 * Groups the version records of the language and taxi service databases.
 */
package com.brisato.blind.model.data

data class DbFile(
    val languageDatabase: DatabaseVersion,
    val taxiServiceDatabase: DatabaseVersion
)
