package com.brisato.blind.model.data

import com.google.gson.annotations.SerializedName

/**
 * Holds exactly one DbFile, under the capitalized JSON key.
 */
data class Database(
    @SerializedName("ViaOptaNav") val viaOptaNav: DbFile
)
