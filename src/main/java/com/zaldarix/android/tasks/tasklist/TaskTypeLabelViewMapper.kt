/*
 * Chooses the text shown for a task. A completed task shows its completion value, formatted with
 * its unit for temperature, integer and decimal types, and replaced by fixed text for photos. A
 * task not yet completed shows a prompt matching its type. Unit text comes from
 * UnitValueViewMapper and UnitViewMapper, and all fixed text comes from ITaskTypeLabels.
 */
package com.zaldarix.android.tasks.tasklist

import com.zaldarix.android.tasks.domain.tasklist.Task
import com.zaldarix.android.tasks.domain.tasklist.Unit
import com.zaldarix.android.tasks.localizations.ITaskTypeLabels

class TaskTypeLabelViewMapper(
  private val unitValueViewMapper: UnitValueViewMapper,
  private val unitViewMapper: UnitViewMapper,
  private val localizations: ITaskTypeLabels
) {
  fun map(task: Task): String {
    // Completed tasks of other types show the completion value unchanged. For an unfinished
    // temperature task, the units None and Unknown fall back to the plain temperature prompt. Any
    // other unit is passed into the prompt as its UnitViewMapper label.
    return when (val state = task.state) {
      is Task.State.Completed -> when (val type = task.type) {
        is Task.Type.Temperature -> unitValueViewMapper.map(
          state.completionValue,
          type.unit
        )
        is Task.Type.Integer -> unitValueViewMapper.map(
          state.completionValue,
          type.unit
        )
        is Task.Type.Decimal -> unitValueViewMapper.map(
          state.completionValue,
          type.unit
        )
        is Task.Type.Photo -> localizations.photoAttached
        else -> state.completionValue
      }
      is Task.State.NotCompleted -> when (val type = task.type) {
        is Task.Type.Temperature -> when (val unit = type.unit) {
          is Unit.None, is Unit.Unknown -> localizations.addTemperature
          else -> localizations.addTemperature(unitViewMapper.map(unit))
        }
        is Task.Type.Integer -> localizations.addNumber
        is Task.Type.Decimal -> localizations.addNumber
        is Task.Type.Photo -> localizations.takePhoto
        else -> localizations.completeTask
      }
    }
  }
}
