/*
 * Gives the unit label for decimal, integer and temperature tasks through UnitViewMapper, and an
 * empty string for every other task type.
 */
package com.zaldarix.android.tasks.tasklist

import com.zaldarix.android.tasks.domain.tasklist.Task

class TaskTypeUnitViewMapper(
  private val unitViewMapper: UnitViewMapper
) {
  fun map(type: Task.Type) =
    when (type) {
      is Task.Type.Decimal -> unitViewMapper.map(type.unit)
      is Task.Type.Integer -> unitViewMapper.map(type.unit)
      is Task.Type.Temperature -> unitViewMapper.map(type.unit)
      else -> ""
    }
}
