/*
 * Pairs a string value with its label; both fields are mutable.
 */
package com.brisato.blind.model.data.place

data class LabeledValue(var value: String, var label: String)
