package com.brisato.blind.model.data

/**
 * Holds exactly one DbFile; the capitalized property name is kept as written.
 */
data class Database(
    val ViaOptaNav: DbFile
)
