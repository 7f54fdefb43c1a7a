/*
 * Pairs a display title with a UnitSystemEnum value.
 */
package com.brisato.blind.model.data

import com.brisato.blind.util.enums.UnitSystemEnum

data class MetricSystem(val title: String, val value: UnitSystemEnum)
