/*
 * Carries an error's title and description as two plain, non-null strings.
 */
package com.brisato.blind.model.data

data class Error(
    val title: String,
    val description: String
)
