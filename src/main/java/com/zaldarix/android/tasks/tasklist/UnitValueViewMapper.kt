/*
 * Adds a unit to a value string for display, using localized templates for Celsius and Fahrenheit.
 */
package com.zaldarix.android.tasks.tasklist

import com.zaldarix.android.tasks.domain.tasklist.Unit
import com.zaldarix.android.tasks.localizations.IUnitValueLocalizations

class UnitValueViewMapper(
  private val localizations: IUnitValueLocalizations
) {
  fun map(value: String, unit: Unit): String {
    var result = value
    // None keeps the raw value set above. An Unknown unit is appended after a space, so "12" with
    // a unit named "psi" gives "12 psi".
    when (unit) {
      is Unit.Celsius -> result = localizations.celsius(value)
      is Unit.Fahrenheit -> result = localizations.fahrenheit(value)
      is Unit.Unknown -> result = value + " " + unit.name
      Unit.None -> {}
    }
    return result
  }
}
