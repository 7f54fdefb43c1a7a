/*
 * Describes a language by id, name, short name and table name, all mutable.
 */
package com.brisato.blind.model.data

data class Language(
    var id: Int,
    var name: String,
    var shortName: String,
    var tableName: String
)
