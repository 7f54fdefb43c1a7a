/*
 * Describes a taxi service by id, name and package; installed starts false and can be changed
 * later.
 */
package com.brisato.blind.model.data

data class TaxiService(
    val id: Long,
    val name: String,
    val packageName: String,
    var installed: Boolean = false
)
