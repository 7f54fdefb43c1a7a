package com.brisato.blind.model.data

/**
 * Simple data class containing the search text
 */
data class SearchHelper(var search: String = "")
