/*
 * Maps a unit to its display label: localized names for Celsius and Fahrenheit, the unit's own
 * name for Unknown, and empty text for None.
 */
package com.zaldarix.android.tasks.tasklist

import com.zaldarix.android.tasks.domain.tasklist.Unit
import com.zaldarix.android.tasks.localizations.IUnitLocalizations

class UnitViewMapper(
  private val localizations: IUnitLocalizations
) {
  fun map(unit: Unit): String {
    return when (unit) {
      is Unit.Celsius -> localizations.celsius
      is Unit.Fahrenheit -> localizations.fahrenheit
      is Unit.Unknown -> unit.name
      // With None, TaskTypeUnitViewMapper and the temperature prompt path receive an empty label
      // rather than a null.
      Unit.None -> ""
    }
  }
}
